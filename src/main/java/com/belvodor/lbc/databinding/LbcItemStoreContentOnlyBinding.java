/*
 * Wraps the lbc_item_store_content_only layout and exposes nothing but its ConstraintLayout root.
 * inflate creates the view, attaching it to the parent only on request, and bind validates and
 * casts the root.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcItemStoreContentOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LbcItemStoreContentOnlyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcItemStoreContentOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcItemStoreContentOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_item_store_content_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcItemStoreContentOnlyBinding bind(@NonNull View rootView) {
    // This check is needed because the cast below would let a null pass through into the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root class fails this cast with ClassCastException.
    return new LbcItemStoreContentOnlyBinding((ConstraintLayout) rootView);
  }
}
