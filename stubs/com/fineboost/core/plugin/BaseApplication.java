// Stand-in for the ad platform's application set-up: it only logs that it ran.
package com.fineboost.core.plugin;

import android.app.Application;
import android.util.Log;

public class BaseApplication {
    public static void init(Application application) {
        Log.d("BaseApplication", "init " + application.getClass().getName());
    }
}
