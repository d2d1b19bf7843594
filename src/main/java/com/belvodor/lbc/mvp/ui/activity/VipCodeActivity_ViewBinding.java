/*
 * Connects VipCodeActivity's QR image field and one click handler to its layout. The constructor
 * looks up the image and three buttons by id and routes all three buttons to the same
 * onViewClicked, passing the tapped view so the handler can tell them apart by id. unbind clears
 * the field and all three listeners once.
 */
package com.belvodor.lbc.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodor.lbc.R;

public class VipCodeActivity_ViewBinding implements Unbinder {
  private VipCodeActivity target;

  private View ivCloseView;

  private View ivTelView;

  private View ivNearStoreView;

  @UiThread
  public VipCodeActivity_ViewBinding(VipCodeActivity target) {
    // Searches from the decor view, so the ids may be anywhere in the window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCodeActivity_ViewBinding(final VipCodeActivity target, View source) {
    this.target = target;

    View view;
    target.vIvVipCode = Utils.findRequiredViewAsType(source, R.id.iv_vip_code, "field 'vIvVipCode'", AppCompatImageView.class);
    // These buttons have no field in the activity; only their listeners are bound, and a missing
    // id throws here.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler switch on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onViewClicked'");
    ivTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_near_store, "method 'onViewClicked'");
    ivNearStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCodeActivity target = this.target;
    // Detects a repeated unbind by the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvVipCode = null;

    // Each stored view has its listener removed so the captured activity is released.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivTelView.setOnClickListener(null);
    ivTelView = null;
    ivNearStoreView.setOnClickListener(null);
    ivNearStoreView = null;
  }
}
