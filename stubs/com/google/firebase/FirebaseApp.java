// Stand-in for Firebase's app object (Google's backend services, not served here): finds the
// running Application, which the local replacements of auth, database, storage and remote config
// keep their data with.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * The app never initialises Firebase itself, so the Application is read from the process's
     * ActivityThread. A new Application (as each Robolectric test makes) gets a new instance.
     */
    public static synchronized FirebaseApp getInstance() {
        Application application = currentApplication();
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private static Application currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            if (application == null) {
                throw new IllegalStateException("No Application is running in this process");
            }
            return (Application) application;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The running Application cannot be found", e);
        }
    }
}
