package com.belvodor.hh.ui.widget.web;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Full-screen video of a page: the owner shows the custom view and hides it again.
 */
public interface OnVideoPlayListener {
    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    boolean isFullScreen();
}
