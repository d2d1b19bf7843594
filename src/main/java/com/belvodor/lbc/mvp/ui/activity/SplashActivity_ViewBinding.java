/*
 * Connects SplashActivity's annotated fields and click handlers to views in its layout. The
 * constructor finds each view by id, writes it into the activity's field, and attaches debounced
 * click listeners for the splash image and the skip area. unbind reverses this once: it clears the
 * fields and listeners so the activity's views are no longer referenced.
 */
package com.belvodor.lbc.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodor.hh.ui.widget.SkinTextView;
import com.belvodor.lbc.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SplashActivity target;

  /**
   * Kept so unbind can detach the listener from this exact view.
   */
  private View ivSplashView;

  private View skipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // layout missing any of these views fails here instead of later with a null field.
    target.vIvSplashFull = Utils.findRequiredViewAsType(source, R.id.iv_splash_full, "field 'vIvSplashFull'", ImageView.class);
    // The view is looked up once and used both for the field and for the click listener; the
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_splash, "field 'vIvSplash' and method 'onIvSplashViewClicked'");
    target.vIvSplash = Utils.castView(view, R.id.iv_splash, "field 'vIvSplash'", ImageView.class);
    ivSplashView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap does not call
    // gotoNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSplashViewClicked();
      }
    });
    target.vTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'vTvStoreName'", SkinTextView.class);
    target.vTvStoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_store_desc, "field 'vTvStoreDesc'", TextView.class);
    target.vViewCustomStoreInfo = Utils.findRequiredView(source, R.id.view_custom_store_info, "field 'vViewCustomStoreInfo'");
    target.vTvSkipTime = Utils.findRequiredViewAsType(source, R.id.tv_skip_time, "field 'vTvSkipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_skip, "field 'vViewSkip' and method 'onViewClicked'");
    target.vViewSkip = Utils.castView(view, R.id.view_skip, "field 'vViewSkip'", LinearLayout.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vIvSplashFull = null;
    target.vIvSplash = null;
    target.vTvStoreName = null;
    target.vTvStoreDesc = null;
    target.vViewCustomStoreInfo = null;
    target.vTvSkipTime = null;
    target.vViewSkip = null;

    // Clearing listeners drops the anonymous classes that capture the activity, so the views no
    // longer hold a reference to it.
    ivSplashView.setOnClickListener(null);
    ivSplashView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
