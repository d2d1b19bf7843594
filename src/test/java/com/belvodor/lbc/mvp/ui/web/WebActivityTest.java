/*
 * Checks WebActivity the way the app reaches it and supplies helpers the bridge tests reuse: open
 * goes through LbcRouter and returns the activity AppHost launches next, webView takes the
 * FunctionalWebView from ll_root, and loadedUrl reads the URL its shadow last loaded. The tests
 * compare the loaded URL with the link, read the title bar and user agent, and call the shadow's
 * WebChromeClient and WebViewClient directly in place of a real page, driving title, progress,
 * full-screen video, file choosing and link handling.
 */
package com.belvodor.lbc.mvp.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.hh.ui.widget.web.FunctionalWebView;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.CacheUtils;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A link opens the web screen with its URL (token and location for shop pages), title and user agent; the screen's controls. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /** The page LbcRouter opens for the url, as the app opens every link. */
    public static WebActivity open(String url, int customCode) {
        // customCode is handed to the router unchanged; the bridge tests pass 1 for the page whose
        // POI message closes it.
        LbcRouter.openWeb(RuntimeEnvironment.getApplication(), url, customCode);
        return (WebActivity) AppHost.launchNext();
    }

    public static FunctionalWebView webView(Activity web) {
        // Assumes the web view is the first child of ll_root; the cast fails if the layout puts
        // anything else there.
        return (FunctionalWebView) ((ViewGroup) web.findViewById(R.id.ll_root)).getChildAt(0);
    }

    static String loadedUrl(Activity web) {
        return shadowOf(webView(web)).getLastLoadedUrl();
    }

    @Test
    public void homeMenuLinkOpensTheShopPageWithTokenLocationTitleAndUserAgent() throws Exception {
        AppHost.logIn("13900000801");
        String token = UserHelper.getInstance().getTokenId();
        // The location is cached before MainActivity is built, and the expected URL appends token,
        // longitude and latitude in that order after a question mark.
        CacheUtils.INSTANCE.setLongitude("120.1551");
        CacheUtils.INSTANCE.setLatitude("30.2741");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> menuItem(main, "会员中心") != null, 10_000);
        menuItem(main, "会员中心").performClick();
        Activity web = AppHost.launchNext();
        assertTrue(web instanceof WebActivity);
        assertEquals("https://m.shop.example/aidPlan?token=" + token + "&longitude=120.1551&latitude=30.2741", loadedUrl(web));
        assertTrue(web.findViewById(R.id.cl_title_bar).isShown());
        assertEquals("会员中心", ((TextView) web.findViewById(R.id.tv_page_title)).getText().toString());
        // The user agent must end with the app marker followed by the installed versionCode read
        // from the package manager.
        int code = web.getPackageManager().getPackageInfo(web.getPackageName(), 0).versionCode;
        assertTrue(webView(web).getSettings().getUserAgentString().endsWith(";allowCheckMethod;lbcApp Android/" + code));
    }

    private static View menuItem(Activity main, String name) {
        RecyclerView grid = main.findViewById(R.id.rvMain);
        // The grid may not exist yet, so a missing grid or item yields null, which the caller's
        // waitFor keeps polling.
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) return grid.getChildAt(i);
        }
        return null;
    }

    @Test
    public void onlyShopPagesOpenedWithAuthGetTokenAndLocation() {
        AppHost.logIn("13900000802");
        String token = UserHelper.getInstance().getTokenId();
        // The location is read back rather than set, since this test only checks that whatever is
        // cached gets appended.
        String lo = CacheUtils.INSTANCE.getLongitude(), la = CacheUtils.INSTANCE.getLatitude();
        // The link already has a query, so the token is joined with an ampersand after receiveId;
        // a page outside the shop host then loads exactly as given.
        assertEquals("https://m.shop.example/big/cart?receiveId=7&token=" + token + "&longitude=" + lo + "&latitude=" + la,
                loadedUrl(open("https://m.shop.example/big/cart?receiveId=7", 0)));
        assertEquals("https://h5.example/hospital/index", loadedUrl(open("https://h5.example/hospital/index", 0)));
        // Opening directly with a title skips the router, and the shop link then loads without
        // token or location.
        WebActivity.openWebActivity(RuntimeEnvironment.getApplication(), "T", "https://m.shop.example/aidPlan");
        Activity plain = AppHost.launchNext();
        assertEquals("https://m.shop.example/aidPlan", loadedUrl(plain));
        assertEquals("T", ((TextView) plain.findViewById(R.id.tv_page_title)).getText().toString());
    }

    @Test
    public void pageTitleProgressVideoBackAndCloseControlThePage() {
        WebActivity web = open("https://h5.example/a", 0);
        FunctionalWebView view = webView(web);
        ShadowWebView shadow = shadowOf(view);
        TextView title = web.findViewById(R.id.tv_page_title);
        WebChromeClient chrome = shadow.getWebChromeClient();
        chrome.onReceivedTitle(view, "页面标题");
        // A second title that looks like an error page is dropped, so the first title stays shown.
        chrome.onReceivedTitle(view, "404 Not Found");
        assertEquals("页面标题", title.getText().toString());
        shadow.getWebViewClient().onPageStarted(view, "https://h5.example/a", null);
        assertTrue(web.findViewById(R.id.web_progressbar).isShown());
        shadow.getWebViewClient().onPageFinished(view, "https://h5.example/a");
        assertFalse(web.findViewById(R.id.web_progressbar).isShown());
        web.findViewById(R.id.iv_refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());
        AppHost.waitFor(() -> true, 0); // ButterKnife takes the next click after the looper has run

        View video = new FrameLayout(web);
        boolean[] hidden = {false};
        // The custom view replaces the web view on screen, and back then hides it and calls its
        // callback instead of leaving the page.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertTrue(video.isShown());
        assertFalse(view.isShown());
        web.onBackPressed();
        assertTrue(hidden[0] && view.isShown() && !video.isShown());

        // With history to go back to, the back icon calls goBack and leaves the activity open;
        // close finishes it regardless.
        shadow.setCanGoBack(true);
        web.findViewById(R.id.iv_back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        AppHost.waitFor(() -> true, 0);
        web.findViewById(R.id.tv_close).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void fileChooserGetsThePhotoTakenOrNothingWhenCancelled() throws Exception {
        AppHost.grantPermissions();
        WebActivity web = open("https://h5.example/form", 0);
        FunctionalWebView view = webView(web);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        List<Uri[]> got = new ArrayList<>();
        // The chooser is accepted and every value its callback receives is collected, so got holds
        // one entry per answer.
        assertTrue(chrome.onShowFileChooser(view, got::add, null));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 2_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        AppHost.waitFor(() -> !got.isEmpty(), 2_000);
        // Cancelling answers the callback with null rather than leaving it unanswered.
        assertEquals(Collections.singletonList(null), got);
        // Clears the recorded dialogs so the next lookup finds the new chooser menu and not the
        // cancelled one.
        ShadowDialog.reset();
        chrome.onShowFileChooser(view, got::add, null);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null, 2_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_first).performClick();
        Intent camera;
        // Earlier started intents are skipped until the image capture intent, which the result is
        // then delivered for.
        do camera = shadowOf(web).getNextStartedActivityForResult().intent;
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction()));
        // The camera answers with a bitmap in the data extra; the chooser's second answer must be
        // a Uri of an existing file.
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(new File(got.get(1)[0].getPath()).isFile());
    }

    @Test
    public void telAndAppLinksLeaveThePageOtherLinksLoadInIt() {
        WebActivity web = open("https://h5.example/a", 0);
        FunctionalWebView view = webView(web);
        // A tel link is consumed and turned into a dial intent carrying the same number.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:555-0100"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "lbc://main?tab=1&q=50%"));
        Intent app = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        // The lone percent sign is encoded as %25 in the intent's data, while the rest of the link
        // passes through unchanged.
        assertEquals("lbc://main?tab=1&q=50%25", app.getDataString());
        // An ordinary https link is not consumed, so the web view loads it itself and no activity
        // starts.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://h5.example/b"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
