/*
 * Tests the splash screen's three gates. A privacy dialog appears when the saved protocol date is
 * missing or older than the server's. Refused permissions are asked again or lead to a settings
 * dialog. A countdown starts the welcome guide or the main screen depending on the welcome flag.
 * dialogAfterProtocol seeds the saved date, launches the splash and returns whatever dialog it
 * showed, or null if the splash went straight to permissions or the next screen.
 */
package com.belvodor.lbc.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.belvodor.hh.ui.dialog.PrivacyDialog;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.utils.DataHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash asks consent for a newer protocol, obtains permissions and counts down to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** The protocol date in the backend stand-in's recommend list (data.json). */
    private static final String SERVER_DATE = "1700000000";

    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    private static Dialog dialogAfterProtocol(String savedDate) {
        // A null date leaves the preference unset, which is how the first launch is simulated.
        if (savedDate != null) DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "protocols_modified_date", savedDate);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the first of three outcomes: a dialog, a permission request or a started
        // activity. Any one of them means the splash has decided.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null || shadowOf(splash).getLastRequestedPermission() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10_000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstLaunchAsksConsentThenCountsDownToTheWelcomeGuide() throws Exception {
        AppHost.grantPermissions();
        Dialog dialog = dialogAfterProtocol(null);
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting the dialog must close it before the saved date is checked.
        AppHost.waitFor(() -> !dialog.isShowing(), 5_000);
        assertEquals(SERVER_DATE, DataHelper.getStringSF(RuntimeEnvironment.getApplication(), "protocols_modified_date"));
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10_000);
        // With welcome_v1 unset, the countdown ends in WelcomeActivity and sets that flag, so the
        // guide is shown only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(DataHelper.getBoolSF(RuntimeEnvironment.getApplication(), "welcome_v1"));
    }

    @Test
    public void protocolDialogOnlyForANewerServerDate() throws Exception {
        AppHost.grantPermissions();
        // Marks the guide as seen so that the countdown goes to MainActivity instead of
        // WelcomeActivity.
        DataHelper.setBoolSF(RuntimeEnvironment.getApplication(), "welcome_v1", true);
        // The saved date 1600000000 is older than the server's, so the privacy dialog appears
        // again.
        assertTrue(dialogAfterProtocol("1600000000") instanceof PrivacyDialog);
        // Clears the recorded dialogs so the next launch's null result cannot pick up the previous
        // dialog.
        ShadowDialog.reset();
        // An equal date means no dialog, and the splash proceeds to MainActivity.
        assertEquals(null, dialogAfterProtocol(SERVER_DATE));
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10_000);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionIsAskedAgainOrSentToSettings() {
        // Saving the server's date skips the consent step. Permissions are not granted here, so
        // the splash must request them.
        DataHelper.setStringSF(RuntimeEnvironment.getApplication(), "protocols_modified_date", SERVER_DATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Under Robolectric the permission request shows up as an activity started for result.
        AppHost.waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null, 10_000);
        // refused, may ask again (code 1): the splash asks again
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // When the rationale is true for both storage permissions, a denial leads to a new request
        // and no dialog.
        AppHost.answerPermissions(splash, PackageManager.PERMISSION_DENIED);
        AppHost.waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null, 5_000);
        assertEquals(null, ShadowDialog.getLatestDialog());
        // refused with "don't ask again" (code 2): the settings dialog, and no countdown
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // Only WRITE_EXTERNAL_STORAGE loses its rationale while READ keeps it. That single
        // permission is enough to bring up the settings dialog.
        AppHost.answerPermissions(splash, PackageManager.PERMISSION_DENIED);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5_000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The skip view stays hidden, which shows that no countdown started.
        assertFalse(splash.findViewById(R.id.view_skip).isShown());
    }
}
