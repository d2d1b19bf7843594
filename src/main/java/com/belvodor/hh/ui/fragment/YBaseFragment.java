/*
 * Fragment base that inflates the layout from getLayoutId() and binds the annotated fields with
 * ButterKnife. It keeps the Unbinder so that onDestroyView can release those bindings before the
 * view goes away.
 */
package com.belvodor.hh.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvodor.base.BaseFragment;
import com.belvodor.base.IPresenter;

/**
 * A fragment whose view is getLayoutId() bound with ButterKnife.
 */
public abstract class YBaseFragment<P extends IPresenter> extends BaseFragment<P> implements View.OnClickListener {
    private Unbinder mUnbinder;

    /**
     * Layout resource to inflate; it is inflated against the container without being attached to
     * it.
     */
    protected abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound view references while the view still exists;
        // mUnbinder comes from onCreateView.
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
