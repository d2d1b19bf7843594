/*
 * View binding for the scanner layout, whose root FrameLayout is exposed both as the root and as
 * activitySecond. inflate never lets the inflater attach the view; it adds the root to the parent
 * by hand when asked, then hands it to bind. bind looks up the one required child container and
 * throws if it is absent.
 */
package com.belvodor.hh.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.R;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activitySecond;

  @NonNull
  public final FrameLayout flMyContainer;

  private ActivityScannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activitySecond,
      @NonNull FrameLayout flMyContainer) {
    this.rootView = rootView;
    this.activitySecond = activitySecond;
    this.flMyContainer = flMyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the root is returned, not the parent, and can then
    // be bound.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      // Here parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // The root itself is the activitySecond view, so a root that is not a FrameLayout fails this
    // cast.
    FrameLayout activitySecond = (FrameLayout) rootView;

    int id;
    // The labeled block lets any missing lookup jump past the constructor to the shared error
    // path, with id still holding the ID that failed.
    missingId: {
      id = R.id.fl_my_container;
      FrameLayout flMyContainer = rootView.findViewById(id);
      if (flMyContainer == null) {
        break missingId;
      }

      return new ActivityScannerBinding((FrameLayout) rootView, activitySecond, flMyContainer);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
