/*
 * Base class of MVP dialog fragments, following the same order as BaseFragment. The presenter is
 * injected before super.onCreate, the view comes from getLayoutId and is bound with ButterKnife,
 * initData runs once the view exists, and the binding is released in onDestroyView. Loading and
 * error calls go to the hosting activity through BaseFragment.host, while messages are shown
 * directly as long as a context is available.
 */
package com.belvodor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodor.app.BaseApplication;
import com.belvodor.di.component.AppComponent;
import com.belvodor.utils.AtomsUtils;

import javax.inject.Inject;

/**
 * A DialogFragment screen: injected (setupFragmentComponent) before its view, content from
 * getLayoutId() with ButterKnife, then initData. IView calls go to the hosting activity.
 */
public abstract class BaseDialogFragment<P extends IPresenter> extends DialogFragment implements IView {
    @Inject
    protected P mPresenter;
    /**
     * Set in onCreateView and released in onDestroyView, so it belongs to one view instance at a
     * time.
     */
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the presenter exists before restored state is handled.
        // The activity's application must be a BaseApplication.
        setupFragmentComponent(((BaseApplication) requireActivity().getApplication()).getAppComponent());
        super.onCreate(savedInstanceState);
    }

    /**
     * Abstract here, unlike BaseFragment, so every dialog fragment must decide how it is injected.
     */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    protected abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife has bound the fields, so initData can use the bound views.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, so the fragment keeps no references to the
        // destroyed view.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        // A detached fragment, or an activity that does not implement IView, makes this a no-op.
        IView host = BaseFragment.host(this);
        if (host != null) {
            host.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        IView host = BaseFragment.host(this);
        if (host != null) {
            host.hideLoading();
        }
    }

    @Override
    public void showMessage(String message) {
        // getContext is null once the fragment is detached; in that case the message is dropped.
        if (getContext() != null) {
            AtomsUtils.makeText(getContext(), message);
        }
    }

    @Override
    public void handleThrowableError(Throwable throwable) {
        IView host = BaseFragment.host(this);
        if (host != null) {
            host.handleThrowableError(throwable);
        }
    }
}
