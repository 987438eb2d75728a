package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in for Firebase Analytics (not served by the registries here): an instance and no more. */
public class FirebaseAnalytics {
    private static FirebaseAnalytics _inst;

    public static FirebaseAnalytics getInstance(Context context) {
        if (_inst == null) {
            _inst = new FirebaseAnalytics();
        }
        return _inst;
    }
}
