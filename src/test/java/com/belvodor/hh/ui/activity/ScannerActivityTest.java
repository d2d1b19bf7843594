/*
 * Robolectric tests run the real scanner screen without a camera. scan() finds the scanner intent
 * the caller started for a result, builds ScannerActivity from it, and makes the capture fragment
 * decode a generated QR bitmap or answers the camera request as refused. It then passes the
 * scanner's result code and data back to the caller. The first test uses the home screen's scan
 * button, whose result opens a route or a web page. The second uses a web page that asks through
 * the JS bridge and gets the decoded text back. A blank white bitmap holds no code and must
 * produce the toast.
 */
package com.belvodor.hh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.belvodor.hh.ui.widget.web.FunctionalWebView;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.belvodor.lbc.mvp.ui.activity.NearbyStoreActivity;
import com.belvodor.lbc.mvp.ui.web.WebActivity;
import com.belvodor.lbc.mvp.ui.web.WebActivityTest;
import com.belvodor.lbc.mvp.ui.web.WebFragmentTest;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The scanner decodes a camera frame; its text opens the route or page it names, or goes to the page that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /** Runs the scanner the caller started, hands it one camera frame and gives its result back to the caller. */
    private static void scan(Activity caller, Bitmap frame) {
        ShadowActivity.IntentForResult request;
        // Skips the caller's other for-result starts until it reaches the scanner's; the caller
        // must have started the scanner, or the null request throws.
        do request = shadowOf(caller).getNextStartedActivityForResult();
        while (!ScannerActivity.class.getName().equals(request.intent.getComponent().getClassName()));
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, request.intent).setup().get();
        // The capture fragment in R.id.fl_my_container decodes the frame itself; a null frame
        // instead answers the scanner's permission request as denied.
        if (frame != null) ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decodeFrame(frame);
        else AppHost.answerPermissions(scanner, PackageManager.PERMISSION_DENIED);
        // The scanner finishes after a decode or a refusal, and only then are its result code and
        // data read.
        AppHost.waitFor(scanner::isFinishing, 2_000);
        // Passing back the original intent matches the result to the caller's request.
        shadowOf(caller).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // One idle of the main looper runs the work the caller posts while it handles the result.
        AppHost.waitFor(() -> true, 0);
    }

    private static Bitmap blank() {
        // A plain white 200 by 200 image holds no code, so decoding fails.
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        return b;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeBarScanOpensTheRouteOrPageTheCodeReads() throws Exception {
        AppHost.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> main.findViewById(R.id.iv_scan) != null, 10_000);
        while (next() != null) ;
        // The empty loop just above drains the activities started during setup, so next() sees
        // only what each scan opens.
        main.findViewById(R.id.iv_scan).performClick();
        // A code that holds an app route opens that route's activity.
        scan(main, CodeUtils.createImage("/lbc/Page_NearbyStoreActivity", 300, 300, null));
        assertEquals(NearbyStoreActivity.class.getName(), next().getComponent().getClassName());
        main.findViewById(R.id.iv_scan).performClick();
        // A code that holds a web URL opens WebActivity with the URL in its url extra.
        scan(main, CodeUtils.createImage("https://h5.example/activity?id=3", 300, 300, null));
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/activity?id=3", web.getStringExtra("url"));
        main.findViewById(R.id.iv_scan).performClick();
        scan(main, blank());
        assertEquals("无法识别该二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageScanSendsTheTextToThePage() throws Exception {
        AppHost.grantPermissions();
        WebActivity web = WebActivityTest.open("https://h5.example/scan", 0);
        FunctionalWebView view = WebActivityTest.webView(web);
        // Reports the load as finished before the page sends its bridge call.
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://h5.example/scan");
        WebFragmentTest.send(view, "jsBridgeLaunchScan", "", null);
        scan(web, CodeUtils.createImage("TVLOGIN-0001", 300, 300, null));
        JSONObject message = WebFragmentTest.toPage(view);
        // The page gets the text under the handler name jsBridgeReceiveScanRes; joining both
        // fields lets one assertion check them together.
        assertEquals("jsBridgeReceiveScanRes|TVLOGIN-0001", message.getString("handlerName") + "|" + message.getString("data"));
        WebFragmentTest.send(view, "jsBridgeLaunchScan", "", null);
        scan(web, blank());
        assertEquals("无法识别该二维码", ShadowToast.getTextOfLatestToast());
        // camera refused for good: the scanner gives no data and the page offers the settings
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        WebFragmentTest.send(view, "jsBridgeLaunchScan", "", null);
        scan(web, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
