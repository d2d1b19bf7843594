/*
 * Binds lbc_item_home_family_remind_single, a ConstraintLayout root with one notice text view.
 * inflate builds the view tree, attaches it only on request, and calls bind. bind finds the notice
 * view by id and either constructs the binding or throws a NullPointerException naming the missing
 * id.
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
 * From File: LbcItemHomeFamilyRemindSingleBinding.java
 */
public final class LbcItemHomeFamilyRemindSingleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Sole child reference; bind's check guarantees it is non-null whenever a binding exists.
     */
    @NonNull
    public final AppCompatTextView tvNoticeSingle;

    /**
     * Private, so instances come only from bind after its lookup succeeds.
     */
    private LbcItemHomeFamilyRemindSingleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvNoticeSingle) {
        this.rootView = rootView;
        this.tvNoticeSingle = tvNoticeSingle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LbcItemHomeFamilyRemindSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params are generated for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbcItemHomeFamilyRemindSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.lbc_item_home_family_remind_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbcItemHomeFamilyRemindSingleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break from this block can only mean tv_notice_single was not found.
        missingId: {
            id = R.id.tv_notice_single;
            AppCompatTextView tvNoticeSingle = rootView.findViewById(id);
            if (tvNoticeSingle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new LbcItemHomeFamilyRemindSingleBinding((ConstraintLayout) rootView,
                    tvNoticeSingle);
        }
        // Converts the failed numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
