// Stand-in for Firebase Analytics: logs each event to logcat (tag "FirebaseAnalytics"), sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Writes one log line naming the event and its parameters. */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + name + " params " + params);
    }
}
