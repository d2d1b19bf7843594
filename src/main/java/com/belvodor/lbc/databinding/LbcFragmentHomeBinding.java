/*
 * Binds the lbc_fragment_home layout to typed fields, including three included sub-layouts that
 * are wrapped in their own binding classes. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind searches that tree by id for the app bar, cart views, tab
 * views, list, swipe-refresh layout and the three RelativeLayout containers. For each included
 * sub-layout, bind finds its root view and calls that binding's bind on it, so the result exposes
 * both plain views and nested bindings. Any missing id ends in a thrown exception rather than a
 * partial binding.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.widget.SkinFrameLayout;
import com.belvodor.hh.ui.widget.XvSwipeRefreshLayout;
import com.belvodor.lbc.R;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class LbcFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clCart;

  @NonNull
  public final SkinFrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final ConstraintLayout layoutTabView;

  /**
   * Holds the binding built from the view with id lbc_item_home_buy, not that view itself.
   */
  @NonNull
  public final LbcItemHomeBuyBinding lbcItemHomeBuy;

  @NonNull
  public final LbcViewHomeDeliveryTipBinding lbcViewHomeDeliveryTip;

  @NonNull
  public final LbcViewHomeSearchBinding lbcViewHomeSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * These RelativeLayout ids sit alongside the nested bindings. bind looks them up independently
   * and does not link them to the included views.
   */
  @NonNull
  public final RelativeLayout rlLbcViewHomeBuy;

  @NonNull
  public final RelativeLayout rlLbcViewHomeDeliveryTip;

  @NonNull
  public final RelativeLayout rlLbcViewHomeSearch;

  @NonNull
  public final XvSwipeRefreshLayout srLayout;

  @NonNull
  public final CommonTabLayout tabs;

  @NonNull
  public final TextView tvCartCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LbcFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clCart,
      @NonNull SkinFrameLayout flContainer, @NonNull AppCompatImageView ivCart,
      @NonNull ConstraintLayout layoutTabView, @NonNull LbcItemHomeBuyBinding lbcItemHomeBuy,
      @NonNull LbcViewHomeDeliveryTipBinding lbcViewHomeDeliveryTip,
      @NonNull LbcViewHomeSearchBinding lbcViewHomeSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlLbcViewHomeBuy, @NonNull RelativeLayout rlLbcViewHomeDeliveryTip,
      @NonNull RelativeLayout rlLbcViewHomeSearch, @NonNull XvSwipeRefreshLayout srLayout,
      @NonNull CommonTabLayout tabs, @NonNull TextView tvCartCount) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clCart = clCart;
    this.flContainer = flContainer;
    this.ivCart = ivCart;
    this.layoutTabView = layoutTabView;
    this.lbcItemHomeBuy = lbcItemHomeBuy;
    this.lbcViewHomeDeliveryTip = lbcViewHomeDeliveryTip;
    this.lbcViewHomeSearch = lbcViewHomeSearch;
    this.recyclerView = recyclerView;
    this.rlLbcViewHomeBuy = rlLbcViewHomeBuy;
    this.rlLbcViewHomeDeliveryTip = rlLbcViewHomeDeliveryTip;
    this.rlLbcViewHomeSearch = rlLbcViewHomeSearch;
    this.srLayout = srLayout;
    this.tabs = tabs;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while attach set to false keeps the returned view as
    // the layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lbc_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcFragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_cart;
      ConstraintLayout clCart = rootView.findViewById(id);
      if (clCart == null) {
        break missingId;
      }

      id = R.id.fl_container;
      SkinFrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      AppCompatImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.layout_tab_view;
      ConstraintLayout layoutTabView = rootView.findViewById(id);
      if (layoutTabView == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views, so the null check can report this id
      // before the nested bind runs on the found root.
      id = R.id.lbc_item_home_buy;
      View lbcItemHomeBuy = rootView.findViewById(id);
      if (lbcItemHomeBuy == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any failure inside it surfaces before a
      // missing recyclerView or tabs would be reported.
      LbcItemHomeBuyBinding binding_lbcItemHomeBuy = LbcItemHomeBuyBinding.bind(lbcItemHomeBuy);

      id = R.id.lbc_view_home_delivery_tip;
      View lbcViewHomeDeliveryTip = rootView.findViewById(id);
      if (lbcViewHomeDeliveryTip == null) {
        break missingId;
      }
      LbcViewHomeDeliveryTipBinding binding_lbcViewHomeDeliveryTip = LbcViewHomeDeliveryTipBinding.bind(lbcViewHomeDeliveryTip);

      id = R.id.lbc_view_home_search;
      View lbcViewHomeSearch = rootView.findViewById(id);
      if (lbcViewHomeSearch == null) {
        break missingId;
      }
      LbcViewHomeSearchBinding binding_lbcViewHomeSearch = LbcViewHomeSearchBinding.bind(lbcViewHomeSearch);

      // This id is camel-case, unlike the others, and must match the layout exactly for the lookup
      // to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_lbc_view_home_buy;
      RelativeLayout rlLbcViewHomeBuy = rootView.findViewById(id);
      if (rlLbcViewHomeBuy == null) {
        break missingId;
      }

      id = R.id.rl_lbc_view_home_delivery_tip;
      RelativeLayout rlLbcViewHomeDeliveryTip = rootView.findViewById(id);
      if (rlLbcViewHomeDeliveryTip == null) {
        break missingId;
      }

      id = R.id.rl_lbc_view_home_search;
      RelativeLayout rlLbcViewHomeSearch = rootView.findViewById(id);
      if (rlLbcViewHomeSearch == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      XvSwipeRefreshLayout srLayout = rootView.findViewById(id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      CommonTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      // Reached after all fifteen lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new LbcFragmentHomeBinding((ConstraintLayout) rootView, appbarLayout, clCart,
          flContainer, ivCart, layoutTabView, binding_lbcItemHomeBuy, binding_lbcViewHomeDeliveryTip,
          binding_lbcViewHomeSearch, recyclerView, rlLbcViewHomeBuy, rlLbcViewHomeDeliveryTip,
          rlLbcViewHomeSearch, srLayout, tabs, tvCartCount);
    }
    // getResourceName maps the stored id to its resource name so the message names the view. For
    // example, a layout without tv_cart_count leaves id equal to R.id.tv_cart_count here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
