/*
 * Binds the guide-vip-code dialog layout to typed fields. inflate loads the layout and then calls
 * bind, which looks up the two image views by ID. It also stores the root layout in two fields,
 * one private behind getRoot and one public. A missing image view ends binding with a
 * NullPointerException naming its resource ID.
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

public final class LbcDialogGuideVipCodeBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root field from clashing with the public field of
   * the same base name. Both hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivGuide1;

  @NonNull
  public final AppCompatImageView ivGuide2;

  /**
   * Public alias of the root layout, filled from the cast root in bind and not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private LbcDialogGuideVipCodeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivGuide1, @NonNull AppCompatImageView ivGuide2,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LbcDialogGuideVipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static LbcDialogGuideVipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_dialog_guide_vip_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcDialogGuideVipCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_guide_1;
      AppCompatImageView ivGuide1 = rootView.findViewById(id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_2;
      AppCompatImageView ivGuide2 = rootView.findViewById(id);
      if (ivGuide2 == null) {
        break missingId;
      }

      // The root doubles as the public rootView field, so only the two image IDs can ever be
      // reported missing. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new LbcDialogGuideVipCodeBinding((ConstraintLayout) rootView, ivGuide1, ivGuide2,
          rootLayout);
    }
    // id still holds the ID of whichever image lookup failed, and that ID is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
