/*
 * Consent dialog that loads a URL into a FunctionalWebView inside an AlertDialog. The positive
 * button runs the agree callback and the negative button finishes the owning activity. The page's
 * loading progress drives the clpb indicator, and its title replaces tvTitle unless
 * FunctionalWebView classes it as an error page.
 */
package com.belvodor.hh.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belvodor.hh.ui.databinding.HhDialogPrivacyBinding;
import com.belvodor.hh.ui.widget.web.FunctionalWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the user agreement / privacy page and asks for consent. Agree runs the listener; disagree
 * closes the activity, since the app cannot be used without consent. Back does not close it.
 */
public class PrivacyDialog extends AlertDialog {

    private Function0<Unit> mOnAgreeListener;

    public PrivacyDialog(Activity activity, String url, String userAgent) {
        super(activity);
        HhDialogPrivacyBinding binding = HhDialogPrivacyBinding.inflate(LayoutInflater.from(activity));
        setView(binding.getRoot());
        setCancelable(false);
        // The agree callback is read at click time, so setOnclickListener may be called after
        // construction.
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> {
            if (mOnAgreeListener != null) mOnAgreeListener.invoke();
        });
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> activity.finish());

        FunctionalWebView webView = binding.webPrivacy;
        WebSettings settings = webView.getSettings();
        // The given suffix is appended directly to the WebView's default user agent with no
        // separator, so the caller must include any leading space.
        settings.setUserAgentString(settings.getUserAgentString() + userAgent);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.clpb.setProgress(newProgress);
                // At 100 the indicator hides; any lower value shows it again, so a new load brings
                // it back.
                if (newProgress >= 100) {
                    binding.clpb.hide();
                } else {
                    binding.clpb.show();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles and error-page titles leave the previous title in place.
                if (!TextUtils.isEmpty(title) && !FunctionalWebView.isErrorPage(title)) {
                    binding.tvTitle.setText(title);
                }
            }
        });
        webView.loadUrl(url);
    }

    public void setOnclickListener(Function0<Unit> onAgreeListener) {
        this.mOnAgreeListener = onAgreeListener;
    }
}
