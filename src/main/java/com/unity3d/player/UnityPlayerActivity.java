package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity. It sets the activity and the two managers that UnityBridge uses.
 */
public class UnityPlayerActivity extends Activity {
    public static AdsManager adsManager;
    public static BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        adsManager = new AdsManager(() -> new UnityBridge().OnRewardGet());
        billingManager = new BillingManager(this);
    }
}
