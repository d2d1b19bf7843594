/*
 * Binds the lbc_activity_personal layout to typed fields. The fields cover three ConstraintLayout
 * rows, an arrow image, a CircleImageView avatar, three text views and an included title bar.
 * inflate creates the tree and gives its root to bind. bind looks up all nine ids in a fixed
 * order, wraps the title bar in LbcLayoutBaseTitleBarBinding, and throws on the first id it cannot
 * find. The layout mixes camelCase and snake_case ids, so each field's id must be matched exactly
 * as written in bind.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LbcActivityPersonalBinding implements ViewBinding {
  /**
   * Set only by the private constructor; bind is the sole caller and casts the root to
   * LinearLayout first.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ImageView ivArrowNext;

  /**
   * Typed as CircleImageView, so a plain ImageView under iv_avatar fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleName;

  private LbcActivityPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clGender,
      @NonNull ConstraintLayout clName, @NonNull ImageView ivArrowNext,
      @NonNull CircleImageView ivAvatar, @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar,
      @NonNull TextView tvGender, @NonNull TextView tvName, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clGender = clGender;
    this.clName = clName;
    this.ivArrowNext = ivArrowNext;
    this.ivAvatar = ivAvatar;
    this.layoutTitleBar = layoutTitleBar;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so bind always receives this layout's root.
    // When attaching, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.lbc_activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityPersonalBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the missing view. For
    // example, if clAvatar is found but clGender is missing, the message names clGender and the
    // remaining ids are skipped.
    missingId: {
      id = R.id.clAvatar;
      ConstraintLayout clAvatar = rootView.findViewById(id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.clGender;
      ConstraintLayout clGender = rootView.findViewById(id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.iv_arrow_next;
      ImageView ivArrowNext = rootView.findViewById(id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The title bar is exposed as this nested binding rather than as the included view itself.
      LbcLayoutBaseTitleBarBinding binding_layoutTitleBar = LbcLayoutBaseTitleBarBinding.bind(layoutTitleBar);

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new LbcActivityPersonalBinding((LinearLayout) rootView, clAvatar, clGender, clName,
          ivArrowNext, ivAvatar, binding_layoutTitleBar, tvGender, tvName, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
