/*
 * Tests the TV box bind page reached from a scanned code, and holds helpers that the detail and
 * address tests import. scan builds the bind page's intent through the router, open launches it
 * and waits for its loading dialog to close, and scanned goes one step further to the address
 * page's intent. nextStarted pops the application's queue of started intents, so each test empties
 * it before asserting that nothing new opened. bridge finds the web view so a test can inject JS
 * bridge messages directly.
 */
package com.belvodor.lbc.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.belvodor.commonsdk.router.Nav;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.mvp.model.entity.TvDeviceScan;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A TV box's code scanned on the web page opens the bind page, which binds it and goes on to its address. */
@RunWith(RobolectricTestRunner.class)
public class TvBindActivityTest {
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    /** Idles until the screen's loading dialog has gone, i.e. its request has been answered. */
    static void settle() {
        AppHost.waitFor(() -> {
            // Only the most recent dialog is checked. A null result means no dialog has been shown
            // since the last reset.
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        }, 5000);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before settle waits for its
        // first request.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    /** The intent of the address page the bind page goes on to, once the box's code has been scanned. */
    static Intent scanned(String code) {
        // The click on submit starts the address page, which nextStarted then takes off the queue.
        open(TvBindActivity.class, scan(code)).findViewById(R.id.btn_submit).performClick();
        return nextStarted();
    }

    /** Clicks a little later than the last click, as a person would (the app ignores quick repeats). */
    static void click(View view) {
        // Advances the main looper's clock by a second, which also runs any posted tasks that fall
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    static Intent nextStarted() {
        // Robolectric removes the intent it returns and gives null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void codeScannedOnThePageBindsTheBoxAndGoesOnToItsAddress() {
        // logIn returns the user id, which is later compared with the device's _user field.
        String uid = AppHost.logIn("13900000351");
        LbcRouter.openWeb(RuntimeEnvironment.getApplication(), "https://m.shop.example/tv");
        Activity web = AppHost.launchNext();
        // Feeds the bridge a message queue as the page's script would send it. The handler's data
        // is itself a JSON string, which is why the quotes are escaped twice.
        bridge(web.getWindow().getDecorView()).handleQueue(
                "[{\"handlerName\":\"jsBridgeTvScanCode\",\"data\":\"{\\\"code\\\":\\\"TVLOGIN-0001\\\"}\"}]");
        Intent bindIntent = nextStarted();
        assertEquals(TvBindActivity.class.getName(), bindIntent.getComponent().getClassName());
        TvBindActivity bind = open(TvBindActivity.class, bindIntent);
        // Opening the bind page has already bound tv01 to this user before submit is pressed.
        assertEquals(uid, AppHost.backend().state.devices.get("tv01").get("_user").getAsString());

        bind.findViewById(R.id.btn_submit).performClick();
        Intent next = nextStarted();
        assertEquals(TvSelectAddressActivity.class.getName(), next.getComponent().getClassName());
        TvDeviceScan scan = next.getParcelableExtra(TvSelectAddressActivity.EXTRA_TV_DEVICE_SCAN);
        assertEquals("tv01", scan.getId());
        assertEquals("客厅电视", scan.getDeviceNickName());
        // Going on to the address page finishes the bind page.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void unknownCodeOrAnotherAccountsBoxIsRefusedAndNothingOpens() {
        AppHost.logIn("13900000352");
        TvBindActivity bind = open(TvBindActivity.class, scan("TVLOGIN-0002"));
        bind.findViewById(R.id.btn_submit).performClick();
        nextStarted();
        AppHost.logIn("13900000353");
        // The second account gets a toast on opening for both the unknown code and the other
        // account's box. Submit then starts nothing and leaves the page open.
        for (String code : new String[]{"TVLOGIN-9999", "TVLOGIN-0002"}) {
            bind = open(TvBindActivity.class, scan(code));
            assertEquals(code.endsWith("9999") ? "无效的设备二维码" : "该设备已被其他账号绑定", ShadowToast.getTextOfLatestToast());
            bind.findViewById(R.id.btn_submit).performClick();
            assertNull(nextStarted());
            assertTrue(!bind.isFinishing());
        }
        // A blank code closes the bind page at once.
        assertTrue(open(TvBindActivity.class, scan(" ")).isFinishing());
    }

    /** The bind page's intent as the route with the scanned code gives it. */
    private static Intent scan(String code) {
        Bundle bundle = new Bundle();
        bundle.putString(TvBindActivity.EXTRA_CODE, code);
        // Goes through the same route the app uses, then takes the resulting intent off the queue
        // instead of leaving it started.
        Nav.INSTANCE.setPath("/lbc/Page_TvBindActivity").setBundle(bundle).setContext(RuntimeEnvironment.getApplication()).go();
        return nextStarted();
    }

    static BridgeWebView bridge(View view) {
        // Searches the view tree depth-first and returns the first BridgeWebView it meets, or null
        // if there is none.
        if (view instanceof BridgeWebView) return (BridgeWebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BridgeWebView found = bridge(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
