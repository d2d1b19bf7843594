/*
 * Binds the lbc_activity_login layout under a ConstraintLayout root, exposing a mobile number
 * field, a message code field with its request button, a login button, a close icon, login type
 * texts and two nested bindings. Both inflate overloads end in bind, which checks twelve ids in
 * alphabetical order and throws a NullPointerException naming the first missing one. The views
 * with ids lbc_view_declare and lbc_view_login_other are wrapped into LbcViewDeclareBinding and
 * LbcViewLoginOtherBinding during the lookup, so callers reach their children through those
 * objects.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.widget.GetVerifyButton;
import com.belvodor.hh.ui.widget.PhoneNumberEditText;
import com.belvodor.lbc.R;

public final class LbcActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  /**
   * PhoneNumberEditText and GetVerifyButton come from com.belvodor.hh.ui.widget, so the views with
   * ids et_mobile and tv_get_msg_code must be those classes or bind throws ClassCastException.
   */
  @NonNull
  public final PhoneNumberEditText etMobile;

  @NonNull
  public final AppCompatEditText etMsgCode;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * These two fields hold nested bindings, not views; each was built by calling the nested class's
   * bind on the child found under the matching id.
   */
  @NonNull
  public final LbcViewDeclareBinding lbcViewDeclare;

  @NonNull
  public final LbcViewLoginOtherBinding lbcViewLoginOther;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlMsgCode;

  @NonNull
  public final GetVerifyButton tvGetMsgCode;

  @NonNull
  public final AppCompatTextView tvLoginMobileTip;

  @NonNull
  public final AppCompatTextView tvLoginTypeName;

  @NonNull
  public final AppCompatTextView tvSwitchLoginType;

  /**
   * Private, so instances come only from bind with all twelve children resolved.
   */
  private LbcActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull PhoneNumberEditText etMobile,
      @NonNull AppCompatEditText etMsgCode, @NonNull AppCompatImageView ivClose,
      @NonNull LbcViewDeclareBinding lbcViewDeclare,
      @NonNull LbcViewLoginOtherBinding lbcViewLoginOther, @NonNull RelativeLayout rlMobile,
      @NonNull RelativeLayout rlMsgCode, @NonNull GetVerifyButton tvGetMsgCode,
      @NonNull AppCompatTextView tvLoginMobileTip, @NonNull AppCompatTextView tvLoginTypeName,
      @NonNull AppCompatTextView tvSwitchLoginType) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etMobile = etMobile;
    this.etMsgCode = etMsgCode;
    this.ivClose = ivClose;
    this.lbcViewDeclare = lbcViewDeclare;
    this.lbcViewLoginOther = lbcViewLoginOther;
    this.rlMobile = rlMobile;
    this.rlMsgCode = rlMsgCode;
    this.tvGetMsgCode = tvGetMsgCode;
    this.tvLoginMobileTip = tvLoginMobileTip;
    this.tvLoginTypeName = tvLoginTypeName;
    this.tvSwitchLoginType = tvSwitchLoginType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means a true attachToParent needs a
    // non-null parent, which then receives the root as its last child.
    View root = inflater.inflate(R.layout.lbc_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      PhoneNumberEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_msg_code;
      AppCompatEditText etMsgCode = rootView.findViewById(id);
      if (etMsgCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The declare view is looked up as a plain View so its absence is reported through the
      // shared message below.
      id = R.id.lbc_view_declare;
      View lbcViewDeclare = rootView.findViewById(id);
      if (lbcViewDeclare == null) {
        break missingId;
      }
      // An exception from LbcViewDeclareBinding.bind propagates straight out of this method,
      // skipping lbc_view_login_other and every later lookup.
      LbcViewDeclareBinding binding_lbcViewDeclare = LbcViewDeclareBinding.bind(lbcViewDeclare);

      id = R.id.lbc_view_login_other;
      View lbcViewLoginOther = rootView.findViewById(id);
      if (lbcViewLoginOther == null) {
        break missingId;
      }
      // Same pattern for the second nested binding; it is built before rl_mobile is checked, so a
      // missing rl_mobile is only reported after both nested binds succeed.
      LbcViewLoginOtherBinding binding_lbcViewLoginOther = LbcViewLoginOtherBinding.bind(lbcViewLoginOther);

      id = R.id.rl_mobile;
      RelativeLayout rlMobile = rootView.findViewById(id);
      if (rlMobile == null) {
        break missingId;
      }

      id = R.id.rl_msg_code;
      RelativeLayout rlMsgCode = rootView.findViewById(id);
      if (rlMsgCode == null) {
        break missingId;
      }

      id = R.id.tv_get_msg_code;
      GetVerifyButton tvGetMsgCode = rootView.findViewById(id);
      if (tvGetMsgCode == null) {
        break missingId;
      }

      id = R.id.tv_login_mobile_tip;
      AppCompatTextView tvLoginMobileTip = rootView.findViewById(id);
      if (tvLoginMobileTip == null) {
        break missingId;
      }

      id = R.id.tv_login_type_name;
      AppCompatTextView tvLoginTypeName = rootView.findViewById(id);
      if (tvLoginTypeName == null) {
        break missingId;
      }

      id = R.id.tv_switch_login_type;
      AppCompatTextView tvSwitchLoginType = rootView.findViewById(id);
      if (tvSwitchLoginType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the nested binding objects are passed in place
      // of the raw views found above.
      return new LbcActivityLoginBinding((ConstraintLayout) rootView, btnLogin, etMobile, etMsgCode,
          ivClose, binding_lbcViewDeclare, binding_lbcViewLoginOther, rlMobile, rlMsgCode,
          tvGetMsgCode, tvLoginMobileTip, tvLoginTypeName, tvSwitchLoginType);
    }
    // Example: if et_msg_code is absent, btn_login and et_mobile were found first, id holds
    // R.id.et_msg_code, and the message names et_msg_code; no nested binding has been built yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
