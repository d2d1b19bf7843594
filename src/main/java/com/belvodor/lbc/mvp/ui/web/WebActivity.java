/*
 * Opens a web page inside a WebFragment hosted by this activity. Callers use openWebActivity,
 * which packs title, url and display flags into route extras. initData reads those extras back,
 * adds the token and location query parameters when asked, and attaches the fragment once. The
 * attached WebFragment is remembered as a ToFragmentListener so that the back key goes to it
 * first.
 */
package com.belvodor.lbc.mvp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodor.commonsdk.router.interceptor.LoginNavigationCallbackImpl;
import com.belvodor.commonsdk.utils.ActivityUtil;
import com.belvodor.di.component.AppComponent;
import com.belvodor.hh.ui.activity.HBaseActivity;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.CacheUtils;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.listener.ToFragmentListener;

import timber.log.Timber;

@Route(path = "/lbc/Page_WebActivity")
public class WebActivity extends HBaseActivity {
    public static final String EXTRA_NEED_AUTH = "need_auth";

    private ToFragmentListener mFragmentListener;

    /**
     * Left empty, so nothing is injected into this activity itself.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Shortcut with fixed defaults: no async title, title bar shown, custom code 0, and no auth
     * parameters.
     */
    public static void openWebActivity(Context context, String title, String url) {
        openWebActivity(context, title, url, false, true, 0, false);
    }

    public static void openWebActivity(Context context, String title, String url,
                                       boolean asyncTitle, boolean showTitleBar,
                                       int customCode, boolean needAuth) {
        // NEW_TASK lets a non-activity context start the page. The extra keys here must match the
        // ones read back in initData.
        ARouter.getInstance()
                .build("/lbc/Page_WebActivity")
                .withBoolean("async_title", asyncTitle)
                .withBoolean("show_title_bar", showTitleBar)
                .withBoolean(EXTRA_NEED_AUTH, needAuth)
                .withString("title", title)
                .withString("url", url)
                .withInt("custom_code", customCode)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context, new LoginNavigationCallbackImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lbc_activity_common_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // An absent extra falls back to the default given here: false for the booleans and 0 for
        // custom_code.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        boolean asyncTitle = getIntent().getBooleanExtra("async_title", false);
        boolean showTitleBar = getIntent().getBooleanExtra("show_title_bar", false);
        int customCode = getIntent().getIntExtra("custom_code", 0);
        boolean needAuth = getIntent().getBooleanExtra(EXTRA_NEED_AUTH, false);
        url = getNewUrl(needAuth, url);
        // After recreation the container may already hold the fragment, and it is reused so a
        // second copy is not added. Only a fresh fragment receives the rewritten url.
        WebFragment fragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment == null) {
            fragment = WebFragment.newInstance(url, title, asyncTitle, showTitleBar, customCode);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragmentContainer);
        }

    }

    /**
     * 给URL添加后缀
     *
     * @param needAuth 是否认证
     * @param url      原URL
     * @return 添加后缀后的url
     */
    private String getNewUrl(boolean needAuth, String url) {
        // Empty or null urls, and any url without the fixed shop prefix, come back unchanged.
        if (TextUtils.isEmpty(url)) return url;
        if (useOriginUrl(url)) return url;
        if (needAuth) {
            String token = UserHelper.getInstance().getTokenId();
            // The separator depends on whether a query already exists. A url with "?x=1" becomes
            // "?x=1&token=T", and one without becomes "?token=T".
            url += url.contains("?") ? "&" : "?";
            url += "token=" + token;

            String lo = CacheUtils.INSTANCE.getLongitude();
            String la = CacheUtils.INSTANCE.getLatitude();
            // Coordinates are added only when both are non-empty. They always follow the token, so
            // "&" is the right joiner.
            if (!TextUtils.isEmpty(lo) && !TextUtils.isEmpty(la)) {
                url += "&longitude=" + lo + "&latitude=" + la;
            }
        }
        return url;
    }

    /**
     * 是否使用原URL
     *
     * @param url url
     * @return true-原URL，false-添加后缀
     */
    private boolean useOriginUrl(String url) {
        // True means the url is left alone, which holds for every url that does not begin with the
        // fixed prefix.
        return !url.startsWith("https://m.shop.example/");
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // A cast failure is logged rather than thrown, so attaching still reaches super.
        try {
            if (fragment instanceof WebFragment) {
                mFragmentListener = (ToFragmentListener) fragment;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        super.onAttachFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // Once a listener exists, the fragment handles back completely and super is skipped, so
        // the activity closes only if the fragment makes that happen.
        if (mFragmentListener != null) {
            mFragmentListener.onActivityBackPressed();
            return;
        }
        super.onBackPressed();
    }

}
