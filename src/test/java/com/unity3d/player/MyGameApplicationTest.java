/*
 * Checks what starts when Robolectric creates the manifest application and then opens the launcher
 * activity, by comparing the messages logged under each tag.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyGameApplicationTest {
    /** What the stand-ins logged under their class name, a line each. */
    static String log(String tag) {
        // Joins every message for the tag with newlines, giving an empty string when nothing was
        // logged.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void startsAdjustInProductionAndTheDataAgent() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyGameApplication);
        // Production is expected as the environment, with the token text passed through unchanged.
        assertEquals("onCreate YOUR_ADJUST_APP_TOKEN in production", log("Adjust"));
        assertEquals("init, log switch false", log("YFDataAgent"));
        // The data agent's init success callback is expected to log under the activity's tag.
        assertEquals(">>> MyApplication_onInitSuccess", log("UnityPlayerActivity"));
    }

    @Test
    public void activityResumeAndPauseReachAdjust() {
        // setup() runs create, start and resume before pause() runs, so Adjust's log should end
        // with onResume followed by onPause.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().pause();
        assertTrue(log("Adjust").endsWith("onResume\nonPause"));
    }
}
