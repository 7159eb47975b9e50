/*
 * Application class that sets up preferences, two reminder notification channels and cleared
 * tutorial steps when the process is created, and that skips the ads base class's start handling
 * while the splash activity is current.
 */
package com.elrelin.freenote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.azmobile.adsmodule.AdsApplication;
import com.elrelin.freenote.ui.splash.SplashActivity;

import app.notes.ui.NotificationHelper;
import app.notes.ui.PreferenceHelper;
import app.notes.ui.TutorialManager;

public class App extends AdsApplication {
    public final void initLibraries() {
        PreferenceHelper.getInstance().init(this);
        NotificationHelper.createReminderDefaultChannel(this);
        NotificationHelper.createReminderAlarmChannel(this);
        TutorialManager.getInstance().clearSteps();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after the base class's own setup, so the helpers start from an initialised
        // application.
        initLibraries();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Skip the default start handling while the splash screen is in front
        if (currentActivity instanceof SplashActivity) {
            // The flag tells the base class that this start happened on the splash screen, since
            // its start handling is not run here.
            AdsApplication.startedOnSplash = true;
            return;
        }
        super.onStart(owner);
    }
}
