/*
 * Binds the lbc_item_tv_bind_device layout's icon and three text views, all under a
 * ConstraintLayout root, into final fields so callers reach them without repeated lookups. Both
 * inflate overloads build the view tree and hand its root to bind. bind finds each child by ID in
 * a fixed order and calls the private constructor only after all four are found. A missing child
 * stops construction with an exception naming that ID.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcItemTvBindDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDeviceEdit;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  private LbcItemTvBindDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvDeviceEdit, @NonNull AppCompatTextView tvDeviceName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvDeviceEdit = tvDeviceEdit;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcItemTvBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcItemTvBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent forced to false lets the inflater derive layout params
    // from the parent without adding the view. The add happens below only when asked, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lbc_item_tv_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcItemTvBindDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // first child not found. For example, with iv_icon present but tv_address absent, id holds
    // R.id.tv_address and the message carries that resource name.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_edit;
      AppCompatTextView tvDeviceEdit = rootView.findViewById(R.id.tv_device_edit);
      if (tvDeviceEdit == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new LbcItemTvBindDeviceBinding((ConstraintLayout) rootView, ivIcon, tvAddress,
          tvDeviceEdit, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
