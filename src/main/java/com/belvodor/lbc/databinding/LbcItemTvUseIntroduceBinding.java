/*
 * Wraps the lbc_item_tv_use_introduce layout, whose whole tree is a single AppCompatImageView, so
 * there are no children to look up by ID. bind casts the given view directly and stores it twice,
 * as rootView and as ivPic, so both fields refer to the same object.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcItemTvUseIntroduceBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  private LbcItemTvUseIntroduceBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcItemTvUseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcItemTvUseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_item_tv_use_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcItemTvUseIntroduceBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this explicit check is what keeps a null view from being
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    AppCompatImageView ivPic = (AppCompatImageView) rootView;

    return new LbcItemTvUseIntroduceBinding((AppCompatImageView) rootView, ivPic);
  }
}
