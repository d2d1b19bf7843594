/*
 * Wraps the lbc_activity_main layout in typed view references. Either inflate method builds the
 * view tree and passes its root to bind. bind looks up each required child by id, stops at the
 * first one absent, and only then calls the private constructor. The radio_group child is stored
 * as an LbcMainBottomBinding, not as a raw view.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcActivityMainBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the root to RelativeLayout, so a layout with another
   * root type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LbcMainBottomBinding radioGroup;

  @NonNull
  public final AppCompatTextView tvResumeChat;

  private LbcActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull LbcMainBottomBinding radioGroup,
      @NonNull AppCompatTextView tvResumeChat) {
    this.rootView = rootView;
    this.container = container;
    this.radioGroup = radioGroup;
    this.tvResumeChat = tvResumeChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView call below does that, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lbc_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed.
    // For example, if container exists but radio_group does not, the exception names radio_group.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.radio_group;
      View radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind, so callers reach its children
      // through radioGroup.
      LbcMainBottomBinding binding_radioGroup = LbcMainBottomBinding.bind(radioGroup);

      id = R.id.tv_resume_chat;
      AppCompatTextView tvResumeChat = rootView.findViewById(id);
      if (tvResumeChat == null) {
        break missingId;
      }

      return new LbcActivityMainBinding((RelativeLayout) rootView, container, binding_radioGroup,
          tvResumeChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
