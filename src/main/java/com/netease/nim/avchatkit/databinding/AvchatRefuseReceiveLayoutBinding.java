/*
 * Binds the avchat_refuse_receive_layout tree to its two image views, receive and refuse, under a
 * RelativeLayout root. Other bindings also call bind on an already inflated subtree, as
 * AvchatVideoMiddleLayoutBinding does.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;

public final class AvchatRefuseReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView receive;

  @NonNull
  public final ImageView refuse;

  private AvchatRefuseReceiveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView receive, @NonNull ImageView refuse) {
    this.rootView = rootView;
    this.receive = receive;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatRefuseReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatRefuseReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avchat_refuse_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatRefuseReceiveLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The receive lookup runs before the refuse lookup, so when both views are absent the
    // exception names receive.
    missingId: {
      id = R.id.receive;
      ImageView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.refuse;
      ImageView refuse = rootView.findViewById(id);
      if (refuse == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new AvchatRefuseReceiveLayoutBinding((RelativeLayout) rootView, receive, refuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
