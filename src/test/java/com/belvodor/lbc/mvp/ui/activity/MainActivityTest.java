package com.belvodor.lbc.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.mvp.ui.fragment.HealthFragment;
import com.belvodor.lbc.mvp.ui.fragment.HomeFragment;
import com.belvodor.lbc.mvp.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen's tabs, its lbc://main deep link and the login gate on the health and mine tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ActivityController<MainActivity> main;

    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /** Ends the screen so its fragments leave the event bus before the next test. */
    @After
    public void close() {
        closeMain();
    }

    public static void closeMain() {
        if (main != null) main.pause().stop().destroy();
        main = null;
    }

    /** Opens the main screen as the app does: its route, or an lbc://main link. */
    public static ActivityController<MainActivity> open(String uri) throws Exception {
        AppHost.grantPermissions();
        LbcRouter.open(RuntimeEnvironment.getApplication(), uri == null ? "/lbc/Page_MainActivity" : uri);
        return main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
    }

    public static View root() {
        return main.get().getWindow().getDecorView();
    }

    /** The shown view whose text is exactly the text, or null. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the text where a person would: its nearest clickable view. */
    public static void tap(String text) {
        AppHost.waitFor(() -> find(root(), text) != null, 10_000);
        View view = find(root(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Waits for the app to start the activity Android resolves to that class, skipping other starts. */
    public static Intent started(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        AppHost.waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                ResolveInfo to = app.getPackageManager().resolveActivity(i, 0);
                if (to != null && to.activityInfo.name.equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        }, 10_000);
        return found[0];
    }

    /** The url of the next H5 page the app opens. */
    public static String web() {
        return started(com.belvodor.lbc.mvp.ui.web.WebActivity.class).getStringExtra("url");
    }

    public static ActivityController<MainActivity> main() {
        return main;
    }

    /** The tab's fragment when it is the one shown, else null. */
    public static Fragment shown(Class<? extends Fragment> type) {
        AppHost.waitFor(() -> true, 0);
        Fragment f = main.get().getSupportFragmentManager().findFragmentByTag(type.getName());
        return f != null && f.isVisible() ? f : null;
    }

    @Test
    public void loggedOutHealthAndMineGoToTheLoginRouteAndHomeStays() throws Exception {
        open(null);
        assertNotNull(shown(HomeFragment.class));
        LbcRouter.open(main.get(), "lbc://main?tab=1");
        main.newIntent(started(MainActivity.class));
        started(LoginActivity.class);
        main.get().findViewById(R.id.rb_mine).performClick();
        started(LoginActivity.class);
        assertNotNull(shown(HomeFragment.class));
        assertNull(shown(HealthFragment.class));
        assertNull(shown(MineFragment.class));
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void loggedInLinkAndTabsSwitchTheShownTab() throws Exception {
        AppHost.logIn("13900000001");
        open("lbc://main?tab=2");
        assertNotNull(shown(MineFragment.class));
        // a tab out of range falls back to home
        LbcRouter.open(main.get(), "lbc://main?tab=7");
        main.newIntent(started(MainActivity.class));
        assertNotNull(shown(HomeFragment.class));
        assertNull(shown(MineFragment.class));
        main.get().findViewById(R.id.rb_health).performClick();
        assertNotNull(shown(HealthFragment.class));
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_health)).isChecked());
    }
}
