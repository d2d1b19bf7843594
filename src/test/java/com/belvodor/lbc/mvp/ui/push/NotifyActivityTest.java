/*
 * Feeds JSON push payloads into the app's push service the way the push SDK does, and reads the
 * posted notifications from the shadow NotificationManager. It then replays a notification's
 * PendingIntent into NotifyActivity, or builds NotifyActivity from a payload directly, and checks
 * which activities it starts. The started helpers drain the application's started-activity queue
 * until the expected count has arrived, because routing may start activities from another thread.
 * Login state and LbcApplication.setMainAlive are set before taps, because the follow-up screen
 * differs under them.
 */
package com.belvodor.lbc.mvp.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.LbcApplication;
import com.belvodor.lbc.app.service.push.AppIntentService;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.belvodor.lbc.mvp.ui.activity.SettingActivity;
import com.belvodor.lbc.mvp.ui.activity.SplashActivity;
import com.belvodor.lbc.mvp.ui.consult.ConsultAvChatActivity;
import com.belvodor.lbc.mvp.ui.dialog.HealthRemindDialog;
import com.belvodor.lbc.mvp.ui.fragment.HealthFragment;
import com.belvodor.lbc.mvp.ui.web.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

/** A push payload becomes a notification whose tap runs the payload's action. */
@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The push SDK hands the payload to the app's push service. */
    private static ShadowNotificationManager push(String payload) {
        // The payload travels as the "payload" extra. create() then startCommand with flags 0 and
        // start id 1 runs the service once, as a delivered push would.
        Intent intent = new Intent(app(), AppIntentService.class).putExtra("payload", payload);
        Robolectric.buildService(AppIntentService.class, intent).create().startCommand(0, 1);
        // Returns the shadow manager, so callers can count and read the notifications that the
        // service posted.
        return shadowOf(app().getSystemService(NotificationManager.class));
    }

    /** The user taps the notification: Android starts what its PendingIntent holds. */
    private static Activity tap(Notification notification) {
        // Takes the intent saved inside the content PendingIntent and launches NotifyActivity with
        // it. This assumes the notification targets NotifyActivity.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(NotifyActivity.class, intent).setup().get();
    }

    private static NotifyActivity open(String payload) {
        return Robolectric.buildActivity(NotifyActivity.class, NotifyActivity.getLauncherIntent(app(), payload)).setup().get();
    }

    /** The activities the app asked to start, in order, once there are that many (ARouter starts them from its thread). */
    private static List<Intent> started(int count) {
        // out accumulates across polls. If the timeout passes first, fewer than count intents are
        // returned, which the callers' assertions then catch. With count 0 the queue is drained
        // once and the call returns at once.
        List<Intent> out = new ArrayList<>();
        AppHost.waitFor(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) out.add(i);
            return out.size() >= count;
        }, 5_000);
        return out;
    }

    /** What the app started for a screen that finished at once. */
    private static List<Intent> started(NotifyActivity notify, int count) {
        // Asserts the screen finished itself before collecting what it started.
        assertTrue(notify.isFinishing());
        return started(count);
    }

    private static String target(Intent intent) {
        // An explicit intent names its class. An implicit one, such as a route address, is
        // resolved through the package manager; a resolve that finds nothing throws here.
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void payloadShowsANotificationWhoseTapOpensItsPageAndTheMainScreen() {
        AppHost.logIn("13900001021");
        LbcApplication.setMainAlive(false);
        String payload = "{\"title\":\"到货提醒\",\"message\":\"您关注的药品已到货\",\"type\":\"url\",\"value\":\"https://m.shop.example/goods/7\"}";
        // Worked case: logged in with the main screen not alive, the tap starts the url page first
        // and then MainActivity carrying the whole payload as "content".
        Notification n = push(payload).getAllNotifications().get(0);
        assertEquals("到货提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您关注的药品已到货", n.extras.getString(Notification.EXTRA_TEXT));
        Activity notify = tap(n);
        List<Intent> started = started(2);
        assertEquals(2, started.size());
        assertEquals(WebActivity.class.getName(), target(started.get(0)));
        assertEquals("https://m.shop.example/goods/7", started.get(0).getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), target(started.get(1)));
        assertEquals(payload, started.get(1).getStringExtra("content"));
        assertTrue(notify.isFinishing());
    }

    @Test
    public void untitledPushIsNamedAfterTheAppAndOpensTheSplashWhenLoggedOut() {
        ShadowNotificationManager notifications = push("{\"message\":\"m\",\"type\":\"text\",\"value\":\"v\"}");
        Notification n = notifications.getAllNotifications().get(0);
        // A payload without a title is shown under the app's name. Without a login, the tap starts
        // SplashActivity.
        assertEquals(app().getString(R.string.lbc_app_name), n.extras.getString(Notification.EXTRA_TITLE));
        LbcApplication.setMainAlive(true);
        Activity notify = tap(n);
        assertEquals(SplashActivity.class.getName(), target(started(1).get(0)));
        assertTrue(notify.isFinishing());
        // notifications turned off: nothing is shown
        notifications.setNotificationsEnabled(false);
        push("{\"title\":\"t\",\"message\":\"m\"}");
        // With notifications disabled, the second push posts nothing, so the count stays at 1.
        assertEquals(1, notifications.size());
    }

    @Test
    public void remindShowsTheReminderWhoseConfirmOpensTheHealthTab() throws Exception {
        AppHost.logIn("13900001022");
        AppHost.grantPermissions();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains anything MainActivity's setup started, so that started(1) below sees only the
        // intent from the reminder's confirm.
        started(0);
        NotifyActivity notify = open("{\"popType\":\"remind\",\"remindTime\":\"08:00\",\"message\":\"该量血压了\",\"type\":\"app\",\"value\":\"lbc://main?tab=2\"}");
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HealthRemindDialog).findFirst().get();
        assertTrue(dialog.isShowing());
        assertEquals("08:00", ((TextView) dialog.findViewById(R.id.tv_remind_time)).getText().toString());
        assertEquals("该量血压了", ((TextView) dialog.findViewById(R.id.tv_remind_tip)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent next = started(1).get(0);
        assertEquals(Uri.parse("lbc://main?tab=1&subTab=2"), next.getData());
        assertEquals(MainActivity.class.getName(), target(next));
        assertTrue(notify.isFinishing());
        // Delivers the intent to the already-running main screen, as Android would for a started
        // activity that is already alive, and settles once before checking the fragment.
        main.newIntent(next);
        AppHost.waitFor(() -> true, 0);
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag(HealthFragment.class.getName()).isVisible());
        assertEquals(2, UserHelper.getInstance().getHealthTab());
        // This test built its own MainActivity, so it takes it down explicitly.
        main.pause().stop().destroy();
    }

    @Test
    public void eachTypeRunsItsAction() {
        AppHost.logIn("13900001023");
        LbcApplication.setMainAlive(true);
        // The app type routes by path: this value opens SettingActivity.
        assertEquals(SettingActivity.class.getName(), target(started(open("{\"type\":\"app\",\"value\":\"/lbc/Page_SettingActivity\"}"), 1).get(0)));
        // The video_chat type opens the call screen with the value as room id and the in-calling
        // flag set.
        Intent call = started(open("{\"type\":\"video_chat\",\"value\":\"vc2001\"}"), 1).get(0);
        assertEquals(ConsultAvChatActivity.class.getName(), target(call));
        assertEquals("vc2001", call.getStringExtra(ConsultAvChatActivity.KEY_ROOM_ID));
        assertTrue(call.getBooleanExtra(ConsultAvChatActivity.KEY_IN_CALLING, false));
        // An unknown type starts nothing, yet started(notify, 0) still requires the screen to have
        // finished.
        assertTrue(started(open("{\"type\":\"unknown\",\"value\":\"x\"}"), 0).isEmpty());
        // text: a tip dialog, whose button closes the screen
        NotifyActivity notify = open("{\"type\":\"text\",\"value\":\"明天门诊暂停\"}");
        AppHost.waitFor(() -> true, 0);
        assertTrue(AppHost.screen(notify).contains("明天门诊暂停"));
        // Unlike the other types, text keeps the screen open behind a tip dialog until its confirm
        // button is clicked.
        assertFalse(notify.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppHost.waitFor(() -> true, 0);
        assertTrue(notify.isFinishing());
    }
}
