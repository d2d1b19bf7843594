package com.belvodor.lbc.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Login by mobile and SMS code, from the Mine tab's login gate. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /** Waits for the app to start an activity of that type and starts it, dropping others it started before. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        AppHost.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        }, 10_000);
        return AppHost.start(type, found[0]);
    }

    /** Taps the list row (or clickable view) that shows the text. */
    public static void tap(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no " + text);
        while (!(found.getParent() instanceof RecyclerView) && !found.hasOnClickListeners()) found = (View) found.getParent();
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Asks for a code on the login screen and submits `code` (null: the code the server issued), agreeing or not. */
    static void submit(LoginActivity login, String mobile, String code, boolean agree) {
        State s = AppHost.backend().state;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        // while it counts down from the last code, the button takes no tap
        if (login.findViewById(R.id.tv_get_msg_code).isEnabled()) login.findViewById(R.id.tv_get_msg_code).performClick();
        AppHost.waitFor(() -> s.codes.containsKey(mobile), 10_000);
        ((EditText) login.findViewById(R.id.et_msg_code)).setText(code != null ? code : s.codes.get(mobile)[0]);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(agree);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in through the login screen, as a user would; returns the server's user id. */
    public static String logIn(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, mobile, null, true);
        AppHost.waitFor(login::isFinishing, 10_000);
        return UserHelper.getInstance().getUser().getId();
    }

    @Test
    public void mineWhileLoggedOutOpensLoginWhereOnlyTheIssuedCodeLogsIn() throws Exception {
        AppHost.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        LoginActivity login = next(LoginActivity.class);
        submit(login, "13800000001", "000000x", true);
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertTrue(UserHelper.getInstance().isNotLogin());
        submit(login, "13800000001", null, true);
        AppHost.waitFor(login::isFinishing, 10_000);
        assertEquals("138****0001", UserHelper.getInstance().getUser().getNick_name());
        main.findViewById(R.id.rb_mine).performClick();
        AppHost.waitFor(() -> AppHost.screen(main).contains("138****0001"), 10_000);
    }

    /** A pasted mobile keeps its digits; the app checks the mobile and the consent before asking the server, which refuses an expired code. */
    @Test
    public void malformedMobileAndMissingConsentStayHomeAndAnExpiredCodeIsRefused() {
        State s = AppHost.backend().state;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("1380000");
        login.findViewById(R.id.tv_get_msg_code).performClick();
        AppHost.waitFor(() -> true, 0);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // a pasted number keeps its eleven digits, whatever separates them
        ((EditText) login.findViewById(R.id.et_mobile)).setText("138 0000-0005");
        assertEquals("13800000005", ((EditText) login.findViewById(R.id.et_mobile)).getText().toString());

        submit(login, "13800000005", null, false);
        assertEquals("请先阅读并同意用户协议及隐私政策", ShadowToast.getTextOfLatestToast());

        s.now += 301;
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        login.findViewById(R.id.btn_login).performClick();
        AppHost.waitFor(() -> "验证码已过期".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertTrue(UserHelper.getInstance().isNotLogin());
    }

    /** Opened with a passport id, the screen binds that account to the mobile through the bind endpoints. */
    @Test
    public void withAPassportIdTheMobileIsBoundToThatAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra(LoginActivity.EXTRA_PASSPORT_ID, "wx-passport-6")).setup().get();
        assertTrue(AppHost.screen(login).contains("绑定手机号"));
        submit(login, "13800000006", null, true);
        AppHost.waitFor(login::isFinishing, 10_000);
        assertEquals("wx-passport-6", AppHost.backend().state.userByMobile("13800000006").get("passport_id").getAsString());
        assertEquals("138****0006", UserHelper.getInstance().getUser().getNick_name());
    }
}
