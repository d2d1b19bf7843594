/*
 * Binds a tab strip layout to typed references for its LinearLayout root and twelve children. The
 * children are two guidelines, three tab containers, a title and a subtitle text view for each
 * tab, and one plain view. inflate creates the view tree and delegates to bind. bind looks up all
 * twelve IDs in a fixed order and builds the holder only if every one is found. Otherwise it
 * throws, naming the first ID that was absent.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcViewHomeMedTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two guidelines are held as typed references, so callers can read or change their positions
   * through the Guideline API.
   */
  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  /**
   * The three tab containers come next, each a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutTabNearbyStore;

  @NonNull
  public final ConstraintLayout layoutTabStandMed;

  @NonNull
  public final ConstraintLayout layoutTabTargetMed;

  /**
   * The title and subtitle views for each tab follow, paired by name: the one ending in Sub
   * belongs to the one without it.
   */
  @NonNull
  public final AppCompatTextView tvTabNearbyStore;

  @NonNull
  public final AppCompatTextView tvTabNearbyStoreSub;

  @NonNull
  public final AppCompatTextView tvTabStandMed;

  @NonNull
  public final AppCompatTextView tvTabStandMedSub;

  @NonNull
  public final AppCompatTextView tvTabTargetMed;

  @NonNull
  public final AppCompatTextView tvTabTargetMedSub;

  /**
   * Typed as plain View because only View behaviour is exposed for it.
   */
  @NonNull
  public final View viewStoreNew;

  /**
   * The parameter order must match the arguments in bind. Since several parameters share a type,
   * swapping two of them would compile but store views in the wrong fields.
   */
  private LbcViewHomeMedTabBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline0,
      @NonNull Guideline guideline1, @NonNull ConstraintLayout layoutTabNearbyStore,
      @NonNull ConstraintLayout layoutTabStandMed, @NonNull ConstraintLayout layoutTabTargetMed,
      @NonNull AppCompatTextView tvTabNearbyStore, @NonNull AppCompatTextView tvTabNearbyStoreSub,
      @NonNull AppCompatTextView tvTabStandMed, @NonNull AppCompatTextView tvTabStandMedSub,
      @NonNull AppCompatTextView tvTabTargetMed, @NonNull AppCompatTextView tvTabTargetMedSub,
      @NonNull View viewStoreNew) {
    this.rootView = rootView;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.layoutTabNearbyStore = layoutTabNearbyStore;
    this.layoutTabStandMed = layoutTabStandMed;
    this.layoutTabTargetMed = layoutTabTargetMed;
    this.tvTabNearbyStore = tvTabNearbyStore;
    this.tvTabNearbyStoreSub = tvTabNearbyStoreSub;
    this.tvTabStandMed = tvTabStandMed;
    this.tvTabStandMedSub = tvTabStandMedSub;
    this.tvTabTargetMed = tvTabTargetMed;
    this.tvTabTargetMedSub = tvTabTargetMedSub;
    this.viewStoreNew = viewStoreNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcViewHomeMedTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout parameters from its layout_* attributes at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcViewHomeMedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout parameters. addView below
    // attaches it when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lbc_view_home_med_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcViewHomeMedTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: guidelines, containers, text views, then view_store_new. For
    // example, if guideline1 is missing, the error names it and none of the later ten IDs are
    // searched.
    missingId: {
      id = R.id.guideline0;
      // findViewById searches the whole subtree, so a guideline nested inside a tab container is
      // still found from the root.
      Guideline guideline0 = rootView.findViewById(id);
      if (guideline0 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.layout_tab_nearby_store;
      ConstraintLayout layoutTabNearbyStore = rootView.findViewById(id);
      if (layoutTabNearbyStore == null) {
        break missingId;
      }

      id = R.id.layout_tab_stand_med;
      ConstraintLayout layoutTabStandMed = rootView.findViewById(id);
      if (layoutTabStandMed == null) {
        break missingId;
      }

      id = R.id.layout_tab_target_med;
      ConstraintLayout layoutTabTargetMed = rootView.findViewById(id);
      if (layoutTabTargetMed == null) {
        break missingId;
      }

      // From here on, a missing title or subtitle view stops binding even though its container was
      // found.
      id = R.id.tv_tab_nearby_store;
      AppCompatTextView tvTabNearbyStore = rootView.findViewById(id);
      if (tvTabNearbyStore == null) {
        break missingId;
      }

      id = R.id.tv_tab_nearby_store_sub;
      AppCompatTextView tvTabNearbyStoreSub = rootView.findViewById(id);
      if (tvTabNearbyStoreSub == null) {
        break missingId;
      }

      id = R.id.tv_tab_stand_med;
      AppCompatTextView tvTabStandMed = rootView.findViewById(id);
      if (tvTabStandMed == null) {
        break missingId;
      }

      id = R.id.tv_tab_stand_med_sub;
      AppCompatTextView tvTabStandMedSub = rootView.findViewById(id);
      if (tvTabStandMedSub == null) {
        break missingId;
      }

      id = R.id.tv_tab_target_med;
      AppCompatTextView tvTabTargetMed = rootView.findViewById(id);
      if (tvTabTargetMed == null) {
        break missingId;
      }

      id = R.id.tv_tab_target_med_sub;
      AppCompatTextView tvTabTargetMedSub = rootView.findViewById(id);
      if (tvTabTargetMedSub == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all twelve children exist under the root.
      id = R.id.view_store_new;
      View viewStoreNew = rootView.findViewById(id);
      if (viewStoreNew == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new LbcViewHomeMedTabBinding((LinearLayout) rootView, guideline0, guideline1,
          layoutTabNearbyStore, layoutTabStandMed, layoutTabTargetMed, tvTabNearbyStore,
          tvTabNearbyStoreSub, tvTabStandMed, tvTabStandMedSub, tvTabTargetMed, tvTabTargetMedSub,
          viewStoreNew);
    }
    // This line is reached only by break. getResourceName turns the ID held at that moment into
    // its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
