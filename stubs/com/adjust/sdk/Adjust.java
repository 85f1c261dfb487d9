// Stand-in for the Adjust attribution SDK: once started by onCreate it logs the sessions and events
// it would record; before that it records nothing.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        record("onCreate " + config.appToken + " in " + config.environment);
    }

    public static void onResume() {
        record("onResume");
    }

    public static void onPause() {
        record("onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        record("trackEvent " + event.eventToken + " " + event.callbackParameters);
    }

    private static void record(String what) {
        if (config != null) {
            Log.d("Adjust", what);
        }
    }
}
