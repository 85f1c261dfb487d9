// Stand-in for the Google Play billing wrapper: it answers unpaid, so no purchase goes through and
// the history holds no purchases.
package com.yifants.sdk.purchase;

import android.app.Activity;
import android.util.Log;

public class GoogleBillingUtil {
    private static final String TAG = "GoogleBillingUtil";
    private static final GoogleBillingUtil instance = new GoogleBillingUtil();

    public static GoogleBillingUtil getInstance() {
        return instance;
    }

    public void purchaseInApp(Activity activity, String productId) {
        Log.d(TAG, "purchaseInApp " + productId + ": unpaid, nothing granted");
    }

    public void queryHistoryInApp() {
        Log.d(TAG, "queryHistoryInApp: no purchases");
    }
}
