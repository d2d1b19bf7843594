/*
 * Wraps an inflated lbc_activity_setting layout and exposes its views as typed, final fields: six
 * ConstraintLayout containers, fourteen AppCompatTextView texts, six plain View instances and a
 * nested binding for the included title bar. Callers either go through inflate, which inflates the
 * layout and hands the root to bind, or call bind directly on an existing root. bind resolves
 * every id once, in a fixed order. It then either builds the object or throws an exception naming
 * the first id it could not find. The object holds no other state, so all view access after
 * construction is plain field reads.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcActivitySettingBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, kept private and handed out through getRoot. bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clClean;

  @NonNull
  public final ConstraintLayout clMobile;

  @NonNull
  public final ConstraintLayout clProtocol;

  @NonNull
  public final ConstraintLayout clPush;

  @NonNull
  public final ConstraintLayout clPwd;

  @NonNull
  public final ConstraintLayout clVersion;

  /**
   * Holds a binding object for the title bar rather than its view. bind builds it from the view
   * found under layout_title_bar, so the bar's own children are reached through this field.
   */
  @NonNull
  public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

  @NonNull
  public final AppCompatTextView tvClean;

  @NonNull
  public final AppCompatTextView tvCleanValue;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvMobileValue;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvProtocolValue;

  @NonNull
  public final AppCompatTextView tvPush;

  @NonNull
  public final AppCompatTextView tvPushValue;

  @NonNull
  public final AppCompatTextView tvPwd;

  @NonNull
  public final AppCompatTextView tvPwdValue;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvVersionNew;

  @NonNull
  public final AppCompatTextView tvVersionValue;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine0;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists. The constructor just copies each reference into its field.
   */
  private LbcActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clClean, @NonNull ConstraintLayout clMobile,
      @NonNull ConstraintLayout clProtocol, @NonNull ConstraintLayout clPush,
      @NonNull ConstraintLayout clPwd, @NonNull ConstraintLayout clVersion,
      @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar, @NonNull AppCompatTextView tvClean,
      @NonNull AppCompatTextView tvCleanValue, @NonNull AppCompatTextView tvExit,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvMobileValue,
      @NonNull AppCompatTextView tvProtocol, @NonNull AppCompatTextView tvProtocolValue,
      @NonNull AppCompatTextView tvPush, @NonNull AppCompatTextView tvPushValue,
      @NonNull AppCompatTextView tvPwd, @NonNull AppCompatTextView tvPwdValue,
      @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvVersionNew,
      @NonNull AppCompatTextView tvVersionValue, @NonNull View viewLine, @NonNull View viewLine0,
      @NonNull View viewLine1, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5) {
    this.rootView = rootView;
    this.clClean = clClean;
    this.clMobile = clMobile;
    this.clProtocol = clProtocol;
    this.clPush = clPush;
    this.clPwd = clPwd;
    this.clVersion = clVersion;
    this.layoutTitleBar = layoutTitleBar;
    this.tvClean = tvClean;
    this.tvCleanValue = tvCleanValue;
    this.tvExit = tvExit;
    this.tvMobile = tvMobile;
    this.tvMobileValue = tvMobileValue;
    this.tvProtocol = tvProtocol;
    this.tvProtocolValue = tvProtocolValue;
    this.tvPush = tvPush;
    this.tvPushValue = tvPushValue;
    this.tvPwd = tvPwd;
    this.tvPwdValue = tvPwdValue;
    this.tvVersion = tvVersion;
    this.tvVersionNew = tvVersionNew;
    this.tvVersionValue = tvVersionValue;
    this.viewLine = viewLine;
    this.viewLine0 = viewLine0;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout params from a
   * container, and nothing is attached.
   */
  @NonNull
  public static LbcActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches the root to parent, then binds it. Either way, the
   * returned binding's getRoot is the newly inflated root.
   */
  @NonNull
  public static LbcActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. Passing parent still lets the
    // inflater derive layout params for the root from it, and with false the inflater returns the
    // inflated root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.lbc_activity_setting, parent, false);
    // Attaching by hand keeps bind working on the inflated root. attachToParent true requires a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView with findViewById and casts the result to the
   * declared type. The first null result exits the labeled block with id still holding that view's
   * id. Ids are checked in the order shown, so if both cl_mobile and tv_exit are absent, the error
   * names cl_mobile. A view found with a different class makes the cast throw ClassCastException
   * instead.
   */
  @NonNull
  public static LbcActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so a break leaves id naming exactly the view that
      // was not found.
      id = R.id.cl_clean;
      ConstraintLayout clClean = (ConstraintLayout) rootView.findViewById(id);
      if (clClean == null) {
        break missingId;
      }

      id = R.id.cl_mobile;
      ConstraintLayout clMobile = (ConstraintLayout) rootView.findViewById(id);
      if (clMobile == null) {
        break missingId;
      }

      id = R.id.cl_protocol;
      ConstraintLayout clProtocol = (ConstraintLayout) rootView.findViewById(id);
      if (clProtocol == null) {
        break missingId;
      }

      id = R.id.cl_push;
      ConstraintLayout clPush = (ConstraintLayout) rootView.findViewById(id);
      if (clPush == null) {
        break missingId;
      }

      id = R.id.cl_pwd;
      ConstraintLayout clPwd = (ConstraintLayout) rootView.findViewById(id);
      if (clPwd == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = (ConstraintLayout) rootView.findViewById(id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      // Looked up as a plain View and only checked for null here. The constructor receives the
      // nested binding built from it, not the view itself.
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it executes even when a later id turns out to be
      // missing.
      LbcLayoutBaseTitleBarBinding binding_layoutTitleBar = LbcLayoutBaseTitleBarBinding.bind(layoutTitleBar);

      id = R.id.tv_clean;
      AppCompatTextView tvClean = (AppCompatTextView) rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_clean_value;
      AppCompatTextView tvCleanValue = (AppCompatTextView) rootView.findViewById(id);
      if (tvCleanValue == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = (AppCompatTextView) rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = (AppCompatTextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_value;
      AppCompatTextView tvMobileValue = (AppCompatTextView) rootView.findViewById(id);
      if (tvMobileValue == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AppCompatTextView tvProtocol = (AppCompatTextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol_value;
      AppCompatTextView tvProtocolValue = (AppCompatTextView) rootView.findViewById(id);
      if (tvProtocolValue == null) {
        break missingId;
      }

      id = R.id.tv_push;
      AppCompatTextView tvPush = (AppCompatTextView) rootView.findViewById(id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_push_value;
      AppCompatTextView tvPushValue = (AppCompatTextView) rootView.findViewById(id);
      if (tvPushValue == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      AppCompatTextView tvPwd = (AppCompatTextView) rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_value;
      AppCompatTextView tvPwdValue = (AppCompatTextView) rootView.findViewById(id);
      if (tvPwdValue == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = (AppCompatTextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_new;
      AppCompatTextView tvVersionNew = (AppCompatTextView) rootView.findViewById(id);
      if (tvVersionNew == null) {
        break missingId;
      }

      id = R.id.tv_version_value;
      AppCompatTextView tvVersionValue = (AppCompatTextView) rootView.findViewById(id);
      if (tvVersionValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line0;
      View viewLine0 = rootView.findViewById(id);
      if (viewLine0 == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = rootView.findViewById(id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast of rootView to LinearLayout is the
      // only type check made on the root itself.
      return new LbcActivitySettingBinding((LinearLayout) rootView, clClean, clMobile, clProtocol,
          clPush, clPwd, clVersion, binding_layoutTitleBar, tvClean, tvCleanValue, tvExit, tvMobile,
          tvMobileValue, tvProtocol, tvProtocolValue, tvPush, tvPushValue, tvPwd, tvPwdValue,
          tvVersion, tvVersionNew, tvVersionValue, viewLine, viewLine0, viewLine1, viewLine3,
          viewLine4, viewLine5);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The result is always either a complete binding or this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
