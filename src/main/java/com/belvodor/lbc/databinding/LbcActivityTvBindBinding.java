/*
 * Wraps an inflated lbc_activity_tv_bind layout rooted at a ConstraintLayout and exposes a button,
 * two image views and two text views as typed final fields. Instances come only from bind, called
 * directly or through inflate. bind resolves all five ids in order and throws an exception naming
 * the first one missing.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcActivityTvBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTv;

  @NonNull
  public final AppCompatTextView tvBindTip;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Private; only bind calls it, after every reference has been checked for null.
   */
  private LbcActivityTvBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivTv, @NonNull AppCompatTextView tvBindTip,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.ivTv = ivTv;
    this.tvBindTip = tvBindTip;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityTvBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root is returned unattached but may still carry layout params
   * derived from parent. With true, parent must be non-null because the root is added to it.
   */
  @NonNull
  public static LbcActivityTvBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_activity_tv_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup that returns null stops the block with id set to that view's id, so if both iv_tv and
   * tv_cancel are missing, the message names iv_tv. A view of another class at one of these ids
   * makes the cast throw ClassCastException.
   */
  @NonNull
  public static LbcActivityTvBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tv;
      AppCompatImageView ivTv = (AppCompatImageView) rootView.findViewById(id);
      if (ivTv == null) {
        break missingId;
      }

      id = R.id.tv_bind_tip;
      AppCompatTextView tvBindTip = (AppCompatTextView) rootView.findViewById(id);
      if (tvBindTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new LbcActivityTvBindBinding((ConstraintLayout) rootView, btnSubmit, ivClose, ivTv,
          tvBindTip, tvCancel);
    }
    // Converts the id to its resource name for the message; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
