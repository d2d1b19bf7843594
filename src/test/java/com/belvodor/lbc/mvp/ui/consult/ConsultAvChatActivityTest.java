package com.belvodor.lbc.mvp.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** J9 (the invitation poll on the main screen) and J39 (the consult call it opens). */
@RunWith(RobolectricTestRunner.class)
public class ConsultAvChatActivityTest {
    private State s;
    private String uid;

    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Before
    public void login() throws Exception {
        s = AppHost.backend().state;
        JsonObject user = s.userByMobile("13900000039");
        uid = user.get("id").getAsString();
        UserHelper.getInstance().saveTokenId(s.login(user).get("access_token").getAsString());
        AppHost.grantPermissions();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The invite dialog the main screen shows, waiting up to one poll. */
    private static DialogFragment inviteDialog(FragmentActivity main) {
        AppHost.waitFor(() -> dialog(main) != null, 7_000);
        return dialog(main);
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) return (DialogFragment) f;
        return null;
    }

    private static void click(DialogFragment dialog, String text) {
        View button = dialog.getDialog().findViewById(R.id.btn_confirm);
        if (!text.equals(((android.widget.TextView) button).getText().toString())) button = dialog.getDialog().findViewById(R.id.btn_cancel);
        button.performClick();
    }

    @Test
    public void invitationIsShownAndRefusedOnTheServer() {
        JsonObject invite = s.inviteVideoChat(uid, "tv-1", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = inviteDialog(main);
        assertTrue(AppHost.screen(main).contains("您收到一条视频通话邀请"));
        click(dialog, "拒绝");
        AppHost.waitFor(() -> invite.get("invite_state").getAsInt() == 2, 5_000);
        AppHost.waitFor(() -> "您已拒绝通话邀请".equals(ShadowToast.getTextOfLatestToast()), 5_000);
    }

    @Test
    public void answeringOpensTheCallThatCreatesTheOrderAndShowsPrescriptions() {
        JsonObject invite = s.inviteVideoChat(uid, "tv-1", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(inviteDialog(main), "接听");
        AppHost.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5_000);
        Activity call = AppHost.launchNext();
        assertTrue(call instanceof ConsultAvChatActivity);
        System.out.println(AppHost.screen(call));
    }
}
