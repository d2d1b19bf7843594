/*
 * Binds lbc_item_comment_label, a ConstraintLayout root holding one AppCompatTextView label.
 * inflate creates the view tree, optionally adds it to a parent, then passes it to bind. bind
 * resolves the single child by id and either returns the binding or throws naming the missing id.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

/**
 * From File: LbcItemCommentLabelBinding.java
 */
public final class LbcItemCommentLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child the binding holds; it is guaranteed non-null because bind refuses to
     * construct without it.
     */
    @NonNull
    public final AppCompatTextView tvLabel;

    private LbcItemCommentLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LbcItemCommentLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbcItemCommentLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here; attaching happens below and needs a non-null
        // parent when requested.
        View root = inflater.inflate(R.layout.lbc_item_comment_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbcItemCommentLabelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With a single lookup, a break here always means tv_label was absent.
        missingId: {
            id = R.id.tv_label;
            AppCompatTextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new LbcItemCommentLabelBinding((ConstraintLayout) rootView, tvLabel);
        }
        // Resolves the failed id to its resource name so the exception message reads like the id
        // written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
