/*
 * Gives typed access to the views of the lbc_activity_tv_select_address layout, whose views
 * include two RecyclerViews, a SampleVideo and two included sub-layouts. Inflating ends in bind,
 * which checks 38 ids under the root one after another, wraps the two included roots in their own
 * bindings, and passes everything to the private constructor, so a returned binding has every
 * field set. The first id that cannot be found stops the lookups and becomes a
 * NullPointerException carrying that id's resource name. The root must be a LinearLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.widget.video.SampleVideo;
import com.belvodor.lbc.R;

public final class LbcActivityTvSelectAddressBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. The public final fields below are assigned once, so a
   * binding keeps pointing at the views found when it was created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clAddressAdd;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clNearAddress;

  @NonNull
  public final AppCompatEditText etAddressHouse;

  @NonNull
  public final AppCompatEditText etDeviceName;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etReceiveName;

  @NonNull
  public final AppCompatImageView ivBindGuideDone;

  @NonNull
  public final AppCompatImageView ivBindStep;

  @NonNull
  public final AppCompatImageView ivBindStep2;

  /**
   * Typed as LinearLayout while layoutStep2 is a ConstraintLayout. bind assigns each lookup to a
   * local of the field's type, so changing either container's class in the layout requires
   * changing the type here too, or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final ConstraintLayout layoutStep2;

  /**
   * Like the title bar in the device-detail binding, this is a nested binding built from the
   * included root, not the raw View.
   */
  @NonNull
  public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

  /**
   * A second nested binding: bind finds the included root by near_tv_receive_address and wraps it
   * with LbcItemTvReceiveAddressBinding, so that row's views are reached through this object.
   */
  @NonNull
  public final LbcItemTvReceiveAddressBinding nearTvReceiveAddress;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * This and rvAddress are separate RecyclerView instances, found by the different ids
   * recyclerView and rv_address.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final AppCompatTextView tvAddAddress;

  @NonNull
  public final AppCompatTextView tvAddAddressTip;

  @NonNull
  public final AppCompatTextView tvAddressArea;

  @NonNull
  public final AppCompatTextView tvAddressAreaTitle;

  @NonNull
  public final AppCompatTextView tvAddressHouseTitle;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvDeviceNameEdit;

  @NonNull
  public final AppCompatTextView tvDeviceNameTitle;

  @NonNull
  public final AppCompatTextView tvMobileTitle;

  @NonNull
  public final AppCompatTextView tvNearAddressTitle;

  @NonNull
  public final AppCompatTextView tvOperaGuide;

  @NonNull
  public final AppCompatTextView tvReceiveTitle;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * Typed as SampleVideo, so the view under video_player must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final SampleVideo videoPlayer;

  /**
   * 39 parameters, with long runs of the same type: four AppCompatEditText and thirteen
   * AppCompatTextView. The call in bind must list them in exactly this order, because a swap
   * between same-typed neighbours would compile and bind the wrong view.
   */
  private LbcActivityTvSelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clAddressAdd,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clNearAddress,
      @NonNull AppCompatEditText etAddressHouse, @NonNull AppCompatEditText etDeviceName,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etReceiveName,
      @NonNull AppCompatImageView ivBindGuideDone, @NonNull AppCompatImageView ivBindStep,
      @NonNull AppCompatImageView ivBindStep2, @NonNull LinearLayout layoutStep1,
      @NonNull ConstraintLayout layoutStep2, @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar,
      @NonNull LbcItemTvReceiveAddressBinding nearTvReceiveAddress, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgSex,
      @NonNull RecyclerView rvAddress, @NonNull AppCompatTextView tvAddAddress,
      @NonNull AppCompatTextView tvAddAddressTip, @NonNull AppCompatTextView tvAddressArea,
      @NonNull AppCompatTextView tvAddressAreaTitle,
      @NonNull AppCompatTextView tvAddressHouseTitle, @NonNull AppCompatTextView tvAddressTitle,
      @NonNull AppCompatTextView tvDeviceNameEdit, @NonNull AppCompatTextView tvDeviceNameTitle,
      @NonNull AppCompatTextView tvMobileTitle, @NonNull AppCompatTextView tvNearAddressTitle,
      @NonNull AppCompatTextView tvOperaGuide, @NonNull AppCompatTextView tvReceiveTitle,
      @NonNull AppCompatTextView tvSave, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4, @NonNull SampleVideo videoPlayer) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clAddressAdd = clAddressAdd;
    this.clName = clName;
    this.clNearAddress = clNearAddress;
    this.etAddressHouse = etAddressHouse;
    this.etDeviceName = etDeviceName;
    this.etMobile = etMobile;
    this.etReceiveName = etReceiveName;
    this.ivBindGuideDone = ivBindGuideDone;
    this.ivBindStep = ivBindStep;
    this.ivBindStep2 = ivBindStep2;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutTitleBar = layoutTitleBar;
    this.nearTvReceiveAddress = nearTvReceiveAddress;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.recyclerView = recyclerView;
    this.rgSex = rgSex;
    this.rvAddress = rvAddress;
    this.tvAddAddress = tvAddAddress;
    this.tvAddAddressTip = tvAddAddressTip;
    this.tvAddressArea = tvAddressArea;
    this.tvAddressAreaTitle = tvAddressAreaTitle;
    this.tvAddressHouseTitle = tvAddressHouseTitle;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDeviceNameEdit = tvDeviceNameEdit;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvMobileTitle = tvMobileTitle;
    this.tvNearAddressTitle = tvNearAddressTitle;
    this.tvOperaGuide = tvOperaGuide;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvSave = tvSave;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Gives back the LinearLayout that bind was given; for inflated bindings this is the top of
    // the layout, ready for setContentView or for adding to a container.
    return rootView;
  }

  @NonNull
  public static LbcActivityTvSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityTvSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attachToRoot whatever the caller asked, so the inflater returns the
    // layout's own root rather than parent. The parent, when given, still shapes the root's layout
    // params, and the addView below does the attachment only on request.
    View root = inflater.inflate(R.layout.lbc_activity_tv_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityTvSelectAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break and can name the failing id
    // afterwards.
    int id;
    // Lookups run in a fixed order and stop at the first null, and views found before that point
    // are dropped since no binding is built. A found view whose class differs from its local's
    // type throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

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

      id = R.id.cl_near_address;
      ConstraintLayout clNearAddress = rootView.findViewById(id);
      if (clNearAddress == null) {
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

      id = R.id.iv_bind_guide_done;
      AppCompatImageView ivBindGuideDone = rootView.findViewById(id);
      if (ivBindGuideDone == null) {
        break missingId;
      }

      id = R.id.iv_bind_step;
      AppCompatImageView ivBindStep = rootView.findViewById(id);
      if (ivBindStep == null) {
        break missingId;
      }

      id = R.id.iv_bind_step2;
      AppCompatImageView ivBindStep2 = rootView.findViewById(id);
      if (ivBindStep2 == null) {
        break missingId;
      }

      id = R.id.layout_step1;
      LinearLayout layoutStep1 = rootView.findViewById(id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layout_step2;
      ConstraintLayout layoutStep2 = rootView.findViewById(id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The title bar's binding is made as soon as its root is found, before the remaining
      // lookups; if a later id is missing, this nested binding is discarded with the rest.
      LbcLayoutBaseTitleBarBinding binding_layoutTitleBar = LbcLayoutBaseTitleBarBinding.bind(layoutTitleBar);

      id = R.id.near_tv_receive_address;
      View nearTvReceiveAddress = rootView.findViewById(id);
      if (nearTvReceiveAddress == null) {
        break missingId;
      }
      // The outer bind checks only that the included root exists; what lies inside it is left to
      // LbcItemTvReceiveAddressBinding.bind.
      LbcItemTvReceiveAddressBinding binding_nearTvReceiveAddress = LbcItemTvReceiveAddressBinding.bind(nearTvReceiveAddress);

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      AppCompatTextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_address_tip;
      AppCompatTextView tvAddAddressTip = rootView.findViewById(id);
      if (tvAddAddressTip == null) {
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

      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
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

      id = R.id.tv_near_address_title;
      AppCompatTextView tvNearAddressTitle = rootView.findViewById(id);
      if (tvNearAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_opera_guide;
      AppCompatTextView tvOperaGuide = rootView.findViewById(id);
      if (tvOperaGuide == null) {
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

      id = R.id.video_player;
      // Last lookup: a missing video_player is reported only after all 37 earlier ids were found.
      SampleVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast of rootView is the one place the
      // root's own type is checked, so a root of any other class fails with ClassCastException
      // even though every child was found.
      return new LbcActivityTvSelectAddressBinding((LinearLayout) rootView, clAddress, clAddressAdd,
          clName, clNearAddress, etAddressHouse, etDeviceName, etMobile, etReceiveName,
          ivBindGuideDone, ivBindStep, ivBindStep2, layoutStep1, layoutStep2, binding_layoutTitleBar,
          binding_nearTvReceiveAddress, rbFemale, rbMale, recyclerView, rgSex, rvAddress,
          tvAddAddress, tvAddAddressTip, tvAddressArea, tvAddressAreaTitle, tvAddressHouseTitle,
          tvAddressTitle, tvDeviceNameEdit, tvDeviceNameTitle, tvMobileTitle, tvNearAddressTitle,
          tvOperaGuide, tvReceiveTitle, tvSave, v1, v2, v3, v4, videoPlayer);
    }
    // getResourceName turns the numeric id into a name like package:id/video_player, so the
    // message identifies the absent view by its layout id. For example, a layout lacking
    // cl_near_address but having the three ids looked up before it yields a message ending in
    // id/cl_near_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
