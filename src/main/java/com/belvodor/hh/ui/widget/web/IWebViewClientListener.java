/*
 * Callback contract only: each event reaches the implementer together with the WebView it came
 * from.
 */
package com.belvodor.hh.ui.widget.web;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Page-load events CusWebViewClient passes on to its owner.
 */
public interface IWebViewClientListener {
    /**
     * Error form that carries the code, description and failing URL as plain values.
     */
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);
}
