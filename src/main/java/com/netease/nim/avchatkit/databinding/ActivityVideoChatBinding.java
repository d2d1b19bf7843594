/*
 * Binds the activity_video_chat layout to typed references. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so every instance holds non-null views.
 * Two children are included layouts, each bound by handing the found subtree to its own binding
 * class. A missing required view makes bind throw rather than return a partial object.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;

public final class ActivityVideoChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvchatSurfaceLayoutBinding avchatSurfaceLayout;

  @NonNull
  public final AvchatVideoLayoutBinding avchatVideoLayout;

  @NonNull
  public final ConstraintLayout clFloatOrder;

  @NonNull
  public final AppCompatImageView ivListSwitch;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityVideoChatBinding(@NonNull FrameLayout rootView,
      @NonNull AvchatSurfaceLayoutBinding avchatSurfaceLayout,
      @NonNull AvchatVideoLayoutBinding avchatVideoLayout,
      @NonNull ConstraintLayout clFloatOrder, @NonNull AppCompatImageView ivListSwitch,
      @NonNull FrameLayout parentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.avchatSurfaceLayout = avchatSurfaceLayout;
    this.avchatVideoLayout = avchatVideoLayout;
    this.clFloatOrder = clFloatOrder;
    this.ivListSwitch = ivListSwitch;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because attaching during inflate would make it return the
    // parent instead of the new root that bind needs. The parent still supplies layout params, and
    // attaching is done by hand below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, so the code after
    // the block reports that view. Lookups run in a fixed order: if both cl_float_order and
    // recyclerView are missing, the message names cl_float_order.
    missingId: {
      id = R.id.avchat_surface_layout;
      View avchatSurfaceLayout = rootView.findViewById(id);
      if (avchatSurfaceLayout == null) {
        break missingId;
      }
      // The included layout's bind throws its own NullPointerException for a missing inner view,
      // and nothing here catches it.
      AvchatSurfaceLayoutBinding binding_avchatSurfaceLayout = AvchatSurfaceLayoutBinding.bind(avchatSurfaceLayout);

      id = R.id.avchat_video_layout;
      View avchatVideoLayout = rootView.findViewById(id);
      if (avchatVideoLayout == null) {
        break missingId;
      }
      AvchatVideoLayoutBinding binding_avchatVideoLayout = AvchatVideoLayoutBinding.bind(avchatVideoLayout);

      id = R.id.cl_float_order;
      ConstraintLayout clFloatOrder = rootView.findViewById(id);
      if (clFloatOrder == null) {
        break missingId;
      }

      id = R.id.iv_list_switch;
      AppCompatImageView ivListSwitch = rootView.findViewById(id);
      if (ivListSwitch == null) {
        break missingId;
      }

      // The root itself becomes parentLayout, so parentLayout and getRoot() are the same object;
      // the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityVideoChatBinding((FrameLayout) rootView, binding_avchatSurfaceLayout,
          binding_avchatVideoLayout, clFloatOrder, ivListSwitch, parentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
