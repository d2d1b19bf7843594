/*
 * View binding for the privacy dialog layout, holding a progress bar, a title text view and a
 * FunctionalWebView under a LinearLayout root. inflate always inflates unattached, adds the root
 * to the parent only on request, and then binds. bind finds the three children in a fixed order
 * and stops at the first one that is missing.
 */
package com.belvodor.hh.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.R;
import com.belvodor.hh.ui.widget.web.FunctionalWebView;

public final class HhDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar clpb;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FunctionalWebView webPrivacy;

  private HhDialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar clpb, @NonNull AppCompatTextView tvTitle,
      @NonNull FunctionalWebView webPrivacy) {
    this.rootView = rootView;
    this.clpb = clpb;
    this.tvTitle = tvTitle;
    this.webPrivacy = webPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so that the inflated root comes
    // back instead of the parent.
    View root = inflater.inflate(R.layout.hh_dialog_privacy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Checks clpb, then tvTitle, then web_privacy; id is overwritten before each lookup so it
    // names the first view not found. For example, if only tvTitle is missing, the message reports
    // tvTitle's resource name.
    missingId: {
      id = R.id.clpb;
      ContentLoadingProgressBar clpb = rootView.findViewById(id);
      if (clpb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_privacy;
      FunctionalWebView webPrivacy = rootView.findViewById(id);
      if (webPrivacy == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException here.
      return new HhDialogPrivacyBinding((LinearLayout) rootView, clpb, tvTitle, webPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
