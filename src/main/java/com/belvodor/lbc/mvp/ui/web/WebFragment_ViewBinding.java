/*
 * Binds a WebFragment to its inflated layout. The constructor finds each required view in source,
 * stores it in the fragment's fields, and attaches debounced click handlers for refresh, close and
 * back. The three clickable views are also kept here, so unbind can detach their listeners after
 * clearing the fragment's fields. Unbinding a second time throws.
 */
package com.belvodor.lbc.mvp.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvodor.lbc.R;

public class WebFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WebFragment target;

  /**
   * Holds the refresh view so its click listener can be removed in unbind.
   */
  private View view7f0901f8;

  /**
   * Holds the close view for the same listener removal.
   */
  private View view7f090476;

  /**
   * Holds the back view, which has no fragment field and is kept only so its listener can be
   * removed.
   */
  private View view7f0901d0;

  @UiThread
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once when the id is missing or the view has another type, so layout
    // mismatches surface when the binding is created.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onRefreshViewClick'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", AppCompatImageView.class);
    view7f0901f8 = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap does not trigger
    // refresh twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onCloseViewClick'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    view7f090476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseViewClick(p0);
      }
    });
    target.vRlTitle = Utils.findRequiredView(source, R.id.cl_title_bar, "field 'vRlTitle'");
    target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFlVideo'", FrameLayout.class);
    // Back is bound only as a click target and is never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackViewClick'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // Clearing target before anything else makes every later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTvTitleBarTitle = null;
    target.mLlRoot = null;
    target.mIvRefresh = null;
    target.mTvClose = null;
    target.vRlTitle = null;
    target.mRlVideo = null;
    target.mFlVideo = null;

    // Removing the listeners drops the anonymous handlers that still reference the fragment.
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f090476.setOnClickListener(null);
    view7f090476 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
