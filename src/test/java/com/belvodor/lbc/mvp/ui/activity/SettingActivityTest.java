/*
 * Tests the settings screen. It covers cache clearing, logout with token revocation and a fresh
 * login, and the update offer decided by the server's version record. serverVersion edits the
 * backend's shared JSON in place, so restore resets it after each test. That reset keeps one
 * test's version from leaking into the next. confirmDialog finds the confirm dialog of a given
 * screen, and openSettings reaches Settings the way a user would, through the Mine tab.
 */
package com.belvodor.lbc.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.utils.DataHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Settings with logout and cache clearing, and the update offer when the server's version is newer. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    private static void serverVersion(int code, int type) {
        // Mutates the Android entry of app_version inside the backend's data object, so the change
        // applies to the next version request made by any screen.
        JsonObject v = AppHost.backend().data.getAsJsonObject("app_version").getAsJsonObject("Android");
        v.addProperty("version_code", code);
        v.addProperty("update_type", type);
    }

    @After
    public void restore() {
        // Restores code 15 with type 1 after each test. versionCheckComparesWithFifteen shows that
        // this pair produces no offer.
        serverVersion(15, 1);
    }

    /** The dialog shown over the screen (the screens behind may show their own meanwhile). */
    private static Dialog confirmDialog(Activity screen) {
        // Uses a one-element array so the waitFor lambda can hand out the dialog it matched.
        Dialog[] shown = new Dialog[1];
        AppHost.waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.getOwnerActivity() == screen).findFirst().orElse(null)) != null, 5_000);
        return shown[0];
    }

    /** Opens Settings from the main screen's Mine tab. */
    private static SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        // The settings entry exists only once the Mine tab's content has been inflated, so the
        // test waits for the view before clicking it.
        AppHost.waitFor(() -> main.findViewById(R.id.tv_setting) != null, 10_000);
        main.findViewById(R.id.tv_setting).performClick();
        return LoginActivityTest.next(SettingActivity.class);
    }

    @Test
    public void logoutRevokesTheTokenAndTheNextLoginReturnsToANewSession() throws Exception {
        AppHost.grantPermissions();
        State s = AppHost.backend().state;
        // logIn stores the token; it is read next so the test can later check that the server
        // dropped it.
        LoginActivityTest.logIn("13800000004");
        String token = UserHelper.getInstance().getTokenId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = openSettings(main);
        assertTrue(AppHost.screen(setting).contains("13800000004"));

        // Writes 2048 zero bytes into the cache directory so that cleaning has something
        // measurable to remove. After confirmation, the file must be gone and the size label must
        // read "0B".
        File cached = new File(DataHelper.getCacheFile(setting), "page.cache");
        Files.write(cached.toPath(), new byte[2048]);
        setting.findViewById(R.id.cl_clean).performClick();
        confirmDialog(setting).findViewById(R.id.btn_confirm).performClick();
        assertFalse(cached.exists());
        assertEquals("0B", ((TextView) setting.findViewById(R.id.tv_clean_value)).getText().toString());

        // Logout goes through the same confirm dialog as cleaning, so confirmDialog is reused,
        // filtered to this screen.
        setting.findViewById(R.id.tv_exit).performClick();
        confirmDialog(setting).findViewById(R.id.btn_confirm).performClick();
        LoginActivity login = LoginActivityTest.next(LoginActivity.class);
        assertTrue(UserHelper.getInstance().isNotLogin());
        assertNull(UserHelper.getInstance().getUser());
        // The token read before logout is no longer a key in the backend's token map.
        assertFalse(s.tokens.containsKey(token));
        // After logout only the login screen is still alive, so the main and settings screens are
        // closed.
        assertEquals(List.of(login), AppHost.alive());
        // another mobile logs in: the main screen comes back, and Settings shows the new number
        LoginActivityTest.submit(login, "13800000014", null, true);
        MainActivity next = LoginActivityTest.next(MainActivity.class);
        assertTrue(AppHost.screen(openSettings(next)).contains("13800000014"));
    }

    @Test
    public void theStartOffersAForcedUpdateWhenTheServerSaysSo() throws Exception {
        AppHost.grantPermissions();
        // Version 16 is above 15, and update type 2 makes this the forced variant: the offer
        // cannot be cancelled and has no cancel button.
        serverVersion(16, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offer is a DialogFragment that the main screen adds under the tag "app_update" after
        // its version check on start.
        AppHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("app_update") != null, 10_000);
        DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("app_update");
        assertFalse(offer.isCancelable());
        assertEquals(View.GONE, offer.getView().findViewById(R.id.btn_cancel).getVisibility());
        offer.getView().findViewById(R.id.btn_confirm).performClick();
        // Confirming the forced update first asks, for a result, for the unknown-app-sources
        // permission screen.
        Intent allow = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
    }

    /** The offer needs update_type above 0 and a version code above 15; otherwise the check says there is none. */
    @Test
    public void versionCheckComparesWithFifteen() throws Exception {
        AppHost.grantPermissions();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each pair fails exactly one condition. In {15,1} the code is not above 15, and in {16,0}
        // the type is not above 0. Both must end in the "already latest" toast with no offer.
        for (int[] v : new int[][]{{15, 1}, {16, 0}}) {
            serverVersion(v[0], v[1]);
            // Clears the toasts so that the wait matches this round's toast rather than the
            // previous round's.
            ShadowToast.reset();
            setting.findViewById(R.id.cl_version).performClick();
            AppHost.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 10_000);
            assertNull(setting.getSupportFragmentManager().findFragmentByTag("app_update"));
        }
        // The new-version marker stays hidden after both refused checks.
        assertEquals(View.GONE, setting.findViewById(R.id.tv_version_new).getVisibility());
        // Version 16 with type 1 is an ordinary update, so the offer appears but can be cancelled,
        // and its cancel button is visible.
        serverVersion(16, 1);
        setting.findViewById(R.id.cl_version).performClick();
        AppHost.waitFor(() -> setting.getSupportFragmentManager().findFragmentByTag("app_update") != null, 10_000);
        DialogFragment offer = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("app_update");
        assertTrue(offer.isCancelable());
        assertEquals(View.VISIBLE, offer.getView().findViewById(R.id.btn_cancel).getVisibility());
    }
}
