/*
 * Binds the lbc_fragment_health layout, whose root is a LinearLayout, to typed fields for a frame
 * container, a menu image, a tab layout, a radio group and four skin radio buttons. inflate builds
 * the tree from the layout resource and passes its root to bind. bind finds each view by id in a
 * fixed order. It either returns a binding holding all of them or throws naming the first id it
 * could not find.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.widget.SkinFrameLayout;
import com.belvodor.hh.ui.widget.SkinRadioButton;
import com.belvodor.lbc.R;

public final class LbcFragmentHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkinFrameLayout flMeasure;

  @NonNull
  public final AppCompatImageView ivMoreMenu;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final SkinRadioButton rbBloodPressure;

  @NonNull
  public final SkinRadioButton rbBloodSugar;

  /**
   * Despite sharing the rb prefix, this field is the RadioGroup, while the other four rb fields
   * are SkinRadioButton instances.
   */
  @NonNull
  public final RadioGroup rbMeasureType;

  @NonNull
  public final SkinRadioButton rbUricAcid;

  @NonNull
  public final SkinRadioButton rbWeight;

  private LbcFragmentHealthBinding(@NonNull LinearLayout rootView,
      @NonNull SkinFrameLayout flMeasure, @NonNull AppCompatImageView ivMoreMenu,
      @NonNull ConstraintLayout layoutTab, @NonNull SkinRadioButton rbBloodPressure,
      @NonNull SkinRadioButton rbBloodSugar, @NonNull RadioGroup rbMeasureType,
      @NonNull SkinRadioButton rbUricAcid, @NonNull SkinRadioButton rbWeight) {
    this.rootView = rootView;
    this.flMeasure = flMeasure;
    this.ivMoreMenu = ivMoreMenu;
    this.layoutTab = layoutTab;
    this.rbBloodPressure = rbBloodPressure;
    this.rbBloodSugar = rbBloodSugar;
    this.rbMeasureType = rbMeasureType;
    this.rbUricAcid = rbUricAcid;
    this.rbWeight = rbWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcFragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcFragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root rather than parent. addView
    // then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lbc_fragment_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcFragmentHealthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. Because id is updated before each
    // findViewById, a missing rb_weight, for example, leaves id equal to R.id.rb_weight when
    // control leaves the block.
    missingId: {
      id = R.id.fl_measure;
      SkinFrameLayout flMeasure = rootView.findViewById(id);
      if (flMeasure == null) {
        break missingId;
      }

      id = R.id.iv_more_menu;
      AppCompatImageView ivMoreMenu = rootView.findViewById(id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.rb_blood_pressure;
      SkinRadioButton rbBloodPressure = rootView.findViewById(id);
      if (rbBloodPressure == null) {
        break missingId;
      }

      id = R.id.rb_blood_sugar;
      SkinRadioButton rbBloodSugar = rootView.findViewById(id);
      if (rbBloodSugar == null) {
        break missingId;
      }

      id = R.id.rb_measure_type;
      RadioGroup rbMeasureType = rootView.findViewById(id);
      if (rbMeasureType == null) {
        break missingId;
      }

      id = R.id.rb_uric_acid;
      SkinRadioButton rbUricAcid = rootView.findViewById(id);
      if (rbUricAcid == null) {
        break missingId;
      }

      id = R.id.rb_weight;
      SkinRadioButton rbWeight = rootView.findViewById(id);
      if (rbWeight == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the inflated root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new LbcFragmentHealthBinding((LinearLayout) rootView, flMeasure, ivMoreMenu, layoutTab,
          rbBloodPressure, rbBloodSugar, rbMeasureType, rbUricAcid, rbWeight);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
