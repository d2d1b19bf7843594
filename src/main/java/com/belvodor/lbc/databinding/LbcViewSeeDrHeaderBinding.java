/*
 * Binds the lbc_view_see_dr_header layout to four typed text views under a ConstraintLayout root.
 * Either inflate overload inflates the layout and passes it to bind, or a caller passes an
 * existing tree to bind directly. Bind resolves the four ids in order and throws on the first one
 * it cannot find, so an instance always holds four non-null views.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcViewSeeDrHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; only this class can set it, through the private constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvConsultFav;

  @NonNull
  public final AppCompatTextView tvConsultRecord;

  @NonNull
  public final AppCompatTextView tvSeeDrTitle;

  @NonNull
  public final AppCompatTextView tvWebRefresh;

  /**
   * Called only from bind once all four lookups succeeded.
   */
  private LbcViewSeeDrHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvConsultFav, @NonNull AppCompatTextView tvConsultRecord,
      @NonNull AppCompatTextView tvSeeDrTitle, @NonNull AppCompatTextView tvWebRefresh) {
    this.rootView = rootView;
    this.tvConsultFav = tvConsultFav;
    this.tvConsultRecord = tvConsultRecord;
    this.tvSeeDrTitle = tvSeeDrTitle;
    this.tvWebRefresh = tvWebRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcViewSeeDrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcViewSeeDrHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the header root itself; with attachToParent
    // true the root is added to the parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.lbc_view_see_dr_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcViewSeeDrHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_consult_fav;
      // Every view here is cast to AppCompatTextView, so the layout must declare each of these ids
      // with that type.
      AppCompatTextView tvConsultFav = (AppCompatTextView) rootView.findViewById(id);
      if (tvConsultFav == null) {
        break missingId;
      }

      id = R.id.tv_consult_record;
      AppCompatTextView tvConsultRecord = (AppCompatTextView) rootView.findViewById(id);
      if (tvConsultRecord == null) {
        break missingId;
      }

      id = R.id.tv_see_dr_title;
      AppCompatTextView tvSeeDrTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvSeeDrTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_refresh;
      AppCompatTextView tvWebRefresh = (AppCompatTextView) rootView.findViewById(id);
      if (tvWebRefresh == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a ConstraintLayout.
      return new LbcViewSeeDrHeaderBinding((ConstraintLayout) rootView, tvConsultFav,
          tvConsultRecord, tvSeeDrTitle, tvWebRefresh);
    }
    // Example: with tv_consult_fav and tv_consult_record found but tv_see_dr_title missing, id
    // names tv_see_dr_title, and that resource name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
