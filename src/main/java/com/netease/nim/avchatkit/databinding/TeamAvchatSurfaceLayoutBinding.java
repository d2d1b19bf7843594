/*
 * Binds the team_avchat_surface_layout tree: a ConstraintLayout root holding a settings
 * ConstraintLayout, a RecyclerView, a timer TextView and an included block wrapped in its own
 * LayoutVideoCallBottomBinding. The inflate overloads build the tree unattached, add it to the
 * parent when asked, and then call bind. bind finds each child by ID in order and gives the
 * included block to the nested binding's bind. It returns the composite binding or throws, naming
 * the first missing ID.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;

public final class TeamAvchatSurfaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avchatSettingLayout;

  @NonNull
  public final LayoutVideoCallBottomBinding avchatVideoBottomControl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timerText;

  private TeamAvchatSurfaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avchatSettingLayout,
      @NonNull LayoutVideoCallBottomBinding avchatVideoBottomControl,
      @NonNull RecyclerView recyclerView, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.avchatSettingLayout = avchatSettingLayout;
    this.avchatVideoBottomControl = avchatVideoBottomControl;
    this.recyclerView = recyclerView;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_avchat_surface_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamAvchatSurfaceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avchat_setting_layout;
      ConstraintLayout avchatSettingLayout = (ConstraintLayout) rootView.findViewById(id);
      if (avchatSettingLayout == null) {
        break missingId;
      }

      id = R.id.avchat_video_bottom_control;
      // Fetched as a plain View because it is the root of an included layout. The nested binding
      // resolves that block's typed children, not this method.
      View avchatVideoBottomControl = rootView.findViewById(id);
      if (avchatVideoBottomControl == null) {
        break missingId;
      }
      // Any failure inside the nested bind happens before recycler_view and timer_text are
      // checked, so it can surface even when those two views are also missing.
      LayoutVideoCallBottomBinding binding_avchatVideoBottomControl = LayoutVideoCallBottomBinding.bind(avchatVideoBottomControl);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = (TextView) rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      // Callers reach the included block's views through avchatVideoBottomControl rather than
      // through fields on this class.
      return new TeamAvchatSurfaceLayoutBinding((ConstraintLayout) rootView, avchatSettingLayout,
          binding_avchatVideoBottomControl, recyclerView, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
