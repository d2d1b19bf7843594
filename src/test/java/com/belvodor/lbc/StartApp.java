/*
 * Drives the app from its launcher activity for up to thirty seconds and prints each screen's
 * texts when they change. Each round runs the services the app started. It accepts a showing alert
 * dialog with its positive button. It moves to the next activity the app started, and on a welcome
 * view pager it jumps to the last page and taps that page's button. Reaching MainActivity cuts the
 * run to three more seconds.
 */
package com.belvodor.lbc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The start (README): runs the app as Android would, from its application and launcher activity,
 * and prints what each screen shows while the flow goes on: `mvn -B -ntp test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @BeforeClass
    public static void backend() {
        // Runs once, before the app is launched; the printed port tells where the backend listens
        // while reading the log.
        System.out.println("backend stand-in on 127.0.0.1:" + AppHost.backend().port());
    }

    @Test
    public void start() throws Exception {
        // Permissions and a location are set before the launcher activity is built, so they are in
        // place at its creation.
        AppHost.grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        AppHost.locate(30.2741, 120.1551);
        // Android's launcher intent names the activity class, which is loaded and taken through
        // setup with that same intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(screen);
        // A wall-clock limit that reaching the main screen can replace with a shorter one.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            AppHost.waitFor(() -> true, 0);
            AppHost.runStartedServices();
            // The latest dialog may already be dismissed, hence the isShowing check; the screen is
            // printed before the tap.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                show(screen);
                System.out.println("-- accepting the dialog");
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // A null result means the app started nothing new this round, and the current screen
            // stays.
            Activity next = AppHost.launchNext();
            if (next != null) {
                screen = next;
                show(screen);
                // Once on MainActivity, three more seconds are left for it to fill in and be
                // printed, then the loop ends.
                if (screen.getClass().getSimpleName().equals("MainActivity")) end = System.currentTimeMillis() + 3_000;
                ViewPager guide = screen.findViewById(R.id.welcome_viewpager);
                if (guide != null) {
                    // getCount() - 1 is the last page index; with four pages it is 3.
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                    show(screen);
                    System.out.println("-- tapping the last guide page's button");
                    screen.findViewById(R.id.btn_text).performClick();
                }
            }
            Thread.sleep(100);
            // Reprints only when the texts differ from the last print, so an unchanged screen is
            // not logged each round.
            if (!AppHost.screen(screen).equals(shown)) show(screen);
        }
    }

    /**
     * Texts of the last printed screen, compared each round to spot a change.
     */
    private static List<String> shown;

    private static void show(Activity activity) {
        shown = AppHost.screen(activity);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + shown);
    }
}
