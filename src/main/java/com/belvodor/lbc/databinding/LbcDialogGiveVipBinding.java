/*
 * Wraps the give-vip dialog layout in typed view fields. inflate loads the layout resource,
 * attaches it to a parent only on request, and delegates to bind. bind resolves each child by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find. One field
 * is not searched for at all: it is the root itself, so it can never be reported missing.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcDialogGiveVipBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clVipInfo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnConfirm;

  /**
   * Holds the root layout, not a descendant found by ID.
   */
  @NonNull
  public final ConstraintLayout clVipInfo;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvExpDate;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private LbcDialogGiveVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnConfirm, @NonNull ConstraintLayout clVipInfo,
      @NonNull ImageView ivVipBg, @NonNull AppCompatTextView tvCountdown,
      @NonNull AppCompatTextView tvExpDate, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clVipInfo = clVipInfo;
    this.ivVipBg = ivVipBg;
    this.tvCountdown = tvCountdown;
    this.tvExpDate = tvExpDate;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcDialogGiveVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation. When it is false, parent only supplies layout params.
   */
  @NonNull
  public static LbcDialogGiveVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_dialog_give_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcDialogGiveVipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in declaration order. The first null result breaks out with id still set, and
    // the code below the block turns that ID into the error message.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatImageView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No findViewById call is made here. The root is cast and reused, so a layout whose root is
      // not a ConstraintLayout throws ClassCastException at this point instead of reporting a
      // missing ID.
      ConstraintLayout clVipInfo = (ConstraintLayout) rootView;

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = rootView.findViewById(id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      AppCompatTextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      AppCompatTextView tvExpDate = rootView.findViewById(id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field. The same instance is stored in
      // clVipInfo.
      return new LbcDialogGiveVipBinding((ConstraintLayout) rootView, btnConfirm, clVipInfo,
          ivVipBg, tvCountdown, tvExpDate, v1, v2);
    }
    // getResourceName converts the numeric ID back to its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
