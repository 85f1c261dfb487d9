/*
 * Robolectric tests for UnityBridge, the entry points that Unity calls. Each test first opens
 * UnityPlayerActivity so that its static AdsManager and BillingManager and
 * UnityPlayer.currentActivity are set before the bridge uses them.
 */
package com.unity3d.player;

import static com.unity3d.player.MyGameApplicationTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh bridge.
     */
    private final UnityBridge bridge = new UnityBridge();

    @Before
    public void openActivity() {
        // The activity must be created before each call, because onCreate is what fills the static
        // managers the bridge reads.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    @Test
    public void configFlagsAnswerIsDebugAndIsUseSdk() {
        // The test expects the debug flag to answer false and the SDK flag to answer true,
        // whatever the argument.
        assertFalse(bridge.RequestConfig("x"));
        assertTrue(bridge.RequestUseSdkConfig("x"));
    }

    @Test
    public void rewardedVideoSendsTheRewardToUnity() {
        // Showing the video runs the reward callback that onCreate registered, which calls
        // OnRewardGet, so the test expects "success" to be sent to the UnityBridge GameObject.
        assertTrue(bridge.IsRewardAdLoaded("level_end"));
        assertEquals(0, bridge.ShowRewardAd("level_end"));
        assertEquals("showVideo level_end", log("AdsManager"));
        assertEquals("UnitySendMessage UnityBridge.OnRewardGet(success)", log("UnityPlayer"));
    }

    @Test
    public void otherAdsReachTheAdSdk() {
        bridge.showInterstitial("pause");
        bridge.ShowSplash("start");
        bridge.ShowExit();
        assertEquals("showInterstitial pause\nshowSplash start\nshowExit", log("AdsManager"));
    }

    @Test
    public void commentRequestsTheReviewFlow() {
        UnityBridge.Comment();
        // The review request completes through a listener on the main looper, so the looper is
        // drained before the log is read, and a failure with code -1 is expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log("UnityPlayerActivity").contains("requestReviewFlow failed: com.google.android.play.core.review.ReviewException: -1"));
    }

    @Test
    public void purchasesGoThroughBillingUnpaid() {
        // The product id is expected to reach the billing utility unchanged, and the history query
        // to be logged after it.
        UnityBridge.OnPay("gems_100");
        bridge.QueryHistoryInApp();
        assertEquals("purchaseInApp gems_100: unpaid, nothing granted\nqueryHistoryInApp: no purchases", log("GoogleBillingUtil"));
    }
}
