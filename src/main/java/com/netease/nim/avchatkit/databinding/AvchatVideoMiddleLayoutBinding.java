/*
 * Binds the avchat_video_middle_layout tree, a ConstraintLayout root holding a hang-up button,
 * text and image views, a tips container, an SrTextSwitcher and an included refuse/receive layout.
 * The included part is bound first, by passing its subtree to
 * AvchatRefuseReceiveLayoutBinding.bind. The remaining views are then looked up one at a time. The
 * private constructor runs only after every lookup succeeds.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.widget.SrTextSwitcher;

public final class AvchatVideoMiddleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view. Its receive and refuse views come from the subtree found
   * under avchat_video_refuse_receive.
   */
  @NonNull
  public final AvchatRefuseReceiveLayoutBinding avchatVideoRefuseReceive;

  @NonNull
  public final AppCompatImageButton btnHangUp;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final AppCompatImageView ivWaiting;

  @NonNull
  public final AppCompatImageView tipsBg;

  @NonNull
  public final AppCompatImageView tipsDoctor;

  @NonNull
  public final AppCompatTextView tvCalling;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * SrTextSwitcher is used as declared; bind only checks that a view with tx_switcher exists and
   * can be cast to it.
   */
  @NonNull
  public final SrTextSwitcher txSwitcher;

  private AvchatVideoMiddleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvchatRefuseReceiveLayoutBinding avchatVideoRefuseReceive,
      @NonNull AppCompatImageButton btnHangUp, @NonNull ConstraintLayout clTips,
      @NonNull AppCompatImageView ivWaiting, @NonNull AppCompatImageView tipsBg,
      @NonNull AppCompatImageView tipsDoctor, @NonNull AppCompatTextView tvCalling,
      @NonNull AppCompatTextView tvStatus, @NonNull SrTextSwitcher txSwitcher) {
    this.rootView = rootView;
    this.avchatVideoRefuseReceive = avchatVideoRefuseReceive;
    this.btnHangUp = btnHangUp;
    this.clTips = clTips;
    this.ivWaiting = ivWaiting;
    this.tipsBg = tipsBg;
    this.tipsDoctor = tipsDoctor;
    this.tvCalling = tvCalling;
    this.tvStatus = tvStatus;
    this.txSwitcher = txSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatVideoMiddleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatVideoMiddleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is this layout's root. Passing null as parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.avchat_video_middle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatVideoMiddleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The break leaves id set to the failing lookup. A missing included root stops at
    // avchat_video_refuse_receive before any other view is checked.
    missingId: {
      id = R.id.avchat_video_refuse_receive;
      View avchatVideoRefuseReceive = rootView.findViewById(id);
      if (avchatVideoRefuseReceive == null) {
        break missingId;
      }
      // If the included subtree exists but lacks receive or refuse, this nested bind throws with
      // that inner id, and the remaining lookups below never run.
      AvchatRefuseReceiveLayoutBinding binding_avchatVideoRefuseReceive = AvchatRefuseReceiveLayoutBinding.bind(avchatVideoRefuseReceive);

      id = R.id.btn_hang_up;
      AppCompatImageButton btnHangUp = rootView.findViewById(id);
      if (btnHangUp == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = rootView.findViewById(id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.iv_waiting;
      AppCompatImageView ivWaiting = rootView.findViewById(id);
      if (ivWaiting == null) {
        break missingId;
      }

      id = R.id.tips_bg;
      AppCompatImageView tipsBg = rootView.findViewById(id);
      if (tipsBg == null) {
        break missingId;
      }

      id = R.id.tips_doctor;
      AppCompatImageView tipsDoctor = rootView.findViewById(id);
      if (tipsDoctor == null) {
        break missingId;
      }

      id = R.id.tv_calling;
      AppCompatTextView tvCalling = rootView.findViewById(id);
      if (tvCalling == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tx_switcher;
      SrTextSwitcher txSwitcher = rootView.findViewById(id);
      if (txSwitcher == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is checked only after all nine required
      // lookups have passed.
      return new AvchatVideoMiddleLayoutBinding((ConstraintLayout) rootView,
          binding_avchatVideoRefuseReceive, btnHangUp, clTips, ivWaiting, tipsBg, tipsDoctor,
          tvCalling, tvStatus, txSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
