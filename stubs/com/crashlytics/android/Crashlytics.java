package com.crashlytics.android;

import android.util.Log;

/** Stand-in for Crashlytics (Fabric repository, not served): log lines go to the device log. */
public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
