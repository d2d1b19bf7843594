/*
 * Robolectric tests of RtcVideoActivity, which is started with an int extra "type": 1 for an
 * outgoing call and 0 for an incoming one, as these tests use it. Before each test, permissions
 * are granted and the CallSession singleton receives fixed auth and an emptied event list. Each
 * test then compares that list against the exact sequence the screen recorded. The main looper is
 * advanced by hand to run posted work and timers, and the engine's notifyRemoteUser plays the
 * parent joining (true) or leaving (false).
 */
package com.example.fl_dingrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import rtc.CallSession;

/** The DingRTC call screen, started by its plug-in host with the call's auth in CallSession. */
@RunWith(RobolectricTestRunner.class)
public class RtcVideoActivityTest {
    @Before
    public void session() throws Exception {
        AppHost.grantPermissions();
        CallSession.INSTANCE.setAuth(new CallSession.Auth("app-1", "child-1", "token-1", "family-7", new CallSession.ParentInfo("", "妈妈")));
        // CallSession.INSTANCE outlives a single test, so events left over from an earlier test
        // would break the exact-list asserts.
        CallSession.INSTANCE.getEvents().clear();
    }

    private static ActivityController<RtcVideoActivity> start(int type) {
        // setup() takes the activity through create, start and resume. The controller is returned
        // so that a test can later pause, stop and destroy the activity, which is what records
        // "pageClosed".
        return Robolectric.buildActivity(RtcVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RtcVideoActivity.class).putExtra("type", type)).setup();
    }

    private static String text(RtcVideoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anOutgoingCallJoinsItsChannelConnectsWhenTheParentComesAndHangsUp() {
        ActivityController<RtcVideoActivity> call = start(1);
        RtcVideoActivity screen = call.get();
        assertEquals("正在呼叫，请稍候…", text(screen, R.id.middle_text));
        assertFalse(screen.findViewById(R.id.call_view).isShown());
        // Runs the work posted during setup before the parent arrives. The expected events put
        // activelyJoinChannelSuccessed ahead of remoteUserOnline.
        shadowOf(Looper.getMainLooper()).idle();
        screen.getRtcEngine().notifyRemoteUser("parent-1", true);
        // Two seconds of looper time let the connected state settle and the call timer tick. The
        // prefix "已通话 00:0" only holds while the elapsed time is under ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.findViewById(R.id.wait_container).isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertTrue(((ViewGroup) screen.findViewById(R.id.recipient_container)).getChildAt(0) instanceof SurfaceView);
        assertTrue(text(screen, R.id.time_text).startsWith("已通话 00:0"));
        screen.findViewById(R.id.stop_btn).performClick();
        assertTrue(screen.isFinishing());
        call.pause().stop().destroy();
        // Pressing stop_btn after connecting records activelyHungUpAfterConnecting; the
        // "pageClosed" event only appears once the controller destroys the activity.
        assertEquals(Arrays.asList("activelyJoinChannelSuccessed", "remoteUserOnline:parent-1", "activelyHungUpAfterConnecting", "pageClosed"),
                CallSession.INSTANCE.getEvents());
    }

    @Test
    public void anIncomingCallJoinsOnlyWhenAnsweredEndsWhenTheParentLeavesAndGivesUpUnansweredAfterTwoMinutes() {
        ActivityController<RtcVideoActivity> call = start(0);
        RtcVideoActivity screen = call.get();
        assertEquals("邀请你进行视频通话", text(screen, R.id.middle_text));
        // For an incoming call, the parent being online before the answer leaves the waiting view
        // up and records no event. The expected list below has no remoteUserOnline entry.
        screen.getRtcEngine().notifyRemoteUser("parent-1", true);
        assertTrue(screen.findViewById(R.id.wait_container).isShown());
        screen.findViewById(R.id.call_view).performClick();
        assertFalse(screen.findViewById(R.id.wait_container).isShown());
        // Once the call is answered, the parent leaving ends it; finishing only shows after the
        // looper runs the posted work.
        screen.getRtcEngine().notifyRemoteUser("parent-1", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        call.pause().stop().destroy();
        assertEquals(Arrays.asList("remoteUserOffline:parent-1", "pageClosed"), CallSession.INSTANCE.getEvents());
        // Cleared so that the unanswered call below is checked against its own events only.
        CallSession.INSTANCE.getEvents().clear();
        RtcVideoActivity unanswered = start(0).get();
        // Together these calls pin the no-answer limit at exactly 120 seconds: the screen is still
        // open at 119 seconds and finishing at 120. This controller is never destroyed, so
        // "pageClosed" does not follow "cancelByTimeoutNotAnswer".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertFalse(unanswered.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(unanswered.isFinishing());
        assertEquals(Arrays.asList("cancelByTimeoutNotAnswer"), CallSession.INSTANCE.getEvents());
    }

    /** Without the camera and microphone the call is never set up, and leaving it only closes the page. */
    @Test
    public void aCallWithoutCameraAndMicrophoneIsLeftWithoutSetUp() {
        // With audio and camera denied, getRtcEngine() stays null. Destroying the page then
        // records only "pageClosed".
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        ActivityController<RtcVideoActivity> call = start(1);
        assertNull(call.get().getRtcEngine());
        call.pause().stop().destroy();
        assertEquals(Arrays.asList("pageClosed"), CallSession.INSTANCE.getEvents());
    }
}
