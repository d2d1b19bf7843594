/*
 * Builds a typed holder for the views of the lbc_activity_tv_bind_device_detail layout, either by
 * inflating that layout or by wrapping a root that is already inflated. Both inflate overloads end
 * in bind. bind looks up each required id under the root in a fixed order, wraps the included
 * title bar in its own binding, and hands every result to the private constructor. Since bind is
 * the constructor's only caller, an instance exists only when every lookup succeeded; otherwise
 * bind throws a NullPointerException naming the first absent id. The root must be a LinearLayout.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcActivityTvBindDeviceDetailBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, while the child views below are public
   * final fields set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressAdd;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final AppCompatEditText etAddressHouse;

  @NonNull
  public final AppCompatEditText etDeviceName;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etReceiveName;

  /**
   * Held as a nested binding rather than a View: bind locates the included root by
   * layout_title_bar and wraps it, so the title bar's own children are reached through this
   * object.
   */
  @NonNull
  public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final AppCompatTextView tvAddressArea;

  @NonNull
  public final AppCompatTextView tvAddressAreaTitle;

  @NonNull
  public final AppCompatTextView tvAddressHouseTitle;

  @NonNull
  public final AppCompatTextView tvDeviceNameEdit;

  @NonNull
  public final AppCompatTextView tvDeviceNameTitle;

  @NonNull
  public final AppCompatTextView tvMobileTitle;

  @NonNull
  public final AppCompatTextView tvReceiveTitle;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvUnbind;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * Private so that instances come only from bind, which passes a checked non-null value for every
   * parameter. The argument order must match the call in bind exactly, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private LbcActivityTvBindDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddressAdd, @NonNull ConstraintLayout clName,
      @NonNull AppCompatEditText etAddressHouse, @NonNull AppCompatEditText etDeviceName,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etReceiveName,
      @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RadioGroup rgSex,
      @NonNull AppCompatTextView tvAddressArea, @NonNull AppCompatTextView tvAddressAreaTitle,
      @NonNull AppCompatTextView tvAddressHouseTitle, @NonNull AppCompatTextView tvDeviceNameEdit,
      @NonNull AppCompatTextView tvDeviceNameTitle, @NonNull AppCompatTextView tvMobileTitle,
      @NonNull AppCompatTextView tvReceiveTitle, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvUnbind, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4) {
    this.rootView = rootView;
    this.clAddressAdd = clAddressAdd;
    this.clName = clName;
    this.etAddressHouse = etAddressHouse;
    this.etDeviceName = etDeviceName;
    this.etMobile = etMobile;
    this.etReceiveName = etReceiveName;
    this.layoutTitleBar = layoutTitleBar;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.tvAddressArea = tvAddressArea;
    this.tvAddressAreaTitle = tvAddressAreaTitle;
    this.tvAddressHouseTitle = tvAddressHouseTitle;
    this.tvDeviceNameEdit = tvDeviceNameEdit;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvMobileTitle = tvMobileTitle;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvSave = tvSave;
    this.tvUnbind = tvUnbind;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast, so for an inflated binding it is
    // the layout's top view.
    return rootView;
  }

  @NonNull
  public static LbcActivityTvBindDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityTvBindDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params suited to it, and the root is added below only when attachToParent is set. This way
    // bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.lbc_activity_tv_bind_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityTvBindDeviceDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup returns null and control breaks out of the
    // labeled block, id still holds the resource id that failed.
    int id;
    // Each step assigns id, searches the root and its descendants, and leaves the block at the
    // first null. Assigning the generic findViewById result to a typed local casts it, so a view
    // of the wrong class throws ClassCastException here instead of being stored.
    missingId: {
      id = R.id.cl_address_add;
      ConstraintLayout clAddressAdd = rootView.findViewById(id);
      if (clAddressAdd == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.et_address_house;
      AppCompatEditText etAddressHouse = rootView.findViewById(id);
      if (etAddressHouse == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      AppCompatEditText etDeviceName = rootView.findViewById(id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_receive_name;
      AppCompatEditText etReceiveName = rootView.findViewById(id);
      if (etReceiveName == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Reached only when the included root exists; wrapping it here gives the outer binding typed
      // access to the title bar's children instead of a bare View.
      LbcLayoutBaseTitleBarBinding binding_layoutTitleBar = LbcLayoutBaseTitleBarBinding.bind(layoutTitleBar);

      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_address_area;
      AppCompatTextView tvAddressArea = rootView.findViewById(id);
      if (tvAddressArea == null) {
        break missingId;
      }

      id = R.id.tv_address_area_title;
      AppCompatTextView tvAddressAreaTitle = rootView.findViewById(id);
      if (tvAddressAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_house_title;
      AppCompatTextView tvAddressHouseTitle = rootView.findViewById(id);
      if (tvAddressHouseTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_name_edit;
      AppCompatTextView tvDeviceNameEdit = rootView.findViewById(id);
      if (tvDeviceNameEdit == null) {
        break missingId;
      }

      id = R.id.tv_device_name_title;
      AppCompatTextView tvDeviceNameTitle = rootView.findViewById(id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_title;
      AppCompatTextView tvMobileTitle = rootView.findViewById(id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_title;
      AppCompatTextView tvReceiveTitle = rootView.findViewById(id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      AppCompatTextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout, otherwise
      // ClassCastException. Every argument here is non-null because each null already left the
      // block.
      return new LbcActivityTvBindDeviceDetailBinding((LinearLayout) rootView, clAddressAdd, clName,
          etAddressHouse, etDeviceName, etMobile, etReceiveName, binding_layoutTitleBar, rbFemale,
          rbMale, rgSex, tvAddressArea, tvAddressAreaTitle, tvAddressHouseTitle, tvDeviceNameEdit,
          tvDeviceNameTitle, tvMobileTitle, tvReceiveTitle, tvSave, tvUnbind, v1, v2, v3, v4);
    }
    // Only reached via break, so id is the first missing one in lookup order. For example, if
    // et_mobile and tv_save are both absent, the lookups stop at et_mobile and the message ends
    // with a name of the form package:id/et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
