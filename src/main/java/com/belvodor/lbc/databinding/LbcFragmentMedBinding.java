/*
 * Binds the lbc_fragment_med layout, a ConstraintLayout root holding two RecyclerViews, to typed
 * fields. inflate turns the layout resource into views and hands the root to bind. bind finds both
 * lists by id and returns a binding, or throws naming the first missing id.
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

public final class LbcFragmentMedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMed;

  @NonNull
  public final RecyclerView rvMedType;

  private LbcFragmentMedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMed,
      @NonNull RecyclerView rvMedType) {
    this.rootView = rootView;
    this.rvMed = rvMed;
    this.rvMedType = rvMedType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcFragmentMedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcFragmentMedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. The optional addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.lbc_fragment_med, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcFragmentMedBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the failed lookup, for instance R.id.rv_med_type if only the
    // second list is absent.
    missingId: {
      id = R.id.rv_med;
      RecyclerView rvMed = rootView.findViewById(id);
      if (rvMed == null) {
        break missingId;
      }

      id = R.id.rv_med_type;
      RecyclerView rvMedType = rootView.findViewById(id);
      if (rvMedType == null) {
        break missingId;
      }

      return new LbcFragmentMedBinding((ConstraintLayout) rootView, rvMed, rvMedType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
