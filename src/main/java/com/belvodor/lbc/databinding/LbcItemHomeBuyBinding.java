/*
 * Binds lbc_item_home_buy, a ConstraintLayout root with a tab row of two image-and-text tab pairs,
 * a tip image, a clear-record text and a RecyclerView list. inflate builds the view tree and
 * passes it to bind. bind looks up the eight children one after another in id order. The first
 * missing id stops the search and is raised as a NullPointerException naming that id. Every field
 * is final and non-null once constructed, so callers can use the views without checks.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

/**
 * From File: LbcItemHomeBuyBinding.java
 */
public final class LbcItemHomeBuyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBuyListTip;

    @NonNull
    public final AppCompatImageView ivTabMost;

    @NonNull
    public final AppCompatImageView ivTabRecent;

    /**
     * Container view for the tab row; it is looked up separately from the tab images and texts
     * inside it.
     */
    @NonNull
    public final LinearLayout llBuyTab;

    /**
     * List view for the item rows; the binding only holds the reference, and adapters and layout
     * managers are attached elsewhere.
     */
    @NonNull
    public final RecyclerView rvBuy;

    @NonNull
    public final AppCompatTextView tvClearRecord;

    @NonNull
    public final AppCompatTextView tvTabMost;

    @NonNull
    public final AppCompatTextView tvTabRecent;

    /**
     * Eight child parameters follow the root, in the same order as the lookups in bind; swapping
     * two of the same type would compile but bind the wrong views.
     */
    private LbcItemHomeBuyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBuyListTip, @NonNull AppCompatImageView ivTabMost,
            @NonNull AppCompatImageView ivTabRecent, @NonNull LinearLayout llBuyTab,
            @NonNull RecyclerView rvBuy, @NonNull AppCompatTextView tvClearRecord,
            @NonNull AppCompatTextView tvTabMost, @NonNull AppCompatTextView tvTabRecent) {
        this.rootView = rootView;
        this.ivBuyListTip = ivBuyListTip;
        this.ivTabMost = ivTabMost;
        this.ivTabRecent = ivTabRecent;
        this.llBuyTab = llBuyTab;
        this.rvBuy = rvBuy;
        this.tvClearRecord = tvClearRecord;
        this.tvTabMost = tvTabMost;
        this.tvTabRecent = tvTabRecent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LbcItemHomeBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbcItemHomeBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is asked not to attach, so the root returned is this item's
        // ConstraintLayout; attaching below requires a non-null parent.
        View root = inflater.inflate(R.layout.lbc_item_home_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbcItemHomeBuyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Children are searched in alphabetical id order. For example, if only tv_clear_record is
        // missing, the six lookups before it succeed, the search stops there, and tv_tab_most and
        // tv_tab_recent are never searched.
        missingId: {
            id = R.id.iv_buy_list_tip;
            AppCompatImageView ivBuyListTip = rootView.findViewById(id);
            if (ivBuyListTip == null) {
                break missingId;
            }

            id = R.id.iv_tab_most;
            AppCompatImageView ivTabMost = rootView.findViewById(id);
            if (ivTabMost == null) {
                break missingId;
            }

            id = R.id.iv_tab_recent;
            AppCompatImageView ivTabRecent = rootView.findViewById(id);
            if (ivTabRecent == null) {
                break missingId;
            }

            // The tab container is looked up by its own id, like any other child.
            id = R.id.ll_buy_tab;
            LinearLayout llBuyTab = rootView.findViewById(id);
            if (llBuyTab == null) {
                break missingId;
            }

            id = R.id.rv_buy;
            RecyclerView rvBuy = rootView.findViewById(id);
            if (rvBuy == null) {
                break missingId;
            }

            id = R.id.tv_clear_record;
            AppCompatTextView tvClearRecord = rootView.findViewById(id);
            if (tvClearRecord == null) {
                break missingId;
            }

            id = R.id.tv_tab_most;
            AppCompatTextView tvTabMost = rootView.findViewById(id);
            if (tvTabMost == null) {
                break missingId;
            }

            id = R.id.tv_tab_recent;
            AppCompatTextView tvTabRecent = rootView.findViewById(id);
            if (tvTabRecent == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeeded; a root that is not a ConstraintLayout
            // still fails the cast.
            return new LbcItemHomeBuyBinding((ConstraintLayout) rootView, ivBuyListTip, ivTabMost,
                    ivTabRecent, llBuyTab, rvBuy, tvClearRecord, tvTabMost, tvTabRecent);
        }
        // The id left in id is the first one that failed; its resource name becomes the message
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
