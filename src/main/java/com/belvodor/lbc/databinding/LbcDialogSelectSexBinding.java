/*
 * Wraps the select-sex dialog layout in typed fields. inflate loads the layout resource, attaches
 * the root to a parent when asked, and calls bind. bind resolves each required child by ID in
 * declaration order. clVipInfo is the only field taken from the root instead of a lookup. The
 * first absent child stops binding with a NullPointerException naming its ID, so a returned
 * binding has every field set.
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

public final class LbcDialogSelectSexBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object stored in clVipInfo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds the root layout, assigned in bind without an ID search.
   */
  @NonNull
  public final ConstraintLayout clVipInfo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFemale;

  @NonNull
  public final AppCompatImageView ivMale;

  /**
   * A LinearLayout found by ID. If the layout gives that ID a different view type, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llSexArea;

  @NonNull
  public final AppCompatTextView tvAddHeightTip;

  @NonNull
  public final AppCompatTextView tvAddSexTitle;

  @NonNull
  public final AppCompatTextView tvAddSexTitleSub;

  @NonNull
  public final View viewLine;

  private LbcDialogSelectSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clVipInfo, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFemale, @NonNull AppCompatImageView ivMale,
      @NonNull LinearLayout llSexArea, @NonNull AppCompatTextView tvAddHeightTip,
      @NonNull AppCompatTextView tvAddSexTitle, @NonNull AppCompatTextView tvAddSexTitleSub,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.clVipInfo = clVipInfo;
    this.ivClose = ivClose;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llSexArea = llSexArea;
    this.tvAddHeightTip = tvAddHeightTip;
    this.tvAddSexTitle = tvAddSexTitle;
    this.tvAddSexTitleSub = tvAddSexTitleSub;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcDialogSelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and then added with addView only if attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static LbcDialogSelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_dialog_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcDialogSelectSexBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is overwritten before each search. When a break happens it therefore names the view just
    // missed, and later lookups are skipped.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before iv_close is searched.
      ConstraintLayout clVipInfo = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_female;
      AppCompatImageView ivFemale = rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      AppCompatImageView ivMale = rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ll_sex_area;
      LinearLayout llSexArea = rootView.findViewById(id);
      if (llSexArea == null) {
        break missingId;
      }

      id = R.id.tv_add_height_tip;
      AppCompatTextView tvAddHeightTip = rootView.findViewById(id);
      if (tvAddHeightTip == null) {
        break missingId;
      }

      id = R.id.tv_add_sex_title;
      AppCompatTextView tvAddSexTitle = rootView.findViewById(id);
      if (tvAddSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_sex_title_sub;
      AppCompatTextView tvAddSexTitleSub = rootView.findViewById(id);
      if (tvAddSexTitleSub == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // All nine looked-up views are non-null here, and the root fills both the private root field
      // and clVipInfo.
      return new LbcDialogSelectSexBinding((ConstraintLayout) rootView, btnConfirm, clContent,
          clVipInfo, ivClose, ivFemale, ivMale, llSexArea, tvAddHeightTip, tvAddSexTitle,
          tvAddSexTitleSub, viewLine);
    }
    // For example, a layout missing iv_male exits after the iv_female lookup succeeds, with id
    // equal to R.id.iv_male. That name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
