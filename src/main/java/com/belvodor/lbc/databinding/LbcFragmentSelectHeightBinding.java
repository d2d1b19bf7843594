/*
 * Binds the lbc_fragment_select_height layout to typed fields for a confirm button, a content
 * container, a height input field with its unit and title texts, a close image and a divider view.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds each
 * view by id and stops at the first one missing, throwing an exception that names it. Otherwise it
 * returns a binding over the ConstraintLayout root. The root is stored twice, as rootView and as
 * clVipInfo, so both fields refer to one view.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.widget.SkinEditText;
import com.belvodor.lbc.R;

public final class LbcFragmentSelectHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout clVipInfo;

  @NonNull
  public final SkinEditText etHeight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeightInput;

  @NonNull
  public final AppCompatTextView tvAddHeightTip;

  @NonNull
  public final AppCompatTextView tvAddHeightTitle;

  @NonNull
  public final AppCompatTextView tvAddHeightTitleSub;

  @NonNull
  public final AppCompatTextView tvAddHeightUnit;

  /**
   * Typed as a plain View, so any view class under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so each instance comes from bind with every field already checked for null.
   */
  private LbcFragmentSelectHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clVipInfo, @NonNull SkinEditText etHeight,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout rlHeightInput,
      @NonNull AppCompatTextView tvAddHeightTip, @NonNull AppCompatTextView tvAddHeightTitle,
      @NonNull AppCompatTextView tvAddHeightTitleSub, @NonNull AppCompatTextView tvAddHeightUnit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.clVipInfo = clVipInfo;
    this.etHeight = etHeight;
    this.ivClose = ivClose;
    this.rlHeightInput = rlHeightInput;
    this.tvAddHeightTip = tvAddHeightTip;
    this.tvAddHeightTitle = tvAddHeightTitle;
    this.tvAddHeightTitleSub = tvAddHeightTitleSub;
    this.tvAddHeightUnit = tvAddHeightUnit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcFragmentSelectHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcFragmentSelectHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout root bind expects, and parent, if
    // given, supplies layout params. addView attaches the view only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lbc_fragment_select_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcFragmentSelectHeightBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report which id was absent.
    int id;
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

      // The root layout itself carries the cl_vip_info id
      ConstraintLayout clVipInfo = (ConstraintLayout) rootView;

      // No id lookup or null check happens for clVipInfo, so id still holds R.id.cl_content at
      // this point and the next failure point is et_height.
      id = R.id.et_height;
      SkinEditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_height_input;
      RelativeLayout rlHeightInput = rootView.findViewById(id);
      if (rlHeightInput == null) {
        break missingId;
      }

      id = R.id.tv_add_height_tip;
      AppCompatTextView tvAddHeightTip = rootView.findViewById(id);
      if (tvAddHeightTip == null) {
        break missingId;
      }

      id = R.id.tv_add_height_title;
      AppCompatTextView tvAddHeightTitle = rootView.findViewById(id);
      if (tvAddHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_height_title_sub;
      AppCompatTextView tvAddHeightTitleSub = rootView.findViewById(id);
      if (tvAddHeightTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_add_height_unit;
      AppCompatTextView tvAddHeightUnit = rootView.findViewById(id);
      if (tvAddHeightUnit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached after ten lookups succeed. By now the clVipInfo cast above has confirmed that the
      // root is a ConstraintLayout.
      return new LbcFragmentSelectHeightBinding((ConstraintLayout) rootView, btnConfirm, clContent,
          clVipInfo, etHeight, ivClose, rlHeightInput, tvAddHeightTip, tvAddHeightTitle,
          tvAddHeightTitleSub, tvAddHeightUnit, viewLine);
    }
    // getResourceName converts the remembered id into its resource name for the message. If
    // tv_add_height_unit is missing, the text ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
