/*
 * Binds lbc_item_flow_tag, whose root is itself a TextView with no child views. bind therefore
 * does no id lookups: it checks the view for null and casts it. inflate creates the view,
 * optionally attaches it, and routes through the same bind.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

/**
 * From File: LbcItemFlowTagBinding.java
 */
public final class LbcItemFlowTagBinding implements ViewBinding {
    /**
     * The root is the only view held, so getRoot is how callers reach the tag text.
     */
    @NonNull
    private final TextView rootView;

    private LbcItemFlowTagBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LbcItemFlowTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbcItemFlowTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // An attach request with a null parent fails at addView, since the inflater never attaches
        // on its own.
        View root = inflater.inflate(R.layout.lbc_item_flow_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbcItemFlowTagBinding bind(@NonNull View rootView) {
        // The only check bind makes; a null root is reported as "rootView" rather than by a
        // resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any non-TextView root throws ClassCastException here.
        return new LbcItemFlowTagBinding((TextView) rootView);
    }
}
