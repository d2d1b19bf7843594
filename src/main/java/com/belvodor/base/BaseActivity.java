/*
 * Base class of MVP activities. The presenter is injected before super.onCreate, the activity is
 * registered with the event bus in onCreate and unregistered in onDestroy, and each resume reports
 * the screen to the statistics helper. It also implements IView for the presenter. Loading is
 * shown in one lazily built dialog, and errors are logged and then turned into a short message
 * that depends on the exception type.
 */
package com.belvodor.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belvodor.app.BaseApplication;
import com.belvodor.commonsdk.utils.BurialStatisticsHelper;
import com.belvodor.di.component.AppComponent;
import com.belvodor.utils.AtomsUtils;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Injects the screen (setupActivityComponent) before its content exists, keeps it registered on
 * the event bus while it lives, and implements IView for its presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements IView {
    /**
     * Filled only when a subclass overrides setupActivityComponent and injects itself; otherwise
     * it stays null.
     */
    @Inject
    protected P mPresenter;
    private Dialog mLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so mPresenter is set before any code triggered by
        // super.onCreate. Fails with a ClassCastException if the application is not a
        // BaseApplication.
        setupActivityComponent(((BaseApplication) getApplication()).getAppComponent());
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing by default, which leaves mPresenter null.
     */
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so returning to this screen from another one is reported again.
        BurialStatisticsHelper.onScreen(getClass(), getName());
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy, while the activity window still
        // exists.
        EventBus.getDefault().unregister(this);
        hideLoading();
        super.onDestroy();
    }

    /**
     * Subclasses can override this to report a different screen name to the statistics helper.
     */
    public String getName() {
        return getClass().getSimpleName();
    }

    public void killMyself() {
        finish();
    }

    /**
     * A query parameter of the Intent's data uri (e.g. tab of lbc://main?tab=1), or null.
     */
    @Nullable
    public String getUriParam(String key) {
        Uri data = getIntent().getData();
        // getQueryParameter throws on opaque URIs such as mailto:x, so those return null, as does
        // a missing data URI.
        return data == null || !data.isHierarchical() ? null : data.getQueryParameter(key);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and then reused by later calls.
        if (mLoading == null) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
            mLoading = dialog;
        }
        // Nothing is shown while the activity is finishing or when the dialog is already up.
        if (!isFinishing() && !mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        AtomsUtils.makeText(this, message);
    }

    @Override
    public void handleThrowableError(Throwable throwable) {
        Timber.e(throwable);
        showMessage(errorMessage(throwable));
    }

    /**
     * Picks the message from the exception type. Any other type, including wrapped causes, falls
     * through to the unknown-error text.
     */
    private static String errorMessage(Throwable t) {
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (t instanceof HttpException) {
            int code = ((HttpException) t).code();
            // 500 and above is checked first; for example 502 gives the server-error text, 404 and
            // 403 get their own texts, and 400 gives the generic text with "(400)".
            return code >= 500 ? "服务器发生错误" : code == 404 ? "请求地址不存在" : code == 403 ? "请求被服务器拒绝" : "请求失败(" + code + ")";
        } else if (t instanceof JsonParseException || t instanceof JSONException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
