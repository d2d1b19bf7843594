/*
 * Connects HealthFragment's annotated fields and click handler to a view tree. The constructor
 * looks up each view by id in source, fails with a message naming the field when a view is missing
 * or has the wrong type, and installs a click listener on the more-menu icon that calls
 * onViewMoreClicked. unbind undoes all of this once, nulling the fields and removing the listener,
 * and throws if it is called again.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodor.lbc.R;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  /**
   * Kept only so that unbind can remove the listener installed on the icon.
   */
  private View ivMoreMenuView;

  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    target.vLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'vLayoutTab'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_more_menu, "field 'vIvMoreMenu' and method 'onViewMoreClicked'");
    target.vIvMoreMenu = Utils.castView(view, R.id.iv_more_menu, "field 'vIvMoreMenu'", AppCompatImageView.class);
    ivMoreMenuView = view;
    // Butter Knife's debouncing listener suppresses clicks that arrive in quick succession, so a
    // burst of taps runs onViewMoreClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewMoreClicked();
      }
    });
    target.vRbBloodPressure = Utils.findRequiredViewAsType(source, R.id.rb_blood_pressure, "field 'vRbBloodPressure'", RadioButton.class);
    target.vRbBloodSugar = Utils.findRequiredViewAsType(source, R.id.rb_blood_sugar, "field 'vRbBloodSugar'", RadioButton.class);
    target.vRbWeight = Utils.findRequiredViewAsType(source, R.id.rb_weight, "field 'vRbWeight'", RadioButton.class);
    target.vRbUricAcid = Utils.findRequiredViewAsType(source, R.id.rb_uric_acid, "field 'vRbUricAcid'", RadioButton.class);
    target.vRbMeasureType = Utils.findRequiredViewAsType(source, R.id.rb_measure_type, "field 'vRbMeasureType'", RadioGroup.class);
    target.vFlMeasure = Utils.findRequiredViewAsType(source, R.id.fl_measure, "field 'vFlMeasure'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails at once instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLayoutTab = null;
    target.vIvMoreMenu = null;
    target.vRbBloodPressure = null;
    target.vRbBloodSugar = null;
    target.vRbWeight = null;
    target.vRbUricAcid = null;
    target.vRbMeasureType = null;
    target.vFlMeasure = null;

    ivMoreMenuView.setOnClickListener(null);
    ivMoreMenuView = null;
  }
}
