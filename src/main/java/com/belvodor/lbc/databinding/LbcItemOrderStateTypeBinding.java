/*
 * Wraps the lbc_item_order_state_type layout, whose only view is a text view at the root, so
 * tvContent is the root itself. inflate creates the view and bind checks it for null and casts it,
 * with no child lookups.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcItemOrderStateTypeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private LbcItemOrderStateTypeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcItemOrderStateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcItemOrderStateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_item_order_state_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcItemOrderStateTypeBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this explicit check is what stops a null root
    // from reaching the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException at this cast.
    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new LbcItemOrderStateTypeBinding((AppCompatTextView) rootView, tvContent);
  }
}
