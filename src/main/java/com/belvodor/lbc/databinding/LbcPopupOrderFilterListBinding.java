/*
 * Binds a popup layout that holds a RecyclerView and a second plain view under a ConstraintLayout
 * root. inflate creates the view tree and passes its root to bind. bind finds both children by ID,
 * in list-then-blank order, and builds the holder only when both exist.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcPopupOrderFilterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBlank;

  private LbcPopupOrderFilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcPopupOrderFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcPopupOrderFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below does that when requested, and
    // it requires parent to be non-null.
    View root = inflater.inflate(R.layout.lbc_popup_order_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcPopupOrderFilterListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If recyclerView is found but view_blank is not, the exception
    // names view_blank.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the bound view is a ConstraintLayout.
      return new LbcPopupOrderFilterListBinding((ConstraintLayout) rootView, recyclerView,
          viewBlank);
    }
    // This line is reached only through break, so id always holds an ID that was looked up and
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
