/*
 * Binds the dialog's bottom button row to typed references for its RelativeLayout root, a cancel
 * text view, a confirm text view and a divider. The divider is held as a nested
 * LineCommonVerticalBinding rather than a bare view. Inflation and direct binding both end in
 * bind, which checks every required ID before it builds the holder.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.databinding.LineCommonVerticalBinding;
import com.belvodor.lbc.R;

public final class LbcLayoutDialogBottomBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * Holds the divider as a nested binding object and not as the View itself, so callers reach the
   * divider's parts through it.
   */
  @NonNull
  public final LineCommonVerticalBinding viewDiv;

  private LbcLayoutDialogBottomBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull LineCommonVerticalBinding viewDiv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcLayoutDialogBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcLayoutDialogBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment happens separately, so the root
    // handed to bind is this layout's own top view.
    View root = inflater.inflate(R.layout.lbc_layout_dialog_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcLayoutDialogBottomBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.view_div;
      // This lookup is typed as a plain View because it is only checked for null and then handed
      // on to the nested binding.
      View viewDiv = rootView.findViewById(id);
      if (viewDiv == null) {
        break missingId;
      }
      // The nested bind runs only after the divider is found. If it throws, that exception
      // propagates unchanged instead of reaching the missing-ID message below.
      LineCommonVerticalBinding binding_viewDiv = LineCommonVerticalBinding.bind(viewDiv);

      return new LbcLayoutDialogBottomBtnBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          binding_viewDiv);
    }
    // The handler is reached only by break. id then names the first missing view, checked in the
    // order btn_cancel, btn_confirm, view_div.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
