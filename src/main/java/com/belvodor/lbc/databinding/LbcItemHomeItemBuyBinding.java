/*
 * Binds lbc_item_home_item_buy, a ConstraintLayout row with four images (add-to-cart, icon, vip
 * badge, vip price), three price or tip texts, a marquee text for the vip price and a line view.
 * inflate builds the view tree and passes it to bind. bind resolves the nine children in
 * alphabetical id order and constructs the binding only when all are present. The first missing id
 * ends the search and becomes a NullPointerException naming that id.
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

import com.belvodor.hh.ui.widget.MarqueeTextView;
import com.belvodor.lbc.R;

/**
 * From File: LbcItemHomeItemBuyBinding.java
 */
public final class LbcItemHomeItemBuyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All four image fields share the type AppCompatImageView, so only the ids in bind tell them
     * apart.
     */
    @NonNull
    public final AppCompatImageView ivAddCart;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final AppCompatImageView ivVipPrice;

    /**
     * The three AppCompatTextView fields likewise differ only by the id each was found under.
     */
    @NonNull
    public final AppCompatTextView tvExpectPrice;

    @NonNull
    public final AppCompatTextView tvNewPriceTip;

    @NonNull
    public final AppCompatTextView tvOriginPrice;

    /**
     * This widget comes from the com.belvodor.hh package, not from this module's own views.
     */
    @NonNull
    public final MarqueeTextView tvVipPrice;

    /**
     * Plain View reference, with no widget-specific type.
     */
    @NonNull
    public final View viewLine;

    /**
     * Nine child parameters in lookup order; because several share a type, reordering arguments
     * compiles but assigns views to the wrong fields.
     */
    private LbcItemHomeItemBuyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAddCart, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatImageView ivVip, @NonNull AppCompatImageView ivVipPrice,
            @NonNull AppCompatTextView tvExpectPrice, @NonNull AppCompatTextView tvNewPriceTip,
            @NonNull AppCompatTextView tvOriginPrice, @NonNull MarqueeTextView tvVipPrice,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivAddCart = ivAddCart;
        this.ivIcon = ivIcon;
        this.ivVip = ivVip;
        this.ivVipPrice = ivVipPrice;
        this.tvExpectPrice = tvExpectPrice;
        this.tvNewPriceTip = tvNewPriceTip;
        this.tvOriginPrice = tvOriginPrice;
        this.tvVipPrice = tvVipPrice;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LbcItemHomeItemBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbcItemHomeItemBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives this row's root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.lbc_item_home_item_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbcItemHomeItemBuyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Nine lookups run in sequence. For example, if iv_vip is missing, iv_add_cart and iv_icon
        // have already been found, the search stops at iv_vip, and the later six are never
        // searched.
        missingId: {
            id = R.id.iv_add_cart;
            AppCompatImageView ivAddCart = rootView.findViewById(id);
            if (ivAddCart == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            AppCompatImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_vip_price;
            AppCompatImageView ivVipPrice = rootView.findViewById(id);
            if (ivVipPrice == null) {
                break missingId;
            }

            id = R.id.tv_expect_price;
            AppCompatTextView tvExpectPrice = rootView.findViewById(id);
            if (tvExpectPrice == null) {
                break missingId;
            }

            id = R.id.tv_new_price_tip;
            AppCompatTextView tvNewPriceTip = rootView.findViewById(id);
            if (tvNewPriceTip == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            AppCompatTextView tvOriginPrice = rootView.findViewById(id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            // The layout must declare tv_vip_price as a MarqueeTextView or a compatible subclass
            // for this assignment to succeed.
            id = R.id.tv_vip_price;
            MarqueeTextView tvVipPrice = rootView.findViewById(id);
            if (tvVipPrice == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all nine children were found; the root still has to be a
            // ConstraintLayout.
            return new LbcItemHomeItemBuyBinding((ConstraintLayout) rootView, ivAddCart, ivIcon,
                    ivVip, ivVipPrice, tvExpectPrice, tvNewPriceTip, tvOriginPrice, tvVipPrice,
                    viewLine);
        }
        // Only the first failed id is named, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
