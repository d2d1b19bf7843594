/*
 * Gives a screen its content from the ViewBinding named as its second type argument, with no
 * layout id to declare. onCreate inflates that binding by reflection, sets its root as content,
 * then calls initData, which applies the theme status-bar colour only when isNeedSetStatusBar
 * returns true. inflateBinding is static, so other hosts can reuse it with their own base class.
 */
package com.belvodor.hh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodor.base.BaseActivity;
import com.belvodor.base.IPresenter;
import com.belvodor.di.component.AppComponent;
import com.belvodor.hh.ui.R;
import com.belvodor.utils.StatusBarUtil;
import com.belvodor.utils.ViewUtils;

import java.lang.reflect.ParameterizedType;

/**
 * A screen whose content is the ViewBinding VB named by its second type argument.
 */
public abstract class BaseEbVbActivity<T extends IPresenter<?>, VB extends ViewBinding> extends BaseActivity<T> {
    protected Context mContext;
    private VB v;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // It is assigned before super.onCreate, so it is already set while the base class's
        // onCreate runs.
        mContext = this;
        super.onCreate(savedInstanceState);
        v = inflateBinding(this, BaseEbVbActivity.class, getLayoutInflater(), null);
        setContentView(v.getRoot());
        // initData runs after setContentView, so overrides can reach views through getV().
        initData(savedInstanceState);
    }

    public VB getV() {
        return v;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public void initData(@Nullable Bundle savedInstanceState) {
        if (isNeedSetStatusBar()) {
            setStatusBar();
        }
    }

    public boolean isNeedSetStatusBar() {
        return false;
    }

    public void setStatusBar() {
        StatusBarUtil.setColor(this, ViewUtils.getColor(this, R.color.theme_color_primary), 0);
    }

    /**
     * Inflates the ViewBinding class given as second type argument where owner's class extends
     * base, through its static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateBinding(Object owner, Class<?> base, LayoutInflater inflater, @Nullable ViewGroup parent) {
        Class<?> cls = owner.getClass();
        // The owner must extend base; otherwise the walk passes Object, reaches null and throws.
        // Example: Bar extends Foo, and Foo extends BaseEbVbActivity<P, FooBinding>. The walk
        // stops at Foo.
        while (cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        // Index 1 is VB. The direct subclass must name a concrete binding class; a type variable
        // there fails the cast to Class.
        Class<?> binding = (Class<?>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            // The static inflate is invoked with a null receiver and attachToParent false, so the
            // root is never added to parent here.
            return (VB) binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + binding, e);
        }
    }
}
