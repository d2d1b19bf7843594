/*
 * Binds the lbc_activity_consult_av_chat layout, exposing the btn_login button and the et_room
 * text field beneath a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * btn_login then et_room and builds the binding only when both are found.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcActivityConsultAvChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etRoom;

  private LbcActivityConsultAvChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText etRoom) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etRoom = etRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityConsultAvChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityConsultAvChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lbc_activity_consult_av_chat, parent, false);
    // Runs after inflation, so attachToParent true needs a non-null parent; addView places the
    // root after the parent's existing children, keeping the layout params inflate derived from
    // that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityConsultAvChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_room;
      EditText etRoom = rootView.findViewById(id);
      if (etRoom == null) {
        break missingId;
      }

      return new LbcActivityConsultAvChatBinding((ConstraintLayout) rootView, btnLogin, etRoom);
    }
    // When both views are absent only btn_login is named, because the et_room lookup is skipped
    // after the first break; getResourceName turns the int id into its readable package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
