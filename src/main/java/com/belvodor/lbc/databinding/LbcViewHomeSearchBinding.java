/*
 * Gives typed access to the views of the lbc_view_home_search layout, whose root is a
 * ConstraintLayout. A caller either inflates the layout through one of the two inflate overloads
 * or passes an already inflated tree to bind. Both paths end in bind, which looks up ten child
 * views by id and hands them, with the root, to the private constructor. All fields are final and
 * set once, so a binding keeps pointing at the views of the single tree it was built from.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcViewHomeSearchBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatImageView ivHomeQrTip;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final RelativeLayout layoutHomeTitle;

  @NonNull
  public final RelativeLayout rlHomeTitleSearch;

  @NonNull
  public final AppCompatTextView tvHomeLocal;

  @NonNull
  public final AppCompatTextView tvHomeTitle;

  @NonNull
  public final TextView tvTitleSearch;

  @NonNull
  public final AppCompatTextView tvVipQrTip;

  /**
   * Declared as a plain View because bind looks it up without a cast, so any view class under this
   * id satisfies it.
   */
  @NonNull
  public final View viewVipQrLine;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the arguments is
   * null.
   */
  private LbcViewHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCode, @NonNull AppCompatImageView ivHomeQrTip,
      @NonNull AppCompatImageView ivScan, @NonNull RelativeLayout layoutHomeTitle,
      @NonNull RelativeLayout rlHomeTitleSearch, @NonNull AppCompatTextView tvHomeLocal,
      @NonNull AppCompatTextView tvHomeTitle, @NonNull TextView tvTitleSearch,
      @NonNull AppCompatTextView tvVipQrTip, @NonNull View viewVipQrLine) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivHomeQrTip = ivHomeQrTip;
    this.ivScan = ivScan;
    this.layoutHomeTitle = layoutHomeTitle;
    this.rlHomeTitleSearch = rlHomeTitleSearch;
    this.tvHomeLocal = tvHomeLocal;
    this.tvHomeTitle = tvHomeTitle;
    this.tvTitleSearch = tvTitleSearch;
    this.tvVipQrTip = tvVipQrTip;
    this.viewVipQrLine = viewVipQrLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; a given parent still supplies layout params. Attaching is then done by hand, which
    // means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lbc_view_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcViewHomeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_code;
      // Each cast assumes the layout declares the id with this view type; a different type throws
      // ClassCastException rather than the missing-view error below.
      AppCompatImageView ivCode = (AppCompatImageView) rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_home_qr_tip;
      AppCompatImageView ivHomeQrTip = (AppCompatImageView) rootView.findViewById(id);
      if (ivHomeQrTip == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = (AppCompatImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.layout_home_title;
      RelativeLayout layoutHomeTitle = (RelativeLayout) rootView.findViewById(id);
      if (layoutHomeTitle == null) {
        break missingId;
      }

      id = R.id.rl_home_title_search;
      RelativeLayout rlHomeTitleSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlHomeTitleSearch == null) {
        break missingId;
      }

      id = R.id.tv_home_local;
      AppCompatTextView tvHomeLocal = (AppCompatTextView) rootView.findViewById(id);
      if (tvHomeLocal == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      AppCompatTextView tvHomeTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_search;
      TextView tvTitleSearch = (TextView) rootView.findViewById(id);
      if (tvTitleSearch == null) {
        break missingId;
      }

      id = R.id.tv_vip_qr_tip;
      AppCompatTextView tvVipQrTip = (AppCompatTextView) rootView.findViewById(id);
      if (tvVipQrTip == null) {
        break missingId;
      }

      id = R.id.view_vip_qr_line;
      View viewVipQrLine = rootView.findViewById(id);
      if (viewVipQrLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the root passed in to be
      // a ConstraintLayout.
      return new LbcViewHomeSearchBinding((ConstraintLayout) rootView, ivCode, ivHomeQrTip, ivScan,
          layoutHomeTitle, rlHomeTitleSearch, tvHomeLocal, tvHomeTitle, tvTitleSearch, tvVipQrTip,
          viewVipQrLine);
    }
    // Example: if iv_code and iv_home_qr_tip are found but iv_scan is not, id still holds
    // R.id.iv_scan, and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
