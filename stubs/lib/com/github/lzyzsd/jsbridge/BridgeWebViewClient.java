// Stand-in for JsBridge (lzyzsd): routes the bridge's yy:// URLs to the BridgeWebView and injects the page-side bridge when a page finishes.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    private BridgeWebView bridge(WebView view) {
        return webView != null ? webView : view instanceof BridgeWebView ? (BridgeWebView) view : null;
    }

    /** yy://return/... carries the page's fetched queue; any other yy:// URL says the page has queued messages. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        BridgeWebView bridge = bridge(view);
        if (bridge == null || url == null || !url.startsWith(BridgeWebView.SCHEME)) return super.shouldOverrideUrlLoading(view, url);
        if (url.startsWith(BridgeWebView.RETURN_DATA)) bridge.handlerReturnData(url);
        else bridge.flushMessageQueue();
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BridgeWebView bridge = bridge(view);
        if (bridge != null) bridge.onBridgePageFinished();
    }
}
