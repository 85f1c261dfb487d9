package com.unity3d.player;

import android.app.Activity;

import com.yifants.sdk.purchase.GoogleBillingUtil;

/**
 * Starts the purchases that the Unity side asks for through UnityBridge.OnPay.
 */
public class BillingManager {
    private final Activity activity;

    public BillingManager(Activity activity) {
        this.activity = activity;
    }

    public void OnPay(String param){
        GoogleBillingUtil.getInstance().purchaseInApp(activity, param);
    }
}
