// Stand-in for the ad SDK: every video is loaded, showing one logs it and runs the reward callback;
// interstitial, splash and exit ads are logged.
package com.unity3d.player;

import android.util.Log;

public class AdsManager {
    private static final String TAG = "AdsManager";
    private final Runnable onReward;

    public AdsManager(Runnable onReward) {
        this.onReward = onReward;
    }

    public boolean hasVideo(String key) {
        return true;
    }

    public void showVideo(String key) {
        Log.d(TAG, "showVideo " + key);
        onReward.run();
    }

    public void showInterstitial(String key) {
        Log.d(TAG, "showInterstitial " + key);
    }

    public void showSplash(String key) {
        Log.d(TAG, "showSplash " + key);
    }

    public void showExit() {
        Log.d(TAG, "showExit");
    }
}
