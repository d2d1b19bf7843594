/*
 * WebChromeClient built through its Builder that forwards events to two optional listeners.
 * Progress and title changes always run the base implementation and then notify
 * IWebChromeClientListener. The file-chooser entry points go to that listener when it is present,
 * and onShowFileChooser falls back to the base result when it is not. Showing and hiding
 * full-screen video go to OnVideoPlayListener instead of the base behaviour when that listener is
 * set.
 */
package com.belvodor.hh.ui.widget.web;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes progress, title, file-chooser and full-screen video events to the listeners given to the
 * Builder; either listener may be null.
 */
public class CusWebChromeClient extends WebChromeClient {

    /**
     * Either listener may be null, so each forwarding method checks its listener before use.
     */
    private final IWebChromeClientListener mIWebChromeClientListener;

    private final OnVideoPlayListener mOnVideoPlayListener;

    private CusWebChromeClient(IWebChromeClientListener webChromeClientListener, OnVideoPlayListener onVideoPlayListener) {
        this.mIWebChromeClientListener = webChromeClientListener;
        this.mOnVideoPlayListener = onVideoPlayListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mIWebChromeClientListener != null) {
            mIWebChromeClientListener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mIWebChromeClientListener != null) {
            mIWebChromeClientListener.onReceivedTitle(view, title);
        }
    }

    // The three openFileChooser forms are hidden WebChromeClient callbacks of Android 3.0 - 4.4.
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        if (mIWebChromeClientListener != null) {
            mIWebChromeClientListener.openFileChooser(uploadMsg);
        }
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        if (mIWebChromeClientListener != null) {
            mIWebChromeClientListener.openFileChooser(uploadMsg, acceptType);
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mIWebChromeClientListener != null) {
            mIWebChromeClientListener.openFileChooser(uploadMsg, acceptType, capture);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The listener's return value tells the WebView whether it will answer filePathCallback;
        // returning true obliges it to call the callback later, with null to cancel. Without a
        // listener the base result is returned.
        if (mIWebChromeClientListener != null) {
            return mIWebChromeClientListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // With a listener set the base method is skipped, so that listener alone must place the
        // full-screen view and later call callback.onCustomViewHidden().
        if (mOnVideoPlayListener != null) {
            mOnVideoPlayListener.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        // Mirrors onShowCustomView: the listener that showed the full-screen view is the one that
        // must remove it.
        if (mOnVideoPlayListener != null) {
            mOnVideoPlayListener.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * Each build() makes a new client from the listeners set so far; a listener never set stays
     * null.
     */
    public static final class Builder {
        private IWebChromeClientListener mIWebChromeClientListener;
        private OnVideoPlayListener mOnVideoPlayListener;

        public Builder withWebChromeClientListener(IWebChromeClientListener webChromeClientListener) {
            this.mIWebChromeClientListener = webChromeClientListener;
            return this;
        }

        public Builder withOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
            this.mOnVideoPlayListener = onVideoPlayListener;
            return this;
        }

        public CusWebChromeClient build() {
            return new CusWebChromeClient(mIWebChromeClientListener, mOnVideoPlayListener);
        }
    }
}
