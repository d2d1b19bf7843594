/*
 * Binds the lbc_activity_order_center layout to typed fields. The layout has a SkinFrameLayout
 * container, a ConstraintLayout tab area, three SkinRadioButton tabs inside a RadioGroup, and a
 * TextDrawableView back control. inflate always delegates to bind, which resolves all seven ids in
 * a fixed order. bind returns a binding only if each one exists; otherwise it throws with the name
 * of the first missing id.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.widget.SkinFrameLayout;
import com.belvodor.hh.ui.widget.SkinRadioButton;
import com.belvodor.lbc.R;
import com.belvodor.widgets.TextDrawableView;

public final class LbcActivityOrderCenterBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkinFrameLayout flContainer;

  @NonNull
  public final ConstraintLayout layoutTab;

  /**
   * The three tab buttons are stored separately from rgOrder, so callers can address a tab
   * directly or react through the group.
   */
  @NonNull
  public final SkinRadioButton rbTabConsult;

  @NonNull
  public final SkinRadioButton rbTabMed;

  @NonNull
  public final SkinRadioButton rbTabShopping;

  @NonNull
  public final RadioGroup rgOrder;

  @NonNull
  public final TextDrawableView tvBack;

  private LbcActivityOrderCenterBinding(@NonNull LinearLayout rootView,
      @NonNull SkinFrameLayout flContainer, @NonNull ConstraintLayout layoutTab,
      @NonNull SkinRadioButton rbTabConsult, @NonNull SkinRadioButton rbTabMed,
      @NonNull SkinRadioButton rbTabShopping, @NonNull RadioGroup rgOrder,
      @NonNull TextDrawableView tvBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.layoutTab = layoutTab;
    this.rbTabConsult = rbTabConsult;
    this.rbTabMed = rbTabMed;
    this.rbTabShopping = rbTabShopping;
    this.rgOrder = rgOrder;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityOrderCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lbc_activity_order_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityOrderCenterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so a break leaves id naming the absent view.
    // For example, if rb_tab_consult and rb_tab_med are found but rb_tab_shopping is missing, the
    // message names rb_tab_shopping, and the later ids are never checked.
    missingId: {
      id = R.id.fl_container;
      // Because findViewById is generic, a view with this id that is not a SkinFrameLayout throws
      // ClassCastException here instead of being treated as missing.
      SkinFrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.rb_tab_consult;
      SkinRadioButton rbTabConsult = rootView.findViewById(id);
      if (rbTabConsult == null) {
        break missingId;
      }

      id = R.id.rb_tab_med;
      SkinRadioButton rbTabMed = rootView.findViewById(id);
      if (rbTabMed == null) {
        break missingId;
      }

      id = R.id.rb_tab_shopping;
      SkinRadioButton rbTabShopping = rootView.findViewById(id);
      if (rbTabShopping == null) {
        break missingId;
      }

      id = R.id.rg_order;
      RadioGroup rgOrder = rootView.findViewById(id);
      if (rgOrder == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextDrawableView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed.
      return new LbcActivityOrderCenterBinding((LinearLayout) rootView, flContainer, layoutTab,
          rbTabConsult, rbTabMed, rbTabShopping, rgOrder, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
