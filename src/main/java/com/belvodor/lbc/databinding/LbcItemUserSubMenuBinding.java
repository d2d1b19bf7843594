/*
 * Gives typed access to the icon, arrow text, name text and plain line View inside the
 * lbc_item_user_sub_menu layout, rooted in a ConstraintLayout. bind looks each child up by ID in
 * order and constructs the binding only when all four exist. Otherwise it throws, naming the first
 * missing one. The inflate overloads only build the tree and then defer to bind.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcItemUserSubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvArrow;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * viewLine is typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewLine;

  private LbcItemUserSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvArrow,
      @NonNull AppCompatTextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvArrow = tvArrow;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcItemUserSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcItemUserSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens manually after inflation, so the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lbc_item_user_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcItemUserSubMenuBinding bind(@NonNull View rootView) {
    int id;
    // For example, if iv_icon and tv_arrow are found but tv_name is not, id equals R.id.tv_name at
    // the break. view_line is never searched, and the message names tv_name.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      AppCompatTextView tvArrow = rootView.findViewById(R.id.tv_arrow);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // All four children are non-null here; the root cast still requires a ConstraintLayout.
      return new LbcItemUserSubMenuBinding((ConstraintLayout) rootView, ivIcon, tvArrow, tvName,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
