/*
 * Collects the sixteen child views of the lbc_item_user_header layout into final fields under a
 * ConstraintLayout root. They include nested ConstraintLayout and RelativeLayout containers, a
 * CircleImageView, image and text views, and plain Views. The inflate overloads build the tree and
 * defer to bind, which resolves every child by ID in a fixed sequence. The constructor runs only
 * after all sixteen are found; the first absent ID ends the search and becomes the exception
 * message, so a partly filled binding is never returned.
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

import com.belvodor.lbc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LbcItemUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, clMsg is a descendant of rootView found by ID, not a separate
   * copy. Changes made through it show in the inflated tree.
   */
  @NonNull
  public final ConstraintLayout clMsg;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare that exact
   * class for the lookup's assignment to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMineQr;

  @NonNull
  public final AppCompatImageView ivMineQrTip;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final RelativeLayout llCard;

  /**
   * Typed only as View, so callers get no text or image methods without casting.
   */
  @NonNull
  public final View msgTypeState;

  @NonNull
  public final AppCompatTextView tvCardAction;

  @NonNull
  public final AppCompatTextView tvCardInfo;

  @NonNull
  public final AppCompatTextView tvEditProfile;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvVipQrTip;

  /**
   * viewEditProfile and viewVipQrLine are likewise plain Views with only View methods available.
   */
  @NonNull
  public final View viewEditProfile;

  @NonNull
  public final View viewVipQrLine;

  /**
   * Takes the root and the sixteen children in the same order bind finds them. It does no checks
   * itself and relies on bind passing only non-null views.
   */
  private LbcItemUserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivMineQr, @NonNull AppCompatImageView ivMineQrTip,
      @NonNull AppCompatImageView ivMsg, @NonNull ConstraintLayout layoutAvatar,
      @NonNull RelativeLayout llCard, @NonNull View msgTypeState,
      @NonNull AppCompatTextView tvCardAction, @NonNull AppCompatTextView tvCardInfo,
      @NonNull AppCompatTextView tvEditProfile, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSetting, @NonNull AppCompatTextView tvVipQrTip,
      @NonNull View viewEditProfile, @NonNull View viewVipQrLine) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.ivAvatar = ivAvatar;
    this.ivMineQr = ivMineQr;
    this.ivMineQrTip = ivMineQrTip;
    this.ivMsg = ivMsg;
    this.layoutAvatar = layoutAvatar;
    this.llCard = llCard;
    this.msgTypeState = msgTypeState;
    this.tvCardAction = tvCardAction;
    this.tvCardInfo = tvCardInfo;
    this.tvEditProfile = tvEditProfile;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvVipQrTip = tvVipQrTip;
    this.viewEditProfile = viewEditProfile;
    this.viewVipQrLine = viewVipQrLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcItemUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcItemUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation. Attaching happens below and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lbc_item_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcItemUserHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run strictly in this order and stop at the first null. For example, if cl_msg
    // through iv_msg are found but layoutAvatar is missing, id holds R.id.layoutAvatar at the
    // break and the later views are never searched.
    missingId: {
      id = R.id.cl_msg;
      ConstraintLayout clMsg = rootView.findViewById(R.id.cl_msg);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_qr;
      AppCompatImageView ivMineQr = rootView.findViewById(R.id.iv_mine_qr);
      if (ivMineQr == null) {
        break missingId;
      }

      id = R.id.iv_mine_qr_tip;
      AppCompatImageView ivMineQrTip = rootView.findViewById(R.id.iv_mine_qr_tip);
      if (ivMineQrTip == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView ivMsg = rootView.findViewById(R.id.iv_msg);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      ConstraintLayout layoutAvatar = rootView.findViewById(R.id.layoutAvatar);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.ll_card;
      RelativeLayout llCard = rootView.findViewById(R.id.ll_card);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.msg_type_state;
      View msgTypeState = rootView.findViewById(R.id.msg_type_state);
      if (msgTypeState == null) {
        break missingId;
      }

      id = R.id.tv_card_action;
      AppCompatTextView tvCardAction = rootView.findViewById(R.id.tv_card_action);
      if (tvCardAction == null) {
        break missingId;
      }

      id = R.id.tv_card_info;
      AppCompatTextView tvCardInfo = rootView.findViewById(R.id.tv_card_info);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      AppCompatTextView tvEditProfile = rootView.findViewById(R.id.tv_edit_profile);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = rootView.findViewById(R.id.tv_setting);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_vip_qr_tip;
      AppCompatTextView tvVipQrTip = rootView.findViewById(R.id.tv_vip_qr_tip);
      if (tvVipQrTip == null) {
        break missingId;
      }

      id = R.id.view_edit_profile;
      View viewEditProfile = rootView.findViewById(R.id.view_edit_profile);
      if (viewEditProfile == null) {
        break missingId;
      }

      id = R.id.view_vip_qr_line;
      View viewVipQrLine = rootView.findViewById(R.id.view_vip_qr_line);
      if (viewVipQrLine == null) {
        break missingId;
      }

      // The root cast is the last step, so a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here even after every lookup succeeded.
      return new LbcItemUserHeaderBinding((ConstraintLayout) rootView, clMsg, ivAvatar, ivMineQr,
          ivMineQrTip, ivMsg, layoutAvatar, llCard, msgTypeState, tvCardAction, tvCardInfo,
          tvEditProfile, tvName, tvSetting, tvVipQrTip, viewEditProfile, viewVipQrLine);
    }
    // getResourceName turns the int id into its full package-qualified resource name, making the
    // message readable rather than numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
