package com.belvodor.hh.ui.widget.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Progress, title and file-chooser events CusWebChromeClient passes on to its owner. The
 * openFileChooser forms are the pre-Lollipop ones; onShowFileChooser is the current one.
 */
public interface IWebChromeClientListener {
    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);

    void openFileChooser(ValueCallback<Uri> uploadMsg);

    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

    void openFileChooser(ValueCallback uploadMsg, String acceptType);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams fileChooserParams);
}
