package com.belvodor.lbc.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvodor.commonsdk.provider.AppModuleRouteService;
import com.belvodor.commonsdk.router.Nav;
import com.belvodor.commonsdk.utils.ActivityUtil;
import com.belvodor.commonsdk.utils.BurialStatisticsHelper;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.LbcApplication;
import com.belvodor.lbc.app.flutter.PageRouter;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.consult.ConsultAvChatActivity;
import com.belvodor.lbc.mvp.ui.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class LbcRouter {

    /**
     * Throwing in the constructor also stops creation through reflection; every member is static.
     */
    private LbcRouter() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void openWeb(Context context, String url) {
        openWeb(context, null, url);
    }

    /**
     * Unlike the other shortcuts, this one passes false for isAdPage.
     */
    public static void openNormalWeb(Context context, String url) {
        openWeb(context, null, url, true, true, WebCustomCode.DEFAULT, false);
    }

    /**
     * customCode is expected to be one of the WebCustomCode values.
     */
    public static void openWeb(Context context, String url, int customCode) {
        openWeb(context, null, url, true, true, customCode, true);
    }

    public static void openWeb(Context context, String screenName, String url) {
        openWeb(context, screenName, url, true, true, WebCustomCode.DEFAULT, true);
    }

    public static void openWeb(Context context, String screenName, String url, boolean showProgress, boolean loadDefaultRequest,
                               int customCode, boolean isAdPage) {
        // A null context or empty URL returns without recording a screen event.
        if (context == null || TextUtils.isEmpty(url)) return;
        if (!TextUtils.isEmpty(screenName)) {
            BurialStatisticsHelper.onScreen(screenName);
        }
        WebActivity.openWebActivity(context, screenName, url, showProgress, loadDefaultRequest,customCode,isAdPage);
    }

    public static void open(Context context, String url) {
        open(context, null, url);
    }

    public static void open(Context context, String screenName, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        // The "http" prefix also matches "https". A URL matching none of the three prefixes is
        // ignored without a log.
        if (url.startsWith("http")) {
            openWeb(context, screenName, url);
        } else if (url.startsWith("lbc://")) {
            // 类似flutter以及app内部跳转
            ActivityUtil.jumpByUriWithContext(context, url);
        } else if (url.startsWith("/lbc")) {
            Nav.INSTANCE.setPath(url).setContext(context).go();
        }
    }

    /**
     * 启动首页
     */
    public static void startMain(Activity activity, String data) {
        // When the main page is already alive, the call returns early and the data is not
        // delivered.
        if (LbcApplication.isMainAlive()) return;
        Bundle bundle = new Bundle();
        bundle.putString("content", data);
        // The data travels under the bundle key "content", with a slide-left transition.
        Nav.INSTANCE.setPath("/lbc/Page_MainActivity").setContext(activity).setBundle(bundle)
                .setTransition(R.anim.slide_in_left, R.anim.slide_out_left).go();
    }

    /**
     * 启动flutter页面
     */
    public static void openFlutter(Context context,String url, String loginQrcode) {
        if (context == null || TextUtils.isEmpty(url)) return;
        // Coordinates come from the cache as strings and may be null if nothing is cached.
        String longitude = CacheUtils.INSTANCE.getLongitude();
        String latitude = CacheUtils.INSTANCE.getLatitude();
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("token_id", UserHelper.getInstance().getTokenId());
        // The version code is sent as a string, e.g. 42 becomes "42".
        params.put("version_id", String.valueOf(AppModuleRouteService.getVersionCode()));
        // login_qrcode is added only when non-empty, so an absent code leaves the key out.
        if(!TextUtils.isEmpty(loginQrcode)){
            params.put("login_qrcode",loginQrcode);
        }

        // Uses the three-argument overload, so the request code is 0.
        PageRouter.openPageByUrl(context, url, params);
    }

    /**
     * Codes passed as customCode to WebActivity; the plain openWeb shortcuts use DEFAULT.
     */
    public interface WebCustomCode {
        int DEFAULT = 0;
        int SELECT_POI = 1;
        int NEW_PRESCRIPTION = 2;
    }

    public static void openChatIncomingCall(Context context, String waitPersonJson) {
        if (context == null) return;
        // Passes null as the third argument to incomingCall and starts the returned intent from
        // the given context.
        context.startActivity(ConsultAvChatActivity.incomingCall(context, waitPersonJson, null));
    }
}
