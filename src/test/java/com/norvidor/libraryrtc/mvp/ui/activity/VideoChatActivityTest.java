/*
 * Robolectric tests of the video consult. A WebActivity page holding a BridgeWebView sends bridge
 * messages that create an RTC room and enter it, and entering opens VideoChatActivity. Setup runs
 * before each test: it logs in account 13900000040, grants permissions, allows overlays and opens
 * the consult page. The helpers are then meant to run in the order createRoom, then enter. The
 * app's replies to the page are read from the last URL the web view loaded. The tests play the
 * doctor by editing backend State (rooms, orders, prescriptions) and by calling
 * AliRtcEngine.notifyRemoteUser.
 */
package com.norvidor.libraryrtc.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alivc.rtc.AliRtcEngine;
import com.belvodor.backend.State;
import com.belvodor.commonsdk.rtc.RtcDriveManager;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.mvp.model.entity.User;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.consult.Screens;
import com.belvodor.lbc.mvp.ui.web.WebActivity;
import com.belvodor.utils.JsonUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.libraryrtc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The consult page drives the RTC room through its bridge; the call screen runs the call. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatActivityTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own Screens.
     * Its close() runs after each test.
     */
    private final Screens screens = new Screens();
    private State s;
    private String uid;
    private Activity webPage;
    private BridgeWebView page;
    /**
     * Set by createRoom from the page's reply, for example "room12", and then used as the key into
     * s.rooms.
     */
    private String room;

    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Before
    public void login() throws Exception {
        s = AppHost.backend().state;
        uid = AppHost.logIn("13900000040");
        AppHost.grantPermissions();
        ShadowSettings.setCanDrawOverlays(true);
        consultPage();
    }

    /** Opens the consult page, loaded. */
    private void consultPage() throws Exception {
        WebActivity.openWebActivity(RuntimeEnvironment.getApplication(), "问诊", "https://h5.example/hospital/consult");
        webPage = screens.next();
        // Robolectric's WebView loads no content, so onPageFinished is called by hand to make the
        // page count as loaded before any bridge message is sent.
        page = (BridgeWebView) Screens.find(webPage.getWindow().getDecorView(), BridgeWebView.class);
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://h5.example/hospital/consult");
    }

    @After
    public void close() {
        screens.close();
    }

    /** The page calls the app's bridge handler `name` with `data`. */
    private void call(String name, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", name);
        // The bridge queue carries data as JSON text, so the object is stored as a string property
        // rather than nested.
        message.addProperty("data", data.toString());
        JsonArray queue = new JsonArray();
        queue.add(message);
        page.handleQueue(queue.toString());
    }

    private static JsonObject json(String... kv) {
        JsonObject o = new JsonObject();
        // Reads the arguments as key/value pairs; for example, json("roomId", "room3") gives
        // {"roomId":"room3"}. An odd number of arguments throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private String lastToPage() {
        // The app answers the page by loading a URL into the web view, so only the latest reply is
        // visible here and any earlier one has been overwritten.
        return shadowOf(page).getLastLoadedUrl();
    }

    /** The page creates a room; its id comes back to the page. */
    private void createRoom() throws Exception {
        call("jsBridgeCreateRoom", json("birthday", "1950-01-01", "userId", uid, "userName", "张三", "token", s.rtcToken(uid)));
        AppHost.waitFor(() -> lastToPage().contains("jsBridgeReceiveRoomInfo"), 5_000);
        // Takes the first "room" followed by digits in the reply. A newly created room is expected
        // to have state 0; the tests treat state 1 as closed.
        Matcher m = Pattern.compile("room\\d+").matcher(lastToPage());
        assertTrue(m.find());
        room = m.group();
        assertEquals(0, s.rooms.get(room).get("state").getAsInt());
    }

    /** Creates a room and enters it for the consult order; the call screen that opens. */
    private VideoChatActivity enter(JsonObject order) throws Exception {
        createRoom();
        call("jsBridgeEnterRoom", json("roomId", room, "consultId", order.get("id").getAsString()));
        // The cast fails if anything other than a VideoChatActivity opens next.
        return (VideoChatActivity) screens.next();
    }

    @Test
    public void createAndEnterRoomStartTheCallScreenThatShowsPrescriptionsAndEndsWhenTheDoctorCloses() throws Exception {
        JsonObject order = s.setOrderState(s.addOrder(uid, 2, 1, "0").get("id").getAsString(), 2);
        VideoChatActivity screen = enter(order);
        assertTrue(screen.findViewById(R.id.g_waiting).isShown());
        AliRtcEngine.getInstance(screen).notifyRemoteUser("doctor", true);
        // The waiting group hides once the doctor joins. For this order, whose state was set
        // first, hang-up is then disabled and labelled "服务中" (in service).
        AppHost.waitFor(() -> !screen.findViewById(R.id.g_waiting).isShown(), 5_000);
        assertFalse(screen.findViewById(R.id.btn_hang_up).isEnabled());
        assertEquals("服务中", ((TextView) screen.findViewById(R.id.tv_hang_up)).getText().toString());
        s.addPrescription(order.get("id").getAsString(), 3600);
        // The floating order panel appears only after the screen learns of the new prescription,
        // so this wait has the longest limit in the file.
        AppHost.waitFor(() -> screen.findViewById(R.id.cl_float_order).isShown(), 20_000);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // the doctor closes the room and drops out: the consult ends
        s.rooms.get(room).addProperty("state", 1);
        AliRtcEngine.getInstance(screen).notifyRemoteUser("doctor", false);
        AppHost.waitFor(screen::isFinishing, 5_000);
    }

    @Test
    public void hangingUpWhileWaitingOrClosingAfterTheDoctorDropsClosesTheRoomAndCancelsTheOrder() throws Exception {
        JsonObject order = s.addOrder(uid, 2, 1, "0");
        VideoChatActivity screen = enter(order);
        screen.findViewById(R.id.btn_hang_up).performClick();
        // Hanging up while still waiting closes the room and sends jsBridgeCancelOrder to the
        // page.
        AppHost.waitFor(() -> s.rooms.get(room).get("state").getAsInt() == 1 && lastToPage().contains("jsBridgeCancelOrder"), 5_000);
        assertTrue(screen.isFinishing());
        // the doctor drops out of a room still open: the page asks whether to wait
        VideoChatActivity second = enter(order);
        AliRtcEngine.getInstance(second).notifyRemoteUser("doctor", true);
        AliRtcEngine.getInstance(second).notifyRemoteUser("doctor", false);
        // The question "医生连接中断，是否继续等待？" (doctor disconnected, keep waiting?) appears on the
        // consult page, not on the call screen. Choosing "直接关闭" (close now) closes the room,
        // finishes the call screen and clears the room id held by RtcDriveManager.
        Screens.click(Screens.tip((FragmentActivity) webPage, "医生连接中断，是否继续等待？", 5_000), "直接关闭");
        AppHost.waitFor(() -> s.rooms.get(room).get("state").getAsInt() == 1 && second.isFinishing(), 5_000);
        assertNull(RtcDriveManager.getInstance().getRoomId());
    }

    @Test
    public void aPageOpenedDuringTheConsultTakesItUpUntilAPageExitsIt() throws Exception {
        createRoom();
        // enterRTCVideoRoomLb carries the login details, the room and a new order in one message,
        // instead of relying on createRoom's identity and a separate jsBridgeEnterRoom.
        call("enterRTCVideoRoomLb", json("birthday", "1950-01-01", "userId", uid, "userName", "张三", "rtcToken", s.rtcToken(uid),
                "roomId", room, "consultId", s.addOrder(uid, 2, 1, "0").get("id").getAsString()));
        screens.next();
        consultPage();
        // Reopening the consult page during the consult opens the call screen again without any
        // new bridge message.
        VideoChatActivity again = (VideoChatActivity) screens.next();
        call("exitRTCVideoRoom", new JsonObject());
        AppHost.waitFor(again::isFinishing, 5_000);
        consultPage();
        Screens.idle(1_000);
        // After exitRTCVideoRoom, reopening the page and idling for 1_000 starts no activity, so
        // the consult is no longer taken up.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void theVideoEmbeddedInThePageIsHandedToThePageAndItsEndIsToldToThePage() throws Exception {
        // Unlike the other tests, this one stores the backend's user record in UserHelper before
        // the room is entered.
        UserHelper.getInstance().saveUser(JsonUtils.fromJson(s.users.get(uid).toString(), User.class));
        createRoom();
        call("enterRTCVideoRoom", json("roomId", room, "rtcToken", s.rtcToken(uid)));
        VideoChatActivity screen = (VideoChatActivity) screens.next();
        AliRtcEngine.getInstance(screen).notifyRemoteUser("doctor", true);
        AppHost.waitFor(screen::isFinishing, 5_000);
        ViewGroup video = webPage.findViewById(com.belvodor.lbc.R.id.rl_video);
        // Here the call screen finishes once the doctor joins, and the video ends up as the single
        // child of the page's rl_video.
        assertTrue(video.isShown() && video.getChildCount() == 1);
        AliRtcEngine.getInstance(screen).notifyRemoteUser("doctor", false);
        // The engine instance obtained from the finished screen still delivers the doctor leaving,
        // and the page is then told with userStopCall.
        AppHost.waitFor(() -> lastToPage().contains("userStopCall"), 5_000);
        call("exitRTCVideoRoom", new JsonObject());
        assertFalse(video.isShown());
        // exitRTCVideoRoom from the page both hides the video container and empties it.
        assertEquals(0, video.getChildCount());
    }
}
