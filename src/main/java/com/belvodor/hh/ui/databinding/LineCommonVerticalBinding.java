/*
 * Binds the divider layout line_common_vertical and keeps its root view only. The inflate
 * overloads inflate the layout detached and then optionally attach it, and every path ends in
 * bind, which is where the root's null check lives.
 */
package com.belvodor.hh.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.R;

/**
 * The layout is a single divider View without child ids, so the binding only holds its root.
 */
public final class LineCommonVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineCommonVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineCommonVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineCommonVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still sizes the root from parent's layout params; it is
    // then added by hand. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.line_common_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineCommonVerticalBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null from a Java caller is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineCommonVerticalBinding(rootView);
  }
}
