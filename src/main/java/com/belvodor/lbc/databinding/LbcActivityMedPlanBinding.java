/*
 * Binds the lbc_activity_med_plan layout, a LinearLayout root holding a Banner, a
 * ConstraintLayout, an image, two text views and an included title bar, to final fields. inflate
 * always goes through bind. bind checks six ids in a fixed order and throws a NullPointerException
 * naming the first one missing. The title bar is wrapped in its own LbcLayoutBaseTitleBarBinding.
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
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;
import com.youth.banner.Banner;

public final class LbcActivityMedPlanBinding implements ViewBinding {
  /**
   * Set once by the constructor, which only bind calls, after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ConstraintLayout clPlan;

  @NonNull
  public final AppCompatImageView ivMedPlanMoreTip;

  @NonNull
  public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTip;

  private LbcActivityMedPlanBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull ConstraintLayout clPlan, @NonNull AppCompatImageView ivMedPlanMoreTip,
      @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clPlan = clPlan;
    this.ivMedPlanMoreTip = ivMedPlanMoreTip;
    this.layoutTitleBar = layoutTitleBar;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityMedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attach, so the root's layout params
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityMedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; the root is added by hand below
    // so that bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.lbc_activity_med_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityMedPlanBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control breaks out of this block with id still set to that
    // view's id. For example, if the Banner is found but cl_plan is missing, the message names
    // cl_plan.
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_plan;
      ConstraintLayout clPlan = rootView.findViewById(id);
      if (clPlan == null) {
        break missingId;
      }

      id = R.id.iv_med_plan_more_tip;
      AppCompatImageView ivMedPlanMoreTip = rootView.findViewById(id);
      if (ivMedPlanMoreTip == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The title bar field holds this nested binding, not the raw included view.
      LbcLayoutBaseTitleBarBinding binding_layoutTitleBar = LbcLayoutBaseTitleBarBinding.bind(layoutTitleBar);

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root is cast to LinearLayout.
      return new LbcActivityMedPlanBinding((LinearLayout) rootView, bannerView, clPlan,
          ivMedPlanMoreTip, binding_layoutTitleBar, tvSubmit, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
