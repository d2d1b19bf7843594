/*
 * Gives typed access to the six child views of the team_avchat_item layout under a
 * ConstraintLayout root: two ImageViews, two TextViews, a ProgressBar and an
 * AVChatTextureViewRenderer. inflate builds the view tree unattached, adds it to the parent only
 * when asked, and hands it to bind. bind resolves the children in a fixed order. It either returns
 * a binding whose final fields are all set or throws, so no field of a returned binding is ever
 * null.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;

public final class TeamAvchatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView avchatStateText;

  @NonNull
  public final ProgressBar avchatVolume;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final AVChatTextureViewRenderer surface;

  private TeamAvchatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull TextView avchatStateText,
      @NonNull ProgressBar avchatVolume, @NonNull ImageView loadingImage,
      @NonNull TextView nickNameText, @NonNull AVChatTextureViewRenderer surface) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avchatStateText = avchatStateText;
    this.avchatVolume = avchatVolume;
    this.loadingImage = loadingImage;
    this.nickNameText = nickNameText;
    this.surface = surface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamAvchatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamAvchatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_avchat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamAvchatItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first missing view. For example, if loading_image
    // is absent, the avatar, state text and volume views have already resolved, and id holds
    // R.id.loading_image. The error then names only that ID, even if later views are also missing.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = (ImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avchat_state_text;
      TextView avchatStateText = (TextView) rootView.findViewById(id);
      if (avchatStateText == null) {
        break missingId;
      }

      id = R.id.avchat_volume;
      ProgressBar avchatVolume = (ProgressBar) rootView.findViewById(id);
      if (avchatVolume == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = (ImageView) rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.nick_name_text;
      TextView nickNameText = (TextView) rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.surface;
      // The cast requires the view with the ID surface to be the renderer type. A view of another
      // class with this ID fails with ClassCastException, not with the missing-view error.
      AVChatTextureViewRenderer surface = (AVChatTextureViewRenderer) rootView.findViewById(id);
      if (surface == null) {
        break missingId;
      }

      return new TeamAvchatItemBinding((ConstraintLayout) rootView, avatarImage, avchatStateText,
          avchatVolume, loadingImage, nickNameText, surface);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
