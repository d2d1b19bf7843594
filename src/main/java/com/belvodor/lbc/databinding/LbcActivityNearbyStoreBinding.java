/*
 * Binds the lbc_activity_nearby_store layout, whose only required child is an included title bar,
 * to a typed field. inflate creates the tree and passes its root to bind, which wraps the title
 * bar in LbcLayoutBaseTitleBarBinding.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcActivityNearbyStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

  private LbcActivityNearbyStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityNearbyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.lbc_activity_nearby_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityNearbyStoreBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the missing case throws directly
    // with that id's resource name.
    View layoutTitleBar = rootView.findViewById(R.id.layout_title_bar);
    if (layoutTitleBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.layout_title_bar)));
    }
    // The field keeps this nested binding, not the raw view, so its children are reached through
    // it.
    LbcLayoutBaseTitleBarBinding binding_layoutTitleBar = LbcLayoutBaseTitleBarBinding.bind(layoutTitleBar);

    // The root is cast to LinearLayout; a different root type throws ClassCastException.
    return new LbcActivityNearbyStoreBinding((LinearLayout) rootView, binding_layoutTitleBar);
  }
}
