/*
 * Robolectric tests that call EasEvent's static methods and compare the text logged under the
 * "YFDataAgent" and "Adjust" tags, read back with MyGameApplicationTest.log. Expected event
 * properties appear sorted by key because the data agent prints them as a TreeMap.
 */
package com.unity3d.player;

import static com.unity3d.player.MyGameApplicationTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasEventTest {
    @Test
    public void gameEventsCarryPlayerStateOwnFieldsAndIsDebug() {
        // The expected line maps the arguments in order to map_id=3, rank_id=12, coin_num=1500.0,
        // gem=40, rune_essence=2, rune=1 and login_id=user42, with is_debug=0 because the flag is
        // still false.
        EasEvent.Event_Login(3, 12, 1500.0, 40, 2, 1, "user42");
        // The static flag is set only around the task call, and the finally block resets it so a
        // throwing call cannot leave later calls reporting is_debug=1.
        UnityBridge.isDebug = true;
        try {
            // task_state=finish is expected although no argument carries it.
            EasEvent.Event_task(4, 5, 6.0, 7, 8, 9, "t1", "first");
        } finally {
            UnityBridge.isDebug = false;
        }
        assertEquals("init, log switch false\n"
                + "trackEvents login {coin_num=1500.0, gem=40, is_debug=0, login_id=user42, map_id=3, rank_id=12, rune=1, rune_essence=2}\n"
                + "trackEvents task {coin_num=6.0, gem=7, is_debug=1, map_id=4, rank_id=5, rune=9, rune_essence=8, task_id=t1, task_name=first, task_state=finish}",
                log("YFDataAgent"));
    }

    @Test
    public void adsLtvIsLeftOutAtZero() {
        // ads_ltv is the last argument, and the test expects it to be dropped when it is 0 but
        // logged as ads_ltv=0.02 otherwise.
        EasEvent.Event_video_ads(1, 1, 0, 0, 0, 0, "shop", "admob", "show", 0);
        assertFalse(log("YFDataAgent").contains("ads_ltv"));
        EasEvent.Event_video_ads(1, 1, 0, 0, 0, 0, "shop", "admob", "show", 0.02);
        assertTrue(log("YFDataAgent").contains("ads_ltv=0.02"));
    }

    @Test
    public void userPropertiesSetOverwritesSetOnceKeepsAddSums() {
        // Trace of the expected profile: first_map keeps 1 because set-once ignores the later 2,
        // map ends as desert, and gold is 5+7=12 and then 12.5 after the double 0.5 is added.
        EasEvent.Event_UserSetOnce("first_map", 1);
        EasEvent.Event_UserSetOnce("{\"first_map\":2}");
        EasEvent.Event_UserSet("map", "forest");
        EasEvent.Event_UserSet("{\"map\":\"desert\"}");
        EasEvent.Event_UserAdd("gold", 5);
        EasEvent.Event_UserAdd("{\"gold\":7}");
        EasEvent.Event_UserAddD("gold", 0.5);
        EasEvent.Event_UserIsdebug();
        EasEvent.Event_UserGameVersion("1.2");
        assertTrue(log("YFDataAgent").endsWith("profile {first_map=1, gold=12.5, is_debug=0, last_version=1.2, map=desert}"));
    }

    @Test
    public void propertyStringThatIsNoJsonObjectIsRefused() {
        // A JSON array is valid JSON but not an object, so the expected last line is the refusal
        // and nothing is added.
        EasEvent.Event_UserAdd("[\"coins\", 5]");
        assertTrue(log("YFDataAgent").endsWith("trackUserAdd refused, no JSON object: [\"coins\", 5]"));
    }

    @Test
    public void adjustEventsCarryTheirTokenAndParameter() {
        // The three-argument form is expected to add its key and value as one callback parameter,
        // and the double form to add Purchase_Value.
        EasEvent.OnEvent("abc123", "level", "5");
        EasEvent.OnEvent("pay001", 4.99);
        assertTrue(log("Adjust").endsWith("trackEvent abc123 {level=5}\ntrackEvent pay001 {Purchase_Value=4.99}"));
    }

    @Test
    public void timeStampIsInWholeSeconds() {
        // Bounds are taken in whole seconds before and after the call, so a millisecond stamp
        // would fail the upper check.
        long before = System.currentTimeMillis() / 1000;
        long stamp = EasEvent.GetTimeStamp();
        assertTrue(before <= stamp && stamp <= System.currentTimeMillis() / 1000);
    }
}
