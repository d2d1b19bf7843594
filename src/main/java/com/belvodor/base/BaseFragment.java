/*
 * Base class of MVP fragments. The presenter is injected before super.onCreate, initData runs
 * after the view is created, and the fragment stays on the event bus from onCreate to onDestroy.
 * Visibility follows resume, pause and hide changes through dispatchVisible, which only acts when
 * the state really changes. The statistics screen report goes out on each switch to visible. IView
 * calls go to the hosting activity when it implements IView.
 */
package com.belvodor.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belvodor.app.BaseApplication;
import com.belvodor.commonsdk.utils.BurialStatisticsHelper;
import com.belvodor.di.component.AppComponent;
import com.belvodor.utils.AtomsUtils;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Injects the fragment (setupFragmentComponent) before its view exists, calls initData once the
 * view is there, keeps it on the event bus while it lives and tracks whether it is showing:
 * resumed and not hidden. IView calls go to the hosting activity.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView {
    @Inject
    protected P mPresenter;
    /**
     * True from onVisible until onInvisible; dispatchVisible compares against it to skip repeated
     * calls.
     */
    private boolean mShowing;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The injection needs the activity, which is attached before onCreate; the application
        // must be a BaseApplication.
        setupFragmentComponent(((BaseApplication) requireActivity().getApplication()).getAppComponent());
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing by default, which leaves mPresenter null.
     */
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden does not count as showing; onHiddenChanged reports it
        // later.
        if (!isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause always reports invisible, and the call does nothing if the fragment was already
        // invisible.
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide or show changes while not resumed are ignored; the next onResume checks isHidden
        // again.
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void dispatchVisible(boolean visible) {
        // For example, onResume followed by onHiddenChanged(false) calls onVisible only once,
        // because the second call finds mShowing already true.
        if (visible != mShowing) {
            if (visible) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    /**
     * Overrides must call super, or mShowing stays false and the screen is not reported.
     */
    public void onVisible() {
        mShowing = true;
        BurialStatisticsHelper.onScreen(getClass(), getName());
    }

    public void onInvisible() {
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    /**
     * Opens the activity so that its result comes back to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment rather than to the activity.
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    @Nullable
    static IView host(Fragment fragment) {
        // Package-private so BaseDialogFragment can share it. Returns null when the fragment is
        // detached or the activity does not implement IView.
        return fragment.getActivity() instanceof IView ? (IView) fragment.getActivity() : null;
    }

    @Override
    public void showLoading() {
        IView host = host(this);
        if (host != null) {
            host.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        IView host = host(this);
        if (host != null) {
            host.hideLoading();
        }
    }

    @Override
    public void showMessage(String message) {
        // getContext is null after detach; in that case the message is dropped.
        if (getContext() != null) {
            AtomsUtils.makeText(getContext(), message);
        }
    }

    @Override
    public void handleThrowableError(Throwable throwable) {
        IView host = host(this);
        if (host != null) {
            host.handleThrowableError(throwable);
        }
    }
}
