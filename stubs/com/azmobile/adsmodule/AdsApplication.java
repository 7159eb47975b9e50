// Stand-in for the ads module's Application (an advertising library, not served here): it keeps the
// activity in front and reports the app coming to the foreground; it shows no app-open ad.
package com.azmobile.adsmodule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The process lifecycle is followed through the activity callbacks: when the first activity is
 * started the app has come to the foreground, and onStart runs with that activity as the owner.
 */
public class AdsApplication extends Application implements DefaultLifecycleObserver {

    /** Set by a subclass when the app came to the foreground on its splash screen. */
    public static boolean startedOnSplash;

    /** The activity last started or resumed; null once it is destroyed. */
    public Activity currentActivity;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /**
     * The app came to the foreground. No ad is shown here.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    private final class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // currentActivity is set first, so onStart sees the activity that brought the app up.
            currentActivity = activity;
            startedActivities++;
            if (startedActivities == 1 && activity instanceof LifecycleOwner) {
                onStart((LifecycleOwner) activity);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (startedActivities > 0) {
                startedActivities--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
