/*
 * WebViewClient for the JS-bridge web view that handles some URLs natively before normal loading.
 * shouldOverrideUrlLoading repairs stray percent signs. It then sends tel: links to the dialer
 * helper and several app or payment schemes to ActivityUtil, and passes everything else to
 * BridgeWebViewClient. Page start, finish and error callbacks run the bridge's own handling first
 * and then go to an optional listener. Instances are made only through Builder.
 */
package com.belvodor.hh.ui.widget.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.belvodor.commonsdk.utils.ActivityUtil;
import com.belvodor.utils.PhoneUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.orhanobut.logger.Logger;

public class CusWebViewClient extends BridgeWebViewClient {

    private static final String URI_SCHEME_ALIPAY = "alipay";

    private static final String URI_SCHEME_TEL = "tel:";

    private static final String URI_SCHEME_WX = "weixin";

    private Context mContext;

    private IWebViewClientListener mIWebViewClientListener;

    /**
     * Private so that construction goes through Builder; context and listener may be null.
     */
    private CusWebViewClient(BridgeWebView webView, Context context, IWebViewClientListener iWebViewClientListener) {
        super(webView);
        this.mContext = context;
        this.mIWebViewClientListener = iWebViewClientListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (TextUtils.isEmpty(url)) {
            // Empty or null URLs skip all rewriting and scheme checks.
            return super.shouldOverrideUrlLoading(webView, url);
        }
        // Replaces any "%" not followed by two hex digits with "%25". For example, "a?x=100%off"
        // becomes "a?x=100%25off", while "%20" stays as it is.
        String tempUrl = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");

        Logger.d("shouldOverrideUrlLoading url = " + tempUrl);

        // Returning true stops the WebView from loading the tel: URL itself after the dialer
        // helper has handled it.
        if (tempUrl.startsWith(URI_SCHEME_TEL)) {
            PhoneUtils.doTel(mContext, tempUrl);
            return true;
        }

        // Custom and payment schemes are handed off to ActivityUtil, and the page does not
        // navigate.
        if (hasCustomScheme(tempUrl)) {
            ActivityUtil.jumpByUriWithContext(mContext, tempUrl);
            return true;
        }

        // The rewritten URL, not the original, goes to the bridge client.
        return super.shouldOverrideUrlLoading(webView, tempUrl);
    }

    private boolean hasCustomScheme(String url) {
        return url.startsWith("hcrmb://") || url.startsWith("lbc://") || url.startsWith("jbtapp://")
               || url.startsWith(URI_SCHEME_ALIPAY) || url.startsWith(URI_SCHEME_WX);
    }

    private Context getParentContext(WebView target) {
        // Returns the parent's context when the view is attached, otherwise the WebView's own
        // context.
        ViewParent parent = target.getParent();
        if (parent != null) {
            return ((ViewGroup) parent).getContext();
        }
        return target.getContext();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The superclass runs first in each callback so the bridge's own handling stays in place
        // before the listener is told.
        super.onPageStarted(view, url, favicon);

        if (this.mIWebViewClientListener != null) {
            this.mIWebViewClientListener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (this.mIWebViewClientListener != null) {
            this.mIWebViewClientListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        if (this.mIWebViewClientListener != null) {
            this.mIWebViewClientListener.onReceivedError(view, request, error);
        }
    }

    /**
     * Older overload with an integer error code; it is forwarded in the same way as the newer one
     * so the listener sees both kinds.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        if (this.mIWebViewClientListener != null) {
            this.mIWebViewClientListener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    /**
     * Fluent setters with no checks; build passes whatever was set, including nulls.
     */
    public static final class Builder {
        private Context mContext;
        private BridgeWebView mWebView;
        private IWebViewClientListener mIWebViewClientListener;

        public Builder withWebView(BridgeWebView webView) {
            this.mWebView = webView;
            return this;
        }

        public Builder withContext(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder withWebViewClientListener(IWebViewClientListener webViewClientListener) {
            this.mIWebViewClientListener = webViewClientListener;
            return this;
        }

        public CusWebViewClient build() {
            return new CusWebViewClient(mWebView, mContext, mIWebViewClientListener);
        }
    }

}
