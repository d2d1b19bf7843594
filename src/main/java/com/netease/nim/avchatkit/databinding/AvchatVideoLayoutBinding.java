/*
 * Generated view binding that inflates or wraps the avchat_video_layout tree and exposes its two
 * included layouts as nested bindings. bind looks each include up by id and builds its binding. If
 * either include is absent, it throws with the missing view's resource name.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;

/**
 * Binding for R.layout.avchat_video_layout, the call controls over the video: the ringing /
 * calling part and the in-call bottom bar, both included layouts held as their own bindings.
 */
public final class AvchatVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutVideoCallBottomBinding avchatVideoBottomControl;

  @NonNull
  public final AvchatVideoMiddleLayoutBinding avchatVideoMiddle;

  private AvchatVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutVideoCallBottomBinding avchatVideoBottomControl,
      @NonNull AvchatVideoMiddleLayoutBinding avchatVideoMiddle) {
    this.rootView = rootView;
    this.avchatVideoBottomControl = avchatVideoBottomControl;
    this.avchatVideoMiddle = avchatVideoMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout root itself is returned; it is
    // added to the parent afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.avchat_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that was
    // not found, so the error below can name it.
    missingId: {
      id = R.id.avchat_video_bottom_control;
      View avchatVideoBottomControl = rootView.findViewById(id);
      if (avchatVideoBottomControl == null) {
        break missingId;
      }
      // Each included layout is bound by its own generated bind, which checks that layout's views
      // in turn and can throw for them.
      LayoutVideoCallBottomBinding binding_avchatVideoBottomControl = LayoutVideoCallBottomBinding.bind(avchatVideoBottomControl);

      id = R.id.avchat_video_middle;
      View avchatVideoMiddle = rootView.findViewById(id);
      if (avchatVideoMiddle == null) {
        break missingId;
      }
      AvchatVideoMiddleLayoutBinding binding_avchatVideoMiddle = AvchatVideoMiddleLayoutBinding.bind(avchatVideoMiddle);

      // The cast relies on the layout's root element being a ConstraintLayout.
      return new AvchatVideoLayoutBinding((ConstraintLayout) rootView,
          binding_avchatVideoBottomControl, binding_avchatVideoMiddle);
    }
    // Reached only through a break; getResourceName turns the integer id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
