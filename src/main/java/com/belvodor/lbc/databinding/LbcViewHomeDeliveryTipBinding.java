/*
 * Binds a delivery tip layout to typed references for its ConstraintLayout root, two image views
 * and two text views. inflate creates the view tree from the layout resource and hands the root to
 * bind. bind searches for each child under that root and stops at the first absent one, reporting
 * it by resource name. Otherwise bind returns a holder whose public fields are final.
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

public final class LbcViewHomeDeliveryTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two image fields and the two text fields are set only through the private constructor,
   * from lookups in bind.
   */
  @NonNull
  public final AppCompatImageView ivHomeDeliveryArrow;

  @NonNull
  public final AppCompatImageView ivHomeDeliveryIcon;

  @NonNull
  public final AppCompatTextView tvHomeDeliveryTime;

  @NonNull
  public final AppCompatTextView tvHomeState;

  private LbcViewHomeDeliveryTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHomeDeliveryArrow,
      @NonNull AppCompatImageView ivHomeDeliveryIcon,
      @NonNull AppCompatTextView tvHomeDeliveryTime, @NonNull AppCompatTextView tvHomeState) {
    this.rootView = rootView;
    this.ivHomeDeliveryArrow = ivHomeDeliveryArrow;
    this.ivHomeDeliveryIcon = ivHomeDeliveryIcon;
    this.tvHomeDeliveryTime = tvHomeDeliveryTime;
    this.tvHomeState = tvHomeState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcViewHomeDeliveryTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout parameters
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcViewHomeDeliveryTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. Attaching is done separately so the
    // root given to bind is this layout's top view whether or not a parent exists.
    View root = inflater.inflate(R.layout.lbc_view_home_delivery_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcViewHomeDeliveryTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go arrow icon, delivery icon, delivery time, then home state. If only tv_home_state
    // is missing, the other three are found first and the message names tv_home_state.
    missingId: {
      id = R.id.iv_home_delivery_arrow;
      // findViewById searches rootView and its descendants, so the child may sit at any depth
      // under the root.
      AppCompatImageView ivHomeDeliveryArrow = rootView.findViewById(id);
      if (ivHomeDeliveryArrow == null) {
        break missingId;
      }

      id = R.id.iv_home_delivery_icon;
      AppCompatImageView ivHomeDeliveryIcon = rootView.findViewById(id);
      if (ivHomeDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_delivery_time;
      AppCompatTextView tvHomeDeliveryTime = rootView.findViewById(id);
      if (tvHomeDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_home_state;
      AppCompatTextView tvHomeState = rootView.findViewById(id);
      if (tvHomeState == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A view of another type throws
      // ClassCastException here after all four lookups succeed.
      return new LbcViewHomeDeliveryTipBinding((ConstraintLayout) rootView, ivHomeDeliveryArrow,
          ivHomeDeliveryIcon, tvHomeDeliveryTime, tvHomeState);
    }
    // This line runs only after break. id then always holds an ID whose lookup returned null, and
    // its resource name goes into the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
