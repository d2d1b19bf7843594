/*
 * Gives typed access to the three TextViews of the team_avchat_call_layout layout, which sit under
 * a RelativeLayout root. Both inflate overloads build the view tree without attaching it, add it
 * to the parent only when asked, and then pass the root to bind. bind looks up each child by ID
 * and either returns a filled binding or throws, naming the ID it could not find.
 */
package com.netease.nim.avchatkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.avchatkit.R;

public final class TeamAvchatCallLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView receivedCallTip;

  @NonNull
  public final TextView refuse;

  private TeamAvchatCallLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView receive,
      @NonNull TextView receivedCallTip, @NonNull TextView refuse) {
    this.rootView = rootView;
    this.receive = receive;
    this.receivedCallTip = receivedCallTip;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamAvchatCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamAvchatCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false makes the returned view the layout's own root rather than
    // the parent, so bind gets the RelativeLayout it casts to. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.team_avchat_call_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamAvchatCallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was not found,
    // so the code after the block can name it in the error. Success returns from inside the block.
    missingId: {
      id = R.id.receive;
      TextView receive = (TextView) rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.received_call_tip;
      TextView receivedCallTip = (TextView) rootView.findViewById(id);
      if (receivedCallTip == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = (TextView) rootView.findViewById(id);
      if (refuse == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects a root that is a RelativeLayout.
      return new TeamAvchatCallLayoutBinding((RelativeLayout) rootView, receive, receivedCallTip,
          refuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
