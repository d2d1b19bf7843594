/*
 * Binds the avchat_surface_layout tree, a ConstraintLayout root with fifteen required children.
 * bind looks up every child in a fixed order and passes all of them to the private constructor, so
 * callers get either a complete set of non-null references or an exception.
 * ActivityVideoChatBinding reaches this class through bind on the included subtree, not through
 * inflate. Each lookup assigns the result to a typed local, so a view of the wrong class fails
 * with a cast error at that step.
 */
package com.netease.nim.avchatkit.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;

public final class AvchatSurfaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final LinearLayout largeSizePreview;

  /**
   * Declared as a TextView regardless of its name, because bind assigns the lookup result to a
   * TextView.
   */
  @NonNull
  public final TextView notificationLayout;

  @NonNull
  public final LinearLayout rlLoading;

  @NonNull
  public final LinearLayout smallSizePreview;

  @NonNull
  public final LinearLayout smallSizePreview3;

  @NonNull
  public final LinearLayout smallSizePreview3Opera;

  @NonNull
  public final ImageView smallSizePreviewCoverImg;

  @NonNull
  public final FrameLayout smallSizePreviewLayout;

  @NonNull
  public final FrameLayout smallSizePreviewLayout3;

  @NonNull
  public final TextView textLoading;

  /**
   * Declared as a plain View, so this lookup accepts a view of any class, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View touchZone;

  @NonNull
  public final TextView tvCallingCancel;

  @NonNull
  public final TextView tvCallingStatus;

  private AvchatSurfaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline0, @NonNull ImageView imageLoading,
      @NonNull LinearLayout largeSizePreview, @NonNull TextView notificationLayout,
      @NonNull LinearLayout rlLoading, @NonNull LinearLayout smallSizePreview,
      @NonNull LinearLayout smallSizePreview3, @NonNull LinearLayout smallSizePreview3Opera,
      @NonNull ImageView smallSizePreviewCoverImg, @NonNull FrameLayout smallSizePreviewLayout,
      @NonNull FrameLayout smallSizePreviewLayout3, @NonNull TextView textLoading,
      @NonNull View touchZone, @NonNull TextView tvCallingCancel, @NonNull TextView tvCallingStatus) {
    this.rootView = rootView;
    this.guideline0 = guideline0;
    this.imageLoading = imageLoading;
    this.largeSizePreview = largeSizePreview;
    this.notificationLayout = notificationLayout;
    this.rlLoading = rlLoading;
    this.smallSizePreview = smallSizePreview;
    this.smallSizePreview3 = smallSizePreview3;
    this.smallSizePreview3Opera = smallSizePreview3Opera;
    this.smallSizePreviewCoverImg = smallSizePreviewCoverImg;
    this.smallSizePreviewLayout = smallSizePreviewLayout;
    this.smallSizePreviewLayout3 = smallSizePreviewLayout3;
    this.textLoading = textLoading;
    this.touchZone = touchZone;
    this.tvCallingCancel = tvCallingCancel;
    this.tvCallingStatus = tvCallingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the new root itself and not the
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.avchat_surface_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatSurfaceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup and a break leaves it unchanged, so it always names the
    // view that failed. Example: a tree that lacks only text_loading and tv_calling_status passes
    // eleven lookups and then stops at text_loading, the twelfth, which is the id the message
    // reports.
    missingId: {
      id = R.id.guideline0;
      // findViewById searches the root and its whole subtree. Because the generic result is
      // assigned to a Guideline, a view with this id but of another class throws
      // ClassCastException here rather than returning null.
      Guideline guideline0 = rootView.findViewById(id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ImageView imageLoading = rootView.findViewById(id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.large_size_preview;
      LinearLayout largeSizePreview = rootView.findViewById(id);
      if (largeSizePreview == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      TextView notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      LinearLayout rlLoading = rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.small_size_preview;
      LinearLayout smallSizePreview = rootView.findViewById(id);
      if (smallSizePreview == null) {
        break missingId;
      }

      id = R.id.small_size_preview3;
      LinearLayout smallSizePreview3 = rootView.findViewById(id);
      if (smallSizePreview3 == null) {
        break missingId;
      }

      id = R.id.small_size_preview3_opera;
      LinearLayout smallSizePreview3Opera = rootView.findViewById(id);
      if (smallSizePreview3Opera == null) {
        break missingId;
      }

      id = R.id.smallSizePreviewCoverImg;
      ImageView smallSizePreviewCoverImg = rootView.findViewById(id);
      if (smallSizePreviewCoverImg == null) {
        break missingId;
      }

      id = R.id.small_size_preview_layout;
      FrameLayout smallSizePreviewLayout = rootView.findViewById(id);
      if (smallSizePreviewLayout == null) {
        break missingId;
      }

      id = R.id.small_size_preview_layout3;
      FrameLayout smallSizePreviewLayout3 = rootView.findViewById(id);
      if (smallSizePreviewLayout3 == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = rootView.findViewById(id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.touch_zone;
      View touchZone = rootView.findViewById(id);
      if (touchZone == null) {
        break missingId;
      }

      id = R.id.tv_calling_cancel;
      TextView tvCallingCancel = rootView.findViewById(id);
      if (tvCallingCancel == null) {
        break missingId;
      }

      id = R.id.tv_calling_status;
      TextView tvCallingStatus = rootView.findViewById(id);
      if (tvCallingStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root must itself be a ConstraintLayout
      // for this cast.
      return new AvchatSurfaceLayoutBinding((ConstraintLayout) rootView, guideline0, imageLoading,
          largeSizePreview, notificationLayout, rlLoading, smallSizePreview, smallSizePreview3,
          smallSizePreview3Opera, smallSizePreviewCoverImg, smallSizePreviewLayout,
          smallSizePreviewLayout3, textLoading, touchZone, tvCallingCancel, tvCallingStatus);
    }
    // getResourceName turns the numeric id into its resource name, and that name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
