/*
 * Wraps an inflated lbc_activity_splash layout whose root is a ConstraintLayout and exposes eight
 * of its views as typed final fields. These are two ImageView, two TextView, a SkinTextView, a
 * FrameLayout, a ConstraintLayout and a LinearLayout. inflate creates the hierarchy and passes its
 * root to bind. bind looks up every id once and either returns a binding or throws an exception
 * naming the first missing one.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.widget.SkinTextView;
import com.belvodor.lbc.R;

public final class LbcActivitySplashBinding implements ViewBinding {
  /**
   * Private; getRoot returns it. Because bind casts the root, the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final ImageView ivSplashFull;

  @NonNull
  public final TextView tvSkipTime;

  @NonNull
  public final TextView tvStoreDesc;

  /**
   * Typed as SkinTextView from another package, so bind's cast throws ClassCastException if the
   * layout holds an ordinary TextView at tv_store_name.
   */
  @NonNull
  public final SkinTextView tvStoreName;

  @NonNull
  public final FrameLayout viewCustomSplash;

  @NonNull
  public final ConstraintLayout viewCustomStoreInfo;

  @NonNull
  public final LinearLayout viewSkip;

  private LbcActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSplash,
      @NonNull ImageView ivSplashFull, @NonNull TextView tvSkipTime, @NonNull TextView tvStoreDesc,
      @NonNull SkinTextView tvStoreName, @NonNull FrameLayout viewCustomSplash,
      @NonNull ConstraintLayout viewCustomStoreInfo, @NonNull LinearLayout viewSkip) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.ivSplashFull = ivSplashFull;
    this.tvSkipTime = tvSkipTime;
    this.tvStoreDesc = tvStoreDesc;
    this.tvStoreName = tvStoreName;
    this.viewCustomSplash = viewCustomSplash;
    this.viewCustomStoreInfo = viewCustomStoreInfo;
    this.viewSkip = viewSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so no layout params are taken from
   * a container and nothing is attached.
   */
  @NonNull
  public static LbcActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params. Attachment, if requested, is done by the
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.lbc_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight ids in field order, setting id before each lookup, so a break out of the
   * labeled block carries the first id whose lookup returned null. For example, if tv_skip_time is
   * absent, iv_splash and iv_splash_full are found first and the error then names tv_skip_time.
   */
  @NonNull
  public static LbcActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_splash;
      ImageView ivSplash = (ImageView) rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.iv_splash_full;
      ImageView ivSplashFull = (ImageView) rootView.findViewById(id);
      if (ivSplashFull == null) {
        break missingId;
      }

      id = R.id.tv_skip_time;
      TextView tvSkipTime = (TextView) rootView.findViewById(id);
      if (tvSkipTime == null) {
        break missingId;
      }

      id = R.id.tv_store_desc;
      TextView tvStoreDesc = (TextView) rootView.findViewById(id);
      if (tvStoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      SkinTextView tvStoreName = (SkinTextView) rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.view_custom_splash;
      FrameLayout viewCustomSplash = (FrameLayout) rootView.findViewById(id);
      if (viewCustomSplash == null) {
        break missingId;
      }

      id = R.id.view_custom_store_info;
      ConstraintLayout viewCustomStoreInfo = (ConstraintLayout) rootView.findViewById(id);
      if (viewCustomStoreInfo == null) {
        break missingId;
      }

      id = R.id.view_skip;
      LinearLayout viewSkip = (LinearLayout) rootView.findViewById(id);
      if (viewSkip == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded and every cast matched.
      return new LbcActivitySplashBinding((ConstraintLayout) rootView, ivSplash, ivSplashFull,
          tvSkipTime, tvStoreDesc, tvStoreName, viewCustomSplash, viewCustomStoreInfo, viewSkip);
    }
    // The numeric id is turned into its resource name so the exception message is readable. bind
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
