/*
 * Binds the lbc_activity_my_order layout: two arrow images, a RelativeLayout, a CommonTabLayout
 * and three text views under a LinearLayout root. inflate creates the tree and hands its root to
 * bind. bind resolves the seven ids in order before anything is built, so a caller either gets a
 * fully populated binding or an exception naming the first id not found.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;
import com.flyco.tablayout.CommonTabLayout;

public final class LbcActivityMyOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers set this as content or add it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final CommonTabLayout tabs;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvType;

  private LbcActivityMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrowLeft,
      @NonNull RelativeLayout rlState, @NonNull CommonTabLayout tabs,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrowLeft = ivArrowLeft;
    this.rlState = rlState;
    this.tabs = tabs;
    this.tvCount = tvCount;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.lbc_activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityMyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on break the code after the block can name the view that
    // was missing. For example, if iv_arrow and iv_arrow_left resolve but rl_state does not, the
    // exception names rl_state.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      AppCompatImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.rl_state;
      RelativeLayout rlState = rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.tabs;
      // findViewById is generic, so a view with this id that is not a CommonTabLayout fails with
      // ClassCastException rather than returning null.
      CommonTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The constructor runs only after all seven lookups succeed, and it casts the root to
      // LinearLayout.
      return new LbcActivityMyOrderBinding((LinearLayout) rootView, ivArrow, ivArrowLeft, rlState,
          tabs, tvCount, tvState, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
