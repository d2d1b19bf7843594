/*
 * Binds the lbc_view_login_other layout, whose root is a LinearLayout, to typed fields for seven
 * of its child views. Both inflate overloads funnel into bind, which resolves every field by id in
 * a fixed order before calling the private constructor. A binding therefore exists only when all
 * seven views were found, and since its fields are final it keeps referring to that one view tree.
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
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcViewLoginOtherBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTypeAli;

  @NonNull
  public final AppCompatImageView ivTypeOneClick;

  @NonNull
  public final AppCompatImageView ivTypeWx;

  @NonNull
  public final LinearLayout llLoginOther;

  @NonNull
  public final LinearLayout llLoginType;

  @NonNull
  public final AppCompatTextView tvCreateAccount;

  @NonNull
  public final AppCompatTextView tvLoginOther;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private LbcViewLoginOtherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTypeAli, @NonNull AppCompatImageView ivTypeOneClick,
      @NonNull AppCompatImageView ivTypeWx, @NonNull LinearLayout llLoginOther,
      @NonNull LinearLayout llLoginType, @NonNull AppCompatTextView tvCreateAccount,
      @NonNull AppCompatTextView tvLoginOther) {
    this.rootView = rootView;
    this.ivTypeAli = ivTypeAli;
    this.ivTypeOneClick = ivTypeOneClick;
    this.ivTypeWx = ivTypeWx;
    this.llLoginOther = llLoginOther;
    this.llLoginType = llLoginType;
    this.tvCreateAccount = tvCreateAccount;
    this.tvLoginOther = tvLoginOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcViewLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; placing the root is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcViewLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root itself; when attachToParent
    // is true the root is added to the parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lbc_view_login_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcViewLoginOtherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_type_ali;
      // The lookups run in this order and stop at the first miss, so only one missing id is ever
      // reported even when several are absent.
      AppCompatImageView ivTypeAli = (AppCompatImageView) rootView.findViewById(id);
      if (ivTypeAli == null) {
        break missingId;
      }

      id = R.id.iv_type_one_click;
      AppCompatImageView ivTypeOneClick = (AppCompatImageView) rootView.findViewById(id);
      if (ivTypeOneClick == null) {
        break missingId;
      }

      id = R.id.iv_type_wx;
      AppCompatImageView ivTypeWx = (AppCompatImageView) rootView.findViewById(id);
      if (ivTypeWx == null) {
        break missingId;
      }

      id = R.id.ll_login_other;
      LinearLayout llLoginOther = (LinearLayout) rootView.findViewById(id);
      if (llLoginOther == null) {
        break missingId;
      }

      id = R.id.ll_login_type;
      LinearLayout llLoginType = (LinearLayout) rootView.findViewById(id);
      if (llLoginType == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      AppCompatTextView tvCreateAccount = (AppCompatTextView) rootView.findViewById(id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      AppCompatTextView tvLoginOther = (AppCompatTextView) rootView.findViewById(id);
      if (tvLoginOther == null) {
        break missingId;
      }

      // Casting the root requires the view handed to bind to be a LinearLayout; a tree with a
      // different root type throws ClassCastException here.
      return new LbcViewLoginOtherBinding((LinearLayout) rootView, ivTypeAli, ivTypeOneClick,
          ivTypeWx, llLoginOther, llLoginType, tvCreateAccount, tvLoginOther);
    }
    // Example: if iv_type_ali through ll_login_type are present but tv_create_account is missing,
    // id holds R.id.tv_create_account when the block is left, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
