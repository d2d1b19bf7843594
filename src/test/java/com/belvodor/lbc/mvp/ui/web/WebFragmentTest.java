/*
 * Plays the page's side of the JavaScript bridge whose handlers are reached through a WebActivity
 * opened with WebActivityTest's helpers. send packs one message into a queue URL and hands it to
 * the web view client, toPage turns the last javascript: URL the app loaded back into the message
 * it carried, and ask pairs them to read one handler's answer. The tests check handler answers,
 * which screens a message starts and whether the page finishes, which EventBus events are posted,
 * what is shared, and how map navigation picks an installed app.
 */
package com.belvodor.lbc.mvp.ui.web;

import static com.belvodor.lbc.mvp.ui.web.WebActivityTest.loadedUrl;
import static com.belvodor.lbc.mvp.ui.web.WebActivityTest.open;
import static com.belvodor.lbc.mvp.ui.web.WebActivityTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.hh.ui.widget.web.FunctionalWebView;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.CacheUtils;
import com.belvodor.lbc.mvp.model.entity.UserLocation;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.LoginActivity;
import com.belvodor.lbc.mvp.ui.activity.TvBindActivity;
import com.belvodor.measure.mvp.model.entity.Weight;
import com.belvodor.measure.mvp.ui.result.activity.WeightResultActivity;
import com.belvodor.utils.DataHelper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** The bridge handlers WebFragment registers: a page's message reaches its handler, whose answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /** What the page hands over: its queue [{handlerName, data, callbackId}] in a yy://return/_fetchQueue/ URL the web view client takes. */
    public static void send(FunctionalWebView view, String handler, String data, String callbackId) throws Exception {
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", callbackId);
        // URLEncoder writes a space as a plus sign; replacing it with %20 gives plain
        // percent-encoding, so "a b" becomes a%20b, while a real plus sign was already encoded as
        // %2B and is untouched.
        String queue = URLEncoder.encode(new JSONArray().put(m).toString(), "UTF-8").replace("+", "%20");
        // The client must report the queue URL as handled.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/" + queue));
    }

    /** The message the app last sent to the page: javascript:WebViewJavascriptBridge._handleMessageFromNative('<json>'). */
    public static JSONObject toPage(FunctionalWebView view) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl(), head = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        assertTrue(url, url.startsWith(head) && url.endsWith("');"));
        StringBuilder json = new StringBuilder();
        // Cuts the prefix and the closing quote, parenthesis and semicolon, three characters,
        // leaving the quoted JSON literal.
        String literal = url.substring(head.length(), url.length() - 3);
        // Undoes the string escaping by dropping each backslash and keeping the following
        // character as is, so an escaped quote becomes a plain quote and a doubled backslash
        // becomes one.
        for (int i = 0; i < literal.length(); i++) json.append(literal.charAt(i) == '\\' ? literal.charAt(++i) : literal.charAt(i));
        return new JSONObject(json.toString());
    }

    private static String ask(FunctionalWebView view, String handler, String callbackId) throws Exception {
        send(view, handler, "", callbackId);
        JSONObject answer = toPage(view);
        // An answer is tied to its message only through responseId, which must equal the
        // callbackId sent.
        assertEquals(callbackId, answer.getString("responseId"));
        return answer.getString("responseData");
    }

    @Test
    public void answersReachThePageUnderTheCallbackIdOfItsMessage() throws Exception {
        CacheUtils.INSTANCE.setLongitude("120.1");
        CacheUtils.INSTANCE.setLatitude("30.2");
        CacheUtils.INSTANCE.setReceiveId("r9");
        WebActivity web = open("https://h5.example/a", 0);
        FunctionalWebView view = webView(web);
        JSONObject location = new JSONObject(ask(view, "getAPPLocation", "cb_1_1"));
        // Status 0 comes with the longitude and latitude cached above.
        assertEquals("0|120.1|30.2", location.getString("status") + "|" + location.getString("longitude") + "|" + location.getString("latitude"));
        assertEquals("r9", ask(view, "getReceiveId", "cb_2_1"));
        // A handler name nobody registered still gets an answer, an empty string.
        assertEquals("", ask(view, "noSuchHandler", "cb_3_1"));
        while (shadowOf(web).getNextStartedActivityForResult() != null) ;
        // With earlier started activities drained, the video handler without permissions answers
        // false and starts a request that includes the camera permission.
        assertEquals("false", ask(view, "jsBridgeDoVideo", "cb_4_1"));
        Intent request = shadowOf(web).getNextStartedActivityForResult().intent;
        assertTrue(List.of(request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)).contains(Manifest.permission.CAMERA));
        while (shadowOf(web).getNextStartedActivityForResult() != null) ;
        // With permissions granted and overlay drawing allowed, the next call answers true and
        // starts nothing for a result.
        AppHost.grantPermissions();
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals("true", ask(view, "jsBridgeDoVideo", "cb_5_1"));
        assertNull(shadowOf(web).getNextStartedActivityForResult());
        send(view, "jsBridgeFamilyNeedRefresh", "", null);
        assertEquals("cb_5_1", toPage(view).getString("responseId")); // no callbackId, no answer
    }

    @Test
    public void pageMessagesOpenTheirScreensAndCloseThePage() throws Exception {
        WebActivity web = open("https://h5.example/a", 0);
        // openNewWebWindow starts another web screen on dstUrl while this one stays open.
        send(webView(web), "openNewWebWindow", "{\"dstUrl\":\"https://h5.example/next\"}", null);
        assertEquals("https://h5.example/next", loadedUrl(AppHost.launchNext()));
        // An empty scan code and a measure result without mode both start nothing and keep the
        // page open.
        send(webView(web), "jsBridgeTvScanCode", "{\"code\":\"\"}", null);
        send(webView(web), "jsBridgeMeasureSuccess", "{\"type\":2,\"familyMemberId\":\"f\",\"memberUserId\":\"u\",\"userSex\":\"1\"}", null);
        assertNull(next());
        assertFalse(web.isFinishing());
        // A non-empty code opens TvBindActivity with it and finishes the page.
        send(webView(web), "jsBridgeTvScanCode", "{\"code\":\"TVLOGIN-0001\"}", null);
        Intent tv = next();
        assertEquals(TvBindActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals("TVLOGIN-0001", tv.getStringExtra("code"));
        assertTrue(web.isFinishing());

        web = open("https://h5.example/a", 0);
        // With a weight in mode, the result screen gets a Weight of 61.5 and singleview true, and
        // the page finishes.
        send(webView(web), "jsBridgeMeasureSuccess",
                "{\"type\":2,\"familyMemberId\":\"f\",\"memberUserId\":\"u\",\"userSex\":\"1\",\"mode\":{\"weight\":61.5}}", null);
        Intent result = next();
        assertEquals(WeightResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(61.5, ((Weight) result.getSerializableExtra("weight")).getWeight(), 0);
        assertTrue(result.getBooleanExtra("singleview", false) && web.isFinishing());

        web = open("https://h5.example/a", 0);
        send(webView(web), "jsBridgeCloseWeb", "", null);
        assertTrue(web.isFinishing());

        AppHost.logIn("13900000811");
        web = open("https://h5.example/a", 0);
        // jsBridgeNotAuth logs the user out and starts LoginActivity.
        send(webView(web), "jsBridgeNotAuth", "", null);
        assertTrue(UserHelper.getInstance().isNotLogin());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Records one label per received event in arrival order, with the address or order id, so the
     * test checks both what was posted and in which order.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscriber(tag = "lbc/select_address")
        void address(UserLocation l) { got.add("address " + l.getId()); }

        @Subscriber(tag = "lbc/select_address_bind_tv")
        void poi(UserLocation l) { got.add("poi " + l.getId()); }

        @Subscriber(tag = "measure/update_family_list")
        void family(Integer i) { got.add("family"); }

        @Subscriber(tag = "lbc/consult_pay_success")
        void paid(String orderId) { got.add("paid " + orderId); }
    }

    @Test
    public void addressFamilyAndPaymentMessagesPostTheirEvents() throws Exception {
        Events events = new Events();
        // Registered before the messages and unregistered before the check, so only events posted
        // in between are counted.
        EventBus.getDefault().register(events);
        String address = "{\"id\":\"5\",\"latitude\":\"30.1\",\"longitude\":\"120.1\",\"address\":\"环城北路\"}";
        WebActivity web = open("https://m.shop.example/user/selectAddress", 0);
        // On the address page select_address posts the address event with id 5 and stores the raw
        // JSON under location_user; the page stays open.
        send(webView(web), "select_address", address, null);
        send(webView(web), "jsBridgeFamilyNeedRefresh", "", null);
        assertEquals(address, DataHelper.getStringSF(web, "location_user"));
        assertFalse(web.isFinishing());
        // Opened with customCode 1, the same payload as select_POI, now with id 6, goes out on the
        // TV-binding address tag and closes the page.
        WebActivity poi = open("https://poi.example/", 1);
        send(webView(poi), "select_POI", address.replace("\"5\"", "\"6\""), null);
        assertTrue(poi.isFinishing());
        WebActivity pay = open("https://h5.example/hospital/pay", 0);
        // Payment success posts the order id and closes the page.
        send(webView(pay), "jsBridgePaySuccess", "{\"orderId\":\"o7\"}", null);
        assertTrue(pay.isFinishing());
        EventBus.getDefault().unregister(events);
        assertEquals(List.of("address 5", "family", "poi 6", "paid o7"), events.got);
    }

    @Test
    public void shareHandsThePagesContentToThePlatform() throws Exception {
        WebActivity web = open("https://h5.example/a", 0);
        send(webView(web), "jsBridgeShare", "{\"title\":\"t\",\"url\":\"https://h5.example/a\",\"text\":\"x\",\"eventName\":\"e\"}", null);
        // Sharing ends with a toast, so the platform's shared parameters are read only once it
        // shows.
        AppHost.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 2_000);
        Platform.ShareParams shared = ShareSDK.getPlatform("Wechat").getShared();
        // Title, text and url come straight from the message, and the share type is a web page.
        assertEquals(List.of("t", "x", "https://h5.example/a", Platform.SHARE_WEBPAGE),
                List.of(shared.get("title"), shared.get("text"), shared.get("url"), shared.get("shareType")));
    }

    @Test
    public void mapNavigationOffersTheInstalledMapAppsAndOpensTheChosenOne() throws Exception {
        String place = "{\"address\":\"药店\",\"latitude\":\"30.28\",\"longitude\":\"120.17\"}";
        WebActivity web = open("https://h5.example/store", 0);
        send(webView(web), "jsBridgeMapNavigation", place, null);
        // With no map app installed the message only raises a toast.
        assertEquals("未安装地图客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing one known map package makes the choice dialog list exactly one row.
        shadowOf(web.getPackageManager()).installPackage(amap);
        send(webView(web), "jsBridgeMapNavigation", place, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView ways = dialog.findViewById(R.id.recyclerView);
        AppHost.waitFor(() -> ways.getChildCount() == 1, 2_000);
        ways.getChildAt(0).performClick();
        // The chosen app is started later, so the test waits for an intent before taking it.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5_000);
        String uri = next().getDataString();
        // The destination arrives slightly lower than sent, 30.28 as 30.27 and 120.17 as 120.16
        // plus further digits, so the handler converts the coordinates before building the route;
        // the pattern accepts any trailing digits.
        assertTrue(uri, uri.matches("amapuri://route/plan/\\?dlat=30\\.27\\d+&dlon=120\\.16\\d+&dname=药店&dev=0&t=2"));
    }
}
