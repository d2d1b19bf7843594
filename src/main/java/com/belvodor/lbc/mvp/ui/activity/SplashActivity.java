/*
 * Runs the launch screen: it first asks the presenter for the privacy protocol link and shows a
 * consent dialog when that protocol is newer than the last one accepted. After consent or skip, it
 * requests permissions through the presenter, then runs a short countdown before leaving for
 * either the welcome page (first run) or the main page. The countdown subscription lives in a
 * lazily created CompositeDisposable that onDestroy disposes.
 */
package com.belvodor.lbc.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvodor.commonsdk.ext.ImageViewExtKt;
import com.belvodor.commonsdk.utils.RouterNav;
import com.belvodor.di.component.AppComponent;
import com.belvodor.hh.ui.activity.HBaseActivity;
import com.belvodor.hh.ui.dialog.PrivacyDialog;
import com.belvodor.hh.ui.widget.SkinTextView;
import com.belvodor.lbc.R;
import com.belvodor.lbc.di.component.DaggerSplashComponent;
import com.belvodor.lbc.mvp.contract.SplashContract;
import com.belvodor.lbc.mvp.presenter.SplashPresenter;
import com.belvodor.utils.DataHelper;
import com.belvodor.utils.DeviceUtils;
import com.belvodor.utils.RxUtils;
import com.belvodor.utils.UrlEncoderUtils;
import com.belvodor.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SplashActivity extends HBaseActivity<SplashPresenter>
        implements SplashContract.View {
    public static Intent start(Context ctx) {
        return new Intent(ctx, SplashActivity.class);
    }

    /**
     * Key under which saved fragment state is stored in the instance-state bundle; removing it
     * keeps fragments from being restored into this screen.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    /**
     * Created on first use by addObservable, so it stays null if no countdown ever starts.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(isOwnApp()){
            ImageViewExtKt.loadImage(vIvSplash, null, R.drawable.lbc_ic_common_splash);
        }
        mPresenter.getProtocol();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The key is removed before super.onCreate so the framework never sees the saved fragment
        // state.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Removal happens after super.onSaveInstanceState because the key is only present once the
        // superclass has written it.
        if (clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }
    @Override
    public Activity getActivity() {
        return this;
    }
    @Override
    public String getName() {
        return "启动页";
    }
    /**
     * Both onCreate and onSaveInstanceState consult this, so an override returning false keeps
     * fragment state intact.
     */
    protected boolean clearFragmentsTag() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.lbc_activity_splash;
    }

    /***************************************   自定义部分  ******/
    @BindView(R.id.iv_splash_full)
    ImageView vIvSplashFull;
    @BindView(R.id.iv_splash)
    ImageView vIvSplash;
    @BindView(R.id.tv_store_name)
    SkinTextView vTvStoreName;
    @BindView(R.id.tv_store_desc)
    TextView vTvStoreDesc;
    @BindView(R.id.view_custom_store_info)
    View vViewCustomStoreInfo;
    @BindView(R.id.tv_skip_time)
    TextView vTvSkipTime;
    @BindView(R.id.view_skip)
    LinearLayout vViewSkip;

    private void initLogic() {
        mPresenter.obtainPermission();

    }

    /**
     * 定时前往主页
     */
    private void enterAfterDelay() {
        ViewUtils.show(vViewSkip);
        // interval emits 0, 1, 2 one second apart and the map turns them into 2, 1, 0; take(3)
        // stops there. At 1s and 2s the label shows "2秒" and "1秒", and at 3s the value 0 triggers
        // gotoNext.
        addObservable(Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtils.applySchedulers())
                .map(aLong -> 2 - aLong)
                .take(3)
                .subscribe(num -> {
                    if (num > 0) {
                        Timber.d("倒数:%s", num);
                        ViewUtils.text(vTvSkipTime, String.valueOf(num) + "秒");
                    } else if (num == 0L) {
                        gotoNext(false);
                    }
                }));
    }

    private void gotoNext(boolean isImgAd) {
        // The flag is written before the welcome page opens, so the welcome page appears only on
        // the first pass through here and later launches route straight to the main page.
        boolean validWelcome = DataHelper.getBoolSF(getActivity(), "welcome_v1");
        if (isOwnApp() && !validWelcome) {
            DataHelper.setBoolSF(getActivity(), "welcome_v1", true);

            startActivity(new Intent(this, WelcomeActivity.class));
        } else {
            RouterNav.go(getActivity(), "/lbc/Page_MainActivity", R.anim.slide_in_left, R.anim.slide_out_left);
        }
        // Finishing in both branches removes the splash screen from the back stack.
        finish();
    }


    /**
     * Collects subscriptions so onDestroy can dispose them; without that, a countdown still
     * running after destroy would call gotoNext on a finished activity.
     */
    private void addObservable(Disposable mObservable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(mObservable);
    }

    @Override
    protected void onDestroy() {
        if(mCompositeDisposable != null){
            mCompositeDisposable.dispose();
        }
        getWindow().setBackgroundDrawable(null);
        super.onDestroy();
    }

    @OnClick(R.id.view_skip)
    public void onViewClicked() {
        gotoNext(false);
    }

    @OnClick(R.id.iv_splash)
    public void onIvSplashViewClicked() {
        gotoNext(true);
    }

    @Override
    public void onUpdateStartProtocol(String link) {
        // An empty link means no protocol to confirm, so startup goes straight to the permission
        // step.
        if(TextUtils.isEmpty(link)) {
            initLogic();
        }else {
            String strModifiedDate = DataHelper.getStringSF(getActivity(), "protocols_modified_date");
            String latestDate = UrlEncoderUtils.getQueryParam(link, "modifiedDate");
            // With no stored date the user has never accepted, so the dialog is always shown.
            if(TextUtils.isEmpty(strModifiedDate)) {
                showProtocolDialog(link, latestDate);
            }else {
                try {
                    // Dates are compared as numbers: saved "100" and server "120" shows the
                    // dialog, while an equal or older server value skips it. If either string
                    // fails to parse, the exception path continues startup without the dialog.
                    long savedDate = Long.parseLong(strModifiedDate);
                    long dateFromServer = Long.parseLong(latestDate);
                    if(dateFromServer > savedDate) {
                        showProtocolDialog(link, latestDate);
                    }else {
                        initLogic();
                    }
                }catch (Exception e) {
                    initLogic();
                }
            }
        }

    }

    @Override
    public void onSuccessObtainedPermission() {
        // The branch for other apps leaves immediately without the countdown.
        if (!isOwnApp()) {
            gotoNext(false);
        } else {
            enterAfterDelay();
        }
    }

    private void showProtocolDialog(String link, String modifiedDate) {
        String userAgent = "lbcApp Android/" + DeviceUtils.getVersionCode(getActivity());
        PrivacyDialog startProtocol = new PrivacyDialog(this, link, userAgent);
        // Accepting saves the server's date so the same protocol is not asked again, then
        // continues startup before dismissing; the listener returns null as its result.
        startProtocol.setOnclickListener(() -> {
            DataHelper.setStringSF(getActivity(), "protocols_modified_date", modifiedDate);
            initLogic();
            startProtocol.dismiss();
            return null;
        });
        startProtocol.show();
    }
    /**
     * Every branch that checks this takes the own-app path: splash image, countdown and welcome
     * page.
     */
    private boolean isOwnApp() {
        return true;
    }
}
