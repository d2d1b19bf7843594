/*
 * Wraps an inflated lbc_activity_tv_bind_device layout rooted at a LinearLayout and exposes a
 * ConstraintLayout, a text view and a nested binding for the title bar. bind resolves the three
 * ids in order and builds the title bar binding from the view it finds. If an id is missing, it
 * throws an exception naming the first one.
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

public final class LbcActivityTvBindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBindTitle;

  /**
   * A binding object, not a view; the title bar's own children are reached through it.
   */
  @NonNull
  public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

  @NonNull
  public final AppCompatTextView tvDeviceNameTitle;

  private LbcActivityTvBindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBindTitle, @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar,
      @NonNull AppCompatTextView tvDeviceNameTitle) {
    this.rootView = rootView;
    this.clBindTitle = clBindTitle;
    this.layoutTitleBar = layoutTitleBar;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityTvBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityTvBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_activity_tv_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityTvBindDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_bind_title;
      ConstraintLayout clBindTitle = (ConstraintLayout) rootView.findViewById(id);
      if (clBindTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      // Only checked for null here and not stored. LbcLayoutBaseTitleBarBinding.bind is called on
      // it, and that result is what the constructor receives.
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Runs before tv_device_name_title is looked up, so it executes even when that later lookup
      // fails.
      LbcLayoutBaseTitleBarBinding binding_layoutTitleBar = LbcLayoutBaseTitleBarBinding.bind(layoutTitleBar);

      id = R.id.tv_device_name_title;
      AppCompatTextView tvDeviceNameTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      return new LbcActivityTvBindDeviceBinding((LinearLayout) rootView, clBindTitle,
          binding_layoutTitleBar, tvDeviceNameTitle);
    }
    // Turns the numeric id into its resource name for the exception message; bind never returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
