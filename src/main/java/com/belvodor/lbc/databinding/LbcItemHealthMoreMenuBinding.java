/*
 * Binds lbc_item_health_more_menu, a ConstraintLayout root with an icon image, a title text and a
 * plain divider-style View. inflate produces the view tree and hands it to bind. bind resolves the
 * three children in a fixed order and constructs the binding only when all three exist. The first
 * absent id ends the search and is raised as a NullPointerException naming that id.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

/**
 * From File: LbcItemHealthMoreMenuBinding.java
 */
public final class LbcItemHealthMoreMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Typed as plain View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View vLine;

    /**
     * Arguments arrive in the same order bind looks the children up.
     */
    private LbcItemHealthMoreMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LbcItemHealthMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params; the caller attaches it later if
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbcItemHealthMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned root is always the item's ConstraintLayout;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lbc_item_health_more_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbcItemHealthMoreMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Order is iv_icon, tv_title, v_line; if both tv_title and v_line are missing, only
        // tv_title is reported.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null views.
            return new LbcItemHealthMoreMenuBinding((ConstraintLayout) rootView, ivIcon, tvTitle,
                    vLine);
        }
        // getResourceName turns the int id into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
