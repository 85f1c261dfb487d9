// Stand-in for SafeDK's start-up hook: it only logs that it ran.
package com.safedk.android.internal;

import android.app.Application;
import android.util.Log;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
        Log.d("DexBridge", "appClassOnCreateBefore " + application.getClass().getName());
    }
}
