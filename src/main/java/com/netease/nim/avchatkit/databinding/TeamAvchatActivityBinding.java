/*
 * Binds the team_avchat_activity tree, whose FrameLayout root contains two included layouts. bind
 * first takes the root as parentLayout. It then finds each included subtree by id and delegates to
 * that subtree's own binding class, so a missing inner view surfaces as that class's exception.
 * Callers receive the root and both nested bindings together or nothing.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;

public final class TeamAvchatActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final TeamAvchatCallLayoutBinding teamAvchatCallLayout;

  @NonNull
  public final TeamAvchatSurfaceLayoutBinding teamAvchatSurfaceLayout;

  private TeamAvchatActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentLayout, @NonNull TeamAvchatCallLayoutBinding teamAvchatCallLayout,
      @NonNull TeamAvchatSurfaceLayoutBinding teamAvchatSurfaceLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.teamAvchatCallLayout = teamAvchatCallLayout;
    this.teamAvchatSurfaceLayout = teamAvchatSurfaceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamAvchatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamAvchatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_avchat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamAvchatActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any id is set and needs no lookup, so a non-FrameLayout root fails
      // with ClassCastException before any missing-view check. parentLayout ends up as the same
      // object that getRoot() returns.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.team_avchat_call_layout;
      View teamAvchatCallLayout = rootView.findViewById(id);
      if (teamAvchatCallLayout == null) {
        break missingId;
      }
      // A missing view inside the call layout throws from the nested bind, before the surface
      // layout is looked up.
      TeamAvchatCallLayoutBinding binding_teamAvchatCallLayout = TeamAvchatCallLayoutBinding.bind(teamAvchatCallLayout);

      id = R.id.team_avchat_surface_layout;
      View teamAvchatSurfaceLayout = rootView.findViewById(id);
      if (teamAvchatSurfaceLayout == null) {
        break missingId;
      }
      // Same delegation for the surface layout. It is reached only after the call layout has bound
      // without error.
      TeamAvchatSurfaceLayoutBinding binding_teamAvchatSurfaceLayout = TeamAvchatSurfaceLayoutBinding.bind(teamAvchatSurfaceLayout);

      return new TeamAvchatActivityBinding((FrameLayout) rootView, parentLayout,
          binding_teamAvchatCallLayout, binding_teamAvchatSurfaceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
