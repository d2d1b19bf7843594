/*
 * Wraps the welcome layout in typed fields. inflate loads the layout resource, optionally attaches
 * it to a parent, and then passes the root to bind. bind looks up each required child by ID and
 * builds the instance, and it can also be called on a view inflated elsewhere. If any child is
 * absent, binding stops with a NullPointerException naming that resource ID, so a caller never
 * gets a partly filled binding.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvodor.lbc.R;

public final class LbcActivityWelcomeBinding implements ViewBinding {
  /**
   * The root of the inflated hierarchy, exposed through getRoot. It is kept private, so only the
   * child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final LinearLayout viewSkip;

  @NonNull
  public final ViewPager welcomeViewpager;

  private LbcActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnText,
      @NonNull LinearLayout viewSkip, @NonNull ViewPager welcomeViewpager) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.viewSkip = viewSkip;
    this.welcomeViewpager = welcomeViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static LbcActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it.
   * Attaching is done separately with addView, so parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static LbcActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityWelcomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_text;
      TextView btnText = rootView.findViewById(id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.view_skip;
      LinearLayout viewSkip = rootView.findViewById(id);
      if (viewSkip == null) {
        break missingId;
      }

      id = R.id.welcome_viewpager;
      ViewPager welcomeViewpager = rootView.findViewById(id);
      if (welcomeViewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all three children were found.
      return new LbcActivityWelcomeBinding((RelativeLayout) rootView, btnText, viewSkip,
          welcomeViewpager);
    }
    // id still holds the last ID assigned before the break, so the message names the first missing
    // view in lookup order. For example, a layout lacking view_skip and welcome_viewpager reports
    // only view_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
