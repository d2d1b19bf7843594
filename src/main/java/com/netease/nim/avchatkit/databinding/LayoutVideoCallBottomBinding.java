/*
 * Binds the layout_video_call_bottom tree, a ConstraintLayout root with a Chronometer, three
 * AppCompatButtons, an image button for hanging up and a state container with its text. inflate
 * creates the tree unattached, optionally adds it to the parent, and then calls bind. bind checks
 * the seven children in a fixed order and builds the object only when all of them are found, so
 * each public field is non-null.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;

public final class LayoutVideoCallBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Chronometer, so a view with avchat_video_time of any other class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final Chronometer avchatVideoTime;

  @NonNull
  public final AppCompatButton btnChatInvite;

  @NonNull
  public final AppCompatButton btnChatSwitchCamera;

  @NonNull
  public final AppCompatImageButton btnHangUpVideo;

  @NonNull
  public final AppCompatButton btnShrink;

  @NonNull
  public final ConstraintLayout clVideoState;

  @NonNull
  public final AppCompatTextView tvVideoState;

  private LayoutVideoCallBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer avchatVideoTime, @NonNull AppCompatButton btnChatInvite,
      @NonNull AppCompatButton btnChatSwitchCamera, @NonNull AppCompatImageButton btnHangUpVideo,
      @NonNull AppCompatButton btnShrink, @NonNull ConstraintLayout clVideoState,
      @NonNull AppCompatTextView tvVideoState) {
    this.rootView = rootView;
    this.avchatVideoTime = avchatVideoTime;
    this.btnChatInvite = btnChatInvite;
    this.btnChatSwitchCamera = btnChatSwitchCamera;
    this.btnHangUpVideo = btnHangUpVideo;
    this.btnShrink = btnShrink;
    this.clVideoState = clVideoState;
    this.tvVideoState = tvVideoState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCallBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCallBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root is returned rather than the parent. When attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_video_call_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCallBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first and breaks with it on null, so the message names the first absent
    // view in this order. Example: missing btn_shrink and tv_video_state reports btn_shrink, the
    // fifth lookup.
    missingId: {
      id = R.id.avchat_video_time;
      Chronometer avchatVideoTime = rootView.findViewById(id);
      if (avchatVideoTime == null) {
        break missingId;
      }

      id = R.id.btn_chat_invite;
      AppCompatButton btnChatInvite = rootView.findViewById(id);
      if (btnChatInvite == null) {
        break missingId;
      }

      id = R.id.btn_chat_switch_camera;
      AppCompatButton btnChatSwitchCamera = rootView.findViewById(id);
      if (btnChatSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_hang_up_video;
      AppCompatImageButton btnHangUpVideo = rootView.findViewById(id);
      if (btnHangUpVideo == null) {
        break missingId;
      }

      id = R.id.btn_shrink;
      AppCompatButton btnShrink = rootView.findViewById(id);
      if (btnShrink == null) {
        break missingId;
      }

      id = R.id.cl_video_state;
      ConstraintLayout clVideoState = rootView.findViewById(id);
      if (clVideoState == null) {
        break missingId;
      }

      id = R.id.tv_video_state;
      AppCompatTextView tvVideoState = rootView.findViewById(id);
      if (tvVideoState == null) {
        break missingId;
      }

      // Built only after all seven checks pass. The cast requires the root to be a
      // ConstraintLayout.
      return new LayoutVideoCallBottomBinding((ConstraintLayout) rootView, avchatVideoTime,
          btnChatInvite, btnChatSwitchCamera, btnHangUpVideo, btnShrink, clVideoState, tvVideoState);
    }
    // getResourceName turns the id into its resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
