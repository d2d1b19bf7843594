/*
 * WebView built on the JS bridge with a preset configuration. Every constructor passes the context
 * through a fix applied on API 21 and 22, and then init sets JavaScript, zoom, storage, caching,
 * user-agent and focus settings. The two overloaded setters wrap plain listener interfaces in this
 * package's custom Chrome and view clients and install them. Static helpers classify URLs as
 * http(s) or as error pages.
 */
package com.belvodor.hh.ui.widget.web;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Des: 功能加强 WebView
 *
 */
public class FunctionalWebView extends BridgeWebView {
    /**
     * Package-private so the listeners set below stay reachable from within the package.
     */
    IWebChromeClientListener mIWebChromeClientListener;
    IWebViewClientListener mIWebViewClientListener;
    private OnVideoPlayListener mOnVideoPlayListener;

    public FunctionalWebView(Context context) {
        // Each constructor delegates down to the three-argument one, which applies getFixedContext
        // again before init.
        this(getFixedContext(context), null);
    }

    public FunctionalWebView(Context context, AttributeSet attrs) {
        this(getFixedContext(context), attrs, 0);
    }

    public FunctionalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        init(getFixedContext(context));

    }

    private static Context getFixedContext(Context context) {
        // only for Lollipop (API 21 and 22)
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // On API 21 and 22 only, the context is wrapped by createConfigurationContext with an
            // empty Configuration; other versions get the context back unchanged.
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }

    private void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setBlockNetworkImage(false);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists from API 21, hence the guard.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        getSettings().setSupportMultipleWindows(true);

        //禁用软件隐藏API访问
        removeJavascriptInterface("searchBoxJavaBridge_");
        // Removes the other two named bridge interfaces alongside searchBoxJavaBridge_.
        removeJavascriptInterface("accessibilityTraversal");
        removeJavascriptInterface("accessibility");

        //允许WebView使用File协议
        getSettings().setAllowFileAccess(true);
        getSettings().setDatabaseEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Turns off HTTP caching, so every load goes to the network.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends to the default agent, giving "<default UA>;allowCheckMethod;".
        getSettings().setUserAgentString(getSettings().getUserAgentString() + ";allowCheckMethod;");
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is switched on only when the app's manifest marks it debuggable.
            setWebContentsDebuggingEnabled(
                    (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);

        setFocusable(true);
        setFocusableInTouchMode(true);
        // Asks for focus both normally and from touch so the page can take keyboard input right
        // away.
        requestFocus();
        requestFocusFromTouch();
    }




    /**
     * Overload that takes plain listeners, wraps them in a CusWebChromeClient, and installs it
     * through the platform setter.
     */
    public void setWebChromeClient(IWebChromeClientListener webChromeClientListener,
                                   OnVideoPlayListener onVideoPlayListener) {
        this.mIWebChromeClientListener = webChromeClientListener;
        this.mOnVideoPlayListener = onVideoPlayListener;
        CusWebChromeClient cusWebChromeClient = new CusWebChromeClient.Builder()
                .withWebChromeClientListener(this.mIWebChromeClientListener)
                .withOnVideoPlayListener(this.mOnVideoPlayListener).build();
        setWebChromeClient(cusWebChromeClient);
    }

    /**
     * Returns the video listener given to the latest setWebChromeClient call, or null before one.
     */
    public OnVideoPlayListener getOnVideoPlayListener() {
        return mOnVideoPlayListener;
    }


    public void setWebViewClient(IWebViewClientListener webViewClientListener) {
        this.mIWebViewClientListener = webViewClientListener;
        // Uses this view's own context and instance, so only the listener comes from the caller.
        CusWebViewClient cusWebViewClient =
                new CusWebViewClient.Builder()
                        .withContext(this.getContext())
                        .withWebView(this)
                        .withWebViewClientListener(this.mIWebViewClientListener)
                        .build();
        setWebViewClient(cusWebViewClient);
    }

    /**
     * 是否http协议
     */
    public static boolean isHttpScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https");
    }


    /**
     * 是否错误页面
     */
    public static boolean isErrorPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Matches anywhere in the URL, and only "error" is case-insensitive. For example,
        // "/item/14045" gives true because it contains "404".
        return url.toLowerCase().contains("error") ||
               url.contains("404") || url.contains("网页无法打开");
    }

}
