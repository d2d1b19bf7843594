/*
 * Wraps the health-remind dialog layout in typed view fields. The inflate overloads load the
 * layout resource, optionally attach it to a parent, and then call bind. bind fetches each child
 * by ID in declaration order and throws a NullPointerException naming the first ID that is absent.
 * clVipInfo is not looked up by ID; it reuses the root, so getRoot and clVipInfo always return the
 * same object. The instance is created only after every lookup succeeds, so all public fields are
 * non-null.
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

public final class LbcDialogHealthRemindBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in clVipInfo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Set from the root layout itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clVipInfo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRemind;

  @NonNull
  public final AppCompatTextView tvRemindTime;

  @NonNull
  public final AppCompatTextView tvRemindTip;

  @NonNull
  public final AppCompatTextView tvRemindTitle;

  @NonNull
  public final AppCompatTextView tvRemindTitleSub;

  @NonNull
  public final View viewLine;

  private LbcDialogHealthRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clVipInfo,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivRemind,
      @NonNull AppCompatTextView tvRemindTime, @NonNull AppCompatTextView tvRemindTip,
      @NonNull AppCompatTextView tvRemindTitle, @NonNull AppCompatTextView tvRemindTitleSub,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clVipInfo = clVipInfo;
    this.ivClose = ivClose;
    this.ivRemind = ivRemind;
    this.tvRemindTime = tvRemindTime;
    this.tvRemindTip = tvRemindTip;
    this.tvRemindTitle = tvRemindTitle;
    this.tvRemindTitleSub = tvRemindTitleSub;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static LbcDialogHealthRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. Attaching happens only through addView, which
   * requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static LbcDialogHealthRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_dialog_health_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcDialogHealthRemindBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // The root is reused here without a search. If it is not a ConstraintLayout, the cast throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clVipInfo = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      AppCompatImageView ivRemind = rootView.findViewById(id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      AppCompatTextView tvRemindTime = rootView.findViewById(id);
      if (tvRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_remind_tip;
      AppCompatTextView tvRemindTip = rootView.findViewById(id);
      if (tvRemindTip == null) {
        break missingId;
      }

      id = R.id.tv_remind_title;
      AppCompatTextView tvRemindTitle = rootView.findViewById(id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_title_sub;
      AppCompatTextView tvRemindTitleSub = rootView.findViewById(id);
      if (tvRemindTitleSub == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The root is cast again,
      // giving the same object already held in clVipInfo.
      return new LbcDialogHealthRemindBinding((ConstraintLayout) rootView, clContent, clVipInfo,
          ivClose, ivRemind, tvRemindTime, tvRemindTip, tvRemindTitle, tvRemindTitleSub, viewLine);
    }
    // For example, if tv_remind_tip is absent, id still equals R.id.tv_remind_tip when control
    // exits the block. Its resource name then goes into the message, and the later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
