/*
 * Fragment base that builds its view from a ViewBinding. onCreateView hands itself, this base
 * class, the inflater and the container to BaseEbVbActivity.inflateBinding, keeps the resulting
 * binding and returns its root. Subclasses reach the views through getV(), which returns null
 * until onCreateView has run.
 */
package com.belvodor.hh.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodor.base.BaseFragment;
import com.belvodor.base.IPresenter;
import com.belvodor.di.component.AppComponent;
import com.belvodor.hh.ui.activity.BaseEbVbActivity;

/**
 * A fragment whose view is the ViewBinding VB named by its second type argument.
 */
public abstract class BaseEbVbFragment<T extends IPresenter<?>, VB extends ViewBinding> extends BaseFragment<T> {
    private VB v;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = BaseEbVbActivity.inflateBinding(this, BaseEbVbFragment.class, inflater, container);
        return v.getRoot();
    }

    public VB getV() {
        return v;
    }

    /**
     * Redeclared abstract here, so each concrete subclass must implement it.
     */
    @Override
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);
}
