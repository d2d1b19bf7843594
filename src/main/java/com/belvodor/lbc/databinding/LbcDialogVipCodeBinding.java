/*
 * Binds the vip-code dialog layout to typed fields. inflate loads the layout resource, optionally
 * attaches it, and calls bind. bind resolves each image and container child by ID in a fixed order
 * and reuses the root for clVipInfo. If any searched child is absent, bind throws a
 * NullPointerException naming the first missing ID, and no instance is created.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcDialogVipCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. clVipInfo refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVipContent;

  /**
   * Filled from the root layout, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clVipInfo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivNearStore;

  @NonNull
  public final AppCompatImageView ivTel;

  @NonNull
  public final AppCompatImageView ivVipCode;

  @NonNull
  public final AppCompatImageView ivVipDesc;

  @NonNull
  public final AppCompatImageView ivVipHead;

  private LbcDialogVipCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipContent, @NonNull ConstraintLayout clVipInfo,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivNearStore,
      @NonNull AppCompatImageView ivTel, @NonNull AppCompatImageView ivVipCode,
      @NonNull AppCompatImageView ivVipDesc, @NonNull AppCompatImageView ivVipHead) {
    this.rootView = rootView;
    this.clVipContent = clVipContent;
    this.clVipInfo = clVipInfo;
    this.ivClose = ivClose;
    this.ivNearStore = ivNearStore;
    this.ivTel = ivTel;
    this.ivVipCode = ivVipCode;
    this.ivVipDesc = ivVipDesc;
    this.ivVipHead = ivVipHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static LbcDialogVipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation. It must be non-null if attachToParent is
   * true, since addView is called on it afterward.
   */
  @NonNull
  public static LbcDialogVipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_dialog_vip_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcDialogVipCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in declaration order. Breaking leaves id set to the ID that was not found, for
    // the error below.
    missingId: {
      id = R.id.cl_vip_content;
      ConstraintLayout clVipContent = rootView.findViewById(id);
      if (clVipContent == null) {
        break missingId;
      }

      // The root is cast and reused without a search. A root of another type throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout clVipInfo = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_near_store;
      AppCompatImageView ivNearStore = rootView.findViewById(id);
      if (ivNearStore == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      AppCompatImageView ivTel = rootView.findViewById(id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.iv_vip_code;
      AppCompatImageView ivVipCode = rootView.findViewById(id);
      if (ivVipCode == null) {
        break missingId;
      }

      id = R.id.iv_vip_desc;
      AppCompatImageView ivVipDesc = rootView.findViewById(id);
      if (ivVipDesc == null) {
        break missingId;
      }

      id = R.id.iv_vip_head;
      AppCompatImageView ivVipHead = rootView.findViewById(id);
      if (ivVipHead == null) {
        break missingId;
      }

      // Reached only after all six searched views are non-null. The second cast yields the same
      // root already stored in clVipInfo.
      return new LbcDialogVipCodeBinding((ConstraintLayout) rootView, clVipContent, clVipInfo,
          ivClose, ivNearStore, ivTel, ivVipCode, ivVipDesc, ivVipHead);
    }
    // For example, if iv_tel is absent, id equals R.id.iv_tel on exit, so the message names it and
    // iv_vip_code onward is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
