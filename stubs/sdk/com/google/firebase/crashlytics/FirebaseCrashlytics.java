// Stand-in for Firebase Crashlytics com.google.firebase.crashlytics.FirebaseCrashlytics (not served by Maven Central).
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * No crash-report backend is reachable from this stand-in: the setting is only logged.
     */
    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i("FirebaseCrashlytics", "Crash report collection " + (enabled ? "enabled" : "disabled"));
    }
}
