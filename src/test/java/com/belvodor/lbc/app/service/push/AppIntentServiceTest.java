package com.belvodor.lbc.app.service.push;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.belvodor.lbc.mvp.ui.activity.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The push client id reaches the backend on each main-screen resume and is cleared at logout. */
@RunWith(RobolectricTestRunner.class)
public class AppIntentServiceTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /** Runs the app's push service as Android would for the starts the push SDK asked for at application start. */
    private static String pushId(State s, String uid) {
        synchronized (s) {
            return s.pushIds.get(uid);
        }
    }

    @Test
    public void clientIdUploadedOnEachMainResumeAndClearedAtLogout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.runStartedServices();
        String cid = UserHelper.getInstance().getGtClientId();
        assertFalse(cid.isEmpty());
        State s = AppHost.backend().state;
        String uid = AppHost.logIn("13900001011");
        AppHost.grantPermissions();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitFor(() -> cid.equals(pushId(s, uid)), 10_000);
        // a new id from the push SDK goes up at the next resume
        Robolectric.buildService(AppIntentService.class, new Intent(app, AppIntentService.class).putExtra("clientid", "cid-2")).create().startCommand(0, 1);
        main.pause().resume();
        AppHost.waitFor(() -> "cid-2".equals(pushId(s, uid)), 10_000);
        main.pause().stop().destroy();
        // logout in the settings
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_exit).performClick();
        AppHost.waitFor(() -> true, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppHost.waitFor(() -> pushId(s, uid) == null && UserHelper.getInstance().isNotLogin(), 10_000);
    }
}
