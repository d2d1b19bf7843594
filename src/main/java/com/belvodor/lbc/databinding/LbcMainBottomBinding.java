/*
 * Binds a bottom bar whose root is a RadioGroup to typed references for four SkinRadioButton
 * entries and one plain text view. Callers get the structure either through inflate, which creates
 * it from the layout resource, or through bind on an existing view. bind checks every ID in a
 * fixed order and fails on the first one it cannot find.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.hh.ui.widget.SkinRadioButton;
import com.belvodor.lbc.R;

public final class LbcMainBottomBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final SkinRadioButton rbDoctor;

  @NonNull
  public final SkinRadioButton rbHealth;

  @NonNull
  public final SkinRadioButton rbHome;

  @NonNull
  public final SkinRadioButton rbMine;

  /**
   * Among the bar's children this is the only one that is not a SkinRadioButton.
   */
  @NonNull
  public final AppCompatTextView tvShopping;

  private LbcMainBottomBinding(@NonNull RadioGroup rootView, @NonNull SkinRadioButton rbDoctor,
      @NonNull SkinRadioButton rbHealth, @NonNull SkinRadioButton rbHome,
      @NonNull SkinRadioButton rbMine, @NonNull AppCompatTextView tvShopping) {
    this.rootView = rootView;
    this.rbDoctor = rbDoctor;
    this.rbHealth = rbHealth;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.tvShopping = tvShopping;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false, so the inflater only borrows parent for layout parameters. When
    // attachToParent is true, addView attaches the view and parent must then be non-null.
    View root = inflater.inflate(R.layout.lbc_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcMainBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rb_doctor, rb_home's neighbours and so on in written order. If rb_home and
    // rb_mine were both absent, the error would name rb_home, because the block stops at the first
    // null.
    missingId: {
      id = R.id.rb_doctor;
      SkinRadioButton rbDoctor = rootView.findViewById(id);
      if (rbDoctor == null) {
        break missingId;
      }

      id = R.id.rb_health;
      SkinRadioButton rbHealth = rootView.findViewById(id);
      if (rbHealth == null) {
        break missingId;
      }

      id = R.id.rb_home;
      SkinRadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      SkinRadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      AppCompatTextView tvShopping = rootView.findViewById(id);
      if (tvShopping == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound view is a RadioGroup.
      return new LbcMainBottomBinding((RadioGroup) rootView, rbDoctor, rbHealth, rbHome, rbMine,
          tvShopping);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
