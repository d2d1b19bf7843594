/*
 * Wraps the lbc_item_store_content_home layout, exposing only its ConstraintLayout root and no
 * child fields. inflate builds the view against an optional parent, and bind checks the root for
 * null and casts it.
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

public final class LbcItemStoreContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LbcItemStoreContentHomeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcItemStoreContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcItemStoreContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_item_store_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcItemStoreContentHomeBinding bind(@NonNull View rootView) {
    // Casting null does not fail, so without this check a null would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new LbcItemStoreContentHomeBinding((ConstraintLayout) rootView);
  }
}
