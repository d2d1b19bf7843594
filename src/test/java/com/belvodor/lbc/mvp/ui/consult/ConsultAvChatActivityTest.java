/*
 * Drives the video-consult flow against the backend's in-process state. An invitation placed with
 * inviteVideoChat is polled by the main screen and shown as a tip dialog. The consult call screen
 * it opens reports answer, refuse, hang-up and cancel back to that state. The tests read
 * invite_state and the orders straight from the JsonObjects they hold, because the server updates
 * those same objects. Screens opens and later destroys each screen a test starts, and finds tip
 * dialogs by their content text and buttons by their labels.
 */
package com.belvodor.lbc.mvp.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.pip.PipLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The invitation poll on the main screen and the consult call it opens. */
@RunWith(RobolectricTestRunner.class)
public class ConsultAvChatActivityTest {
    /**
     * Compared exactly with the tip's tv_content text by Screens.tip.
     */
    private static final String INVITE = "您收到一条视频通话邀请";
    private final Screens screens = new Screens();
    private State s;
    private String uid;

    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Before
    public void login() throws Exception {
        // Every test logs in the same mobile number and works on the same backend state object.
        s = AppHost.backend().state;
        uid = AppHost.logIn("13900000039");
        AppHost.grantPermissions();
        // Overlay drawing is granted by default. The resume test withdraws it to reach the
        // settings path.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void close() {
        screens.close();
    }

    @Test
    public void invitationIsShownAndRefusedOnTheServer() {
        JsonObject invite = s.inviteVideoChat(uid, "tv-1", 1);
        MainActivity main = screens.open(MainActivity.class, null).get();
        // The poll may take several seconds to show the tip, hence the seven-second wait. Clicking
        // the refuse label sends the refusal.
        Screens.click(Screens.tip(main, INVITE, 7_000), "拒绝");
        // State 2 is what a refusal leaves, here and on the call screen's refuse button below.
        AppHost.waitFor(() -> invite.get("invite_state").getAsInt() == 2, 5_000);
        AppHost.waitFor(() -> "您已拒绝通话邀请".equals(ShadowToast.getTextOfLatestToast()), 5_000);
    }

    /** Leaving the app closes a shown invitation, also where Android saves the screen's state before stopping it. */
    @Test
    public void anInvitationIsClosedWhenTheAppIsLeft() {
        s.inviteVideoChat(uid, "tv-1", 1);
        ActivityController<MainActivity> controller = screens.open(MainActivity.class, null);
        Dialog invitation = Screens.tip(controller.get(), INVITE, 7_000);
        // Once the state has been saved, fragment transactions can no longer be committed
        // normally. The invitation must still be dismissed by the time stop returns.
        controller.pause().saveInstanceState(new Bundle()).stop();
        assertFalse(invitation.isShowing());
        // back in the app, so the screen ends with the others
        controller.restart().resume();
    }

    @Test
    public void aCallLeftOpenIsResetAndOfferedAgainByTheResumeButton() {
        JsonObject invite = s.inviteVideoChat(uid, "tv-1", 1);
        // Marks the invitation as answered and still open, the state an answered call shows later
        // in this class.
        invite.addProperty("invite_state", 1);
        ActivityController<MainActivity> controller = screens.open(MainActivity.class, null);
        View resume = controller.get().findViewById(R.id.tv_resume_chat);
        // The resume button shows only after the main screen has dealt with the open call, which
        // the state 3 check confirms.
        AppHost.waitFor(resume::isShown, 8_000);
        // State 3 is also what a hung-up call reaches, so the call left open has been closed on
        // the server before it is offered again.
        assertEquals(3, invite.get("invite_state").getAsInt());
        // without the float window permission its setting is opened first; the call starts once it is given
        ShadowSettings.setCanDrawOverlays(false);
        resume.performClick();
        // Peeks rather than takes, so the following line can read the intent and remove it.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5_000);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming stands for coming back from the settings page. With the permission
        // now given, the call screen is started then.
        controller.pause().resume();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started call must carry the room of the invitation that was reset.
        assertEquals(invite.get("room_id").getAsString(), call.getStringExtra(ConsultAvChatActivity.KEY_ROOM_ID));
        assertFalse(resume.isShown());
    }

    @Test
    public void answeringOpensTheCallThatCreatesTheOrderShowsPrescriptionsAndExits() throws Exception {
        JsonObject invite = s.inviteVideoChat(uid, "tv-1", 1);
        MainActivity main = screens.open(MainActivity.class, null).get();
        Screens.click(Screens.tip(main, INVITE, 7_000), "接听");
        // next takes the started intent, builds that screen and keeps it for closing.
        ConsultAvChatActivity call = (ConsultAvChatActivity) screens.next();
        assertTrue(AppHost.screen(call).contains("对方邀请您进行视频通话"));
        call.findViewById(R.id.receive).performClick();
        // The invite button appears once the call has joined the room, and the server by then
        // holds state 1.
        AppHost.waitFor(() -> call.findViewById(R.id.btn_chat_invite).isShown(), 5_000);
        assertEquals(1, invite.get("invite_state").getAsInt());
        // the call is in the NIM room as the account of the server's join reply
        assertEquals("lbc" + uid, AVChatKit.getAccount());
        // inviting the doctor: the price is free, so the order is made at once for the room
        call.findViewById(R.id.btn_chat_invite).performClick();
        // At a price of 0 no pay page opens. The order is found by its _room field matching the
        // room id.
        AppHost.waitFor(() -> order(invite) != null, 5_000);
        String orderId = order(invite).get("id").getAsString();
        // Order state 2 and one prescription are set directly in the backend. Then the floating
        // order panel is awaited for up to 20 seconds.
        s.setOrderState(orderId, 2);
        s.addPrescription(orderId, 3600);
        AppHost.waitFor(() -> call.findViewById(R.id.cl_float_order).isShown(), 20_000);
        // One row for the one prescription added.
        assertEquals(1, ((RecyclerView) call.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // hanging up with a doctor invited asks first, then leaves the room on the server
        call.findViewById(R.id.btn_hang_up_video).performClick();
        Screens.click(Screens.tip(call, "是否确认退出视频通话？", 2_000), "确认退出");
        // Both must hold together: the room is left on the server (state 3) and the call screen
        // ends.
        AppHost.waitFor(() -> invite.get("invite_state").getAsInt() == 3 && call.isFinishing(), 5_000);
    }

    @Test
    public void aPricedDoctorGoesThroughThePayPageAndCancellingClosesThePaidOrder() throws Exception {
        // The shared consult price is raised to 30 for this test only.
        JsonObject price = AppHost.backend().data.getAsJsonObject("consult_price");
        price.addProperty("video_price", 30);
        try {
            JsonObject invite = s.inviteVideoChat(uid, "tv-1", 1);
            String room = invite.get("room_id").getAsString();
            // Opens the call screen straight from an incoming-call intent for the room, bypassing
            // the main screen's tip.
            ConsultAvChatActivity call = screens.open(ConsultAvChatActivity.class, ConsultAvChatActivity.incomingCall(RuntimeEnvironment.getApplication(), room, null)).get();
            call.findViewById(R.id.receive).performClick();
            AppHost.waitFor(() -> call.findViewById(R.id.btn_chat_invite).isShown(), 5_000);
            call.findViewById(R.id.btn_chat_invite).performClick();
            // no order yet: the pay page opens over the call, which goes to the float window
            Intent pay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // The URL carries the room and the price set above, e.g. it ends in
            // roomId=<room>&payAmount=30.
            assertTrue(pay.getStringExtra("url").endsWith("roomId=" + room + "&payAmount=30"));
            assertEquals(null, order(invite));
            WindowManager wm = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
            // While the pay page is up, the call lives in a PipLayout that is found among the
            // views the shadow window manager holds.
            assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().stream().anyMatch(v -> v instanceof PipLayout));
            // the page creates and pays the order, then tells the app
            JsonObject order = s.addOrder(uid, 2, 0, "30");
            order.addProperty("_room", room);
            s.payOrder(order.get("id").getAsString());
            Activity page = screens.next();
            // The pay page's web view is awaited before a bridge message is fed to it.
            AppHost.waitFor(() -> Screens.find(page.getWindow().getDecorView(), BridgeWebView.class) != null, 5_000);
            ((BridgeWebView) Screens.find(page.getWindow().getDecorView(), BridgeWebView.class))
                    .handleQueue("[{\"handlerName\":\"jsBridgePaySuccess\",\"data\":\"{\\\"orderId\\\":\\\"" + order.get("id").getAsString() + "\\\"}\"}]");
            // A jsBridgePaySuccess message carrying the order id must close the pay page.
            assertTrue(page.isFinishing());
            // cancelling the invited doctor now asks, and closes the paid order on the server
            call.findViewById(R.id.tv_calling_cancel).performClick();
            Screens.click(Screens.tip(call, "是否确认取消本次医生邀请？", 2_000), "确认取消");
            AppHost.waitFor(() -> "您已取消本次邀请".equals(ShadowToast.getTextOfLatestToast()), 5_000);
            // Cancelling after payment leaves order_state 11 and refund_flag 1 on the order.
            assertEquals(11, order.get("order_state").getAsInt());
            assertEquals(1, order.get("refund_flag").getAsInt());
        } finally {
            // Put back even when an assertion fails, because the price lives in backend data
            // shared by every test.
            price.addProperty("video_price", 0);
        }
    }

    @Test
    public void refusingOnTheCallScreenTellsTheServerAndACallEndedMeanwhileCannotBeAnswered() {
        JsonObject invite = s.inviteVideoChat(uid, "tv-1", 1);
        ConsultAvChatActivity call = screens.open(ConsultAvChatActivity.class, ConsultAvChatActivity.incomingCall(RuntimeEnvironment.getApplication(), invite.get("room_id").getAsString(), null)).get();
        call.findViewById(R.id.refuse).performClick();
        // Refusing on the call screen gives the same state 2 as refusing on the tip.
        AppHost.waitFor(() -> invite.get("invite_state").getAsInt() == 2 && call.isFinishing(), 5_000);
        // Destroys the first call screen before the second is opened.
        screens.close();
        JsonObject ended = s.inviteVideoChat(uid, "tv-1", 1);
        ConsultAvChatActivity late = screens.open(ConsultAvChatActivity.class, ConsultAvChatActivity.incomingCall(RuntimeEnvironment.getApplication(), ended.get("room_id").getAsString(), null)).get();
        // The room ends after the screen is built but before it is answered, so the answer meets a
        // call that is already over. The server then holds state 4.
        s.endVideoChat(ended.get("room_id").getAsString());
        late.findViewById(R.id.receive).performClick();
        AppHost.waitFor(late::isFinishing, 5_000);
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ended.get("invite_state").getAsInt());
    }

    @Test
    public void enteringTheRoomWithoutANimLoginFailsTheCall() {
        String room = s.inviteVideoChat(uid, "tv-1", 1).get("room_id").getAsString();
        ConsultAvChatActivity call = screens.open(ConsultAvChatActivity.class, ConsultAvChatActivity.incomingCall(RuntimeEnvironment.getApplication(), room, null)).get();
        // Reports room entry directly and skips the answer step, so the call has no account logged
        // in. It must end with the connection-failure toast.
        call.onEnterRoomSuccess(room);
        AppHost.waitFor(call::isFinishing, 5_000);
        assertEquals("视频通话连接失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Scans the backend's orders for one whose _room equals the invitation's room_id, and returns
     * null while none has been made. Gson's JsonPrimitive equals compares values, so two
     * separately built primitives with the same string match.
     */
    private JsonObject order(JsonObject invite) {
        for (JsonObject o : s.orders) if (invite.get("room_id").equals(o.get("_room"))) return o;
        return null;
    }
}
