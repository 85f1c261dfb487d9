/*
 * Exposes native services to the Unity side: config flags, ads through
 * UnityPlayerActivity.adsManager, the in-app review flow, and billing through
 * UnityPlayerActivity.billingManager and GoogleBillingUtil. The ad and pay methods need those
 * static managers to exist when called. Reward results go back to Unity as a message.
 */
package com.unity3d.player;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.yifants.sdk.purchase.GoogleBillingUtil;

public class UnityBridge {
    /**
     * These static flags are shared by the whole process. isDebug and isShowLog start false unless
     * assigned elsewhere, and EasEvent and MyGameApplication both read them.
     */
    public static boolean isUseSdk = true;//是否启用SDK
    public static boolean isDebug;//开发者模式
    public static boolean isShowLog;//日志打印模式
    /**
     * The key is only logged, and the answer is always isDebug.
     */
    public boolean RequestConfig(String key){
        Log.e("UnityPlayerActivity", key + " requestConfig: " + isDebug);
        return isDebug;
    }
    public boolean RequestUseSdkConfig(String key){
        Log.e("UnityPlayerActivity", key + " isUseSdk: " + isUseSdk);
        return isUseSdk;
    }

    /**
     * Returns 0 whether or not a video was shown.
     */
    public int ShowRewardAd(String key){
        UnityPlayerActivity.adsManager.showVideo(key);
        return 0;
    }
    public boolean IsRewardAdLoaded(String key){
        return UnityPlayerActivity.adsManager.hasVideo(key);
    }
    public void  OnRewardGet(){
        // Calls the OnRewardGet method on the Unity object named UnityBridge, passing the string
        // success.
        UnityPlayer.UnitySendMessage("UnityBridge", "OnRewardGet", "success");
    }

    public void showInterstitial(String key){
        UnityPlayerActivity.adsManager.showInterstitial(key);
    }
    public void GetTime(){}
    public void ShowSplash(String key){
        UnityPlayerActivity.adsManager.showSplash(key);
    }
    public void ShowExit(){
        UnityPlayerActivity.adsManager.showExit();
    }

    public static void ContactUs(String key){}
    public static void Comment(){
        ReviewManager manager = ReviewManagerFactory.create(UnityPlayer.currentActivity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The review request completes asynchronously, and currentActivity is read again when the
        // flow is launched after the request succeeds.
        request.addOnCompleteListener(task ->{
            if (task.isSuccessful()) {
                manager.launchReviewFlow(UnityPlayer.currentActivity, task.getResult());
            } else {
                Log.e("UnityPlayerActivity", "requestReviewFlow failed: " + task.getException());
            }
        });
    }
    public void QueryHistoryInApp(){
        //查询历史未执行消费的商品
        GoogleBillingUtil.getInstance().queryHistoryInApp();
    }
    public static void OnPay(String param){
        UnityPlayerActivity.billingManager.OnPay(param);
    }


}
