/*
 * Binds a declaration row, made of a checkbox and a text view inside a LinearLayout root, to typed
 * references. Callers either inflate the layout resource or call bind on an existing view. Both
 * paths end in bind, which looks up cb_agree and then tv_declare and throws naming the first one
 * missing.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcViewDeclareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as the AppCompat checkbox type, so checked state is read and set directly on this
   * field.
   */
  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final AppCompatTextView tvDeclare;

  private LbcViewDeclareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbAgree, @NonNull AppCompatTextView tvDeclare) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvDeclare = tvDeclare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcViewDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcViewDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only shapes its layout parameters.
    // attachToParent is honoured afterwards through addView.
    View root = inflater.inflate(R.layout.lbc_view_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcViewDeclareBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is checked before the text view. A layout lacking both reports cb_agree.
    missingId: {
      id = R.id.cb_agree;
      AppCompatCheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_declare;
      AppCompatTextView tvDeclare = rootView.findViewById(id);
      if (tvDeclare == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout, or this cast throws ClassCastException.
      return new LbcViewDeclareBinding((LinearLayout) rootView, cbAgree, tvDeclare);
    }
    // getResourceName converts the ID held when the block broke off into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
