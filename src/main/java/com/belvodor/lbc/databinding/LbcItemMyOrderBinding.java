/*
 * Gives typed access to the views of the lbc_item_my_order layout, so callers can use them without
 * repeated id lookups. inflate builds the layout, optionally against a parent, and hands the root
 * to bind. bind looks up all eleven child views by id in a fixed order and calls the private
 * constructor only after every lookup succeeds. A missing child ends in a NullPointerException
 * that names it, so any instance that exists has every field set. The root must be a
 * ConstraintLayout, or the cast in bind fails.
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
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcItemMyOrderBinding implements ViewBinding {
  /**
   * This is the view handed to bind, which is the inflated layout root, never the parent given to
   * inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvEvaluate;

  @NonNull
  public final AppCompatTextView tvLookMed;

  @NonNull
  public final AppCompatTextView tvOrderDetail;

  @NonNull
  public final AppCompatTextView tvRefund;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  private LbcItemMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llOperate,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvEvaluate,
      @NonNull AppCompatTextView tvLookMed, @NonNull AppCompatTextView tvOrderDetail,
      @NonNull AppCompatTextView tvRefund, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTime, @NonNull View vLine, @NonNull View vLine2,
      @NonNull View vLine3) {
    // Only bind reaches this constructor, and only after each lookup returned non-null, so the
    // @NonNull fields hold for every instance.
    this.rootView = rootView;
    this.llOperate = llOperate;
    this.tvContent = tvContent;
    this.tvEvaluate = tvEvaluate;
    this.tvLookMed = tvLookMed;
    this.tvOrderDetail = tvOrderDetail;
    this.tvRefund = tvRefund;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the root's layout_*
   * attributes are not applied until some container adds the view.
   */
  @NonNull
  public static LbcItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step because inflating with attach set to true would return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.lbc_item_my_order, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcItemMyOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step overwrites id before searching, so at a break id holds the first id in field order
    // that found nothing. For example, if ll_operate and tv_content are found but tv_evaluate is
    // not, the message names tv_evaluate and the later ids are never searched.
    missingId: {
      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      AppCompatTextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_look_med;
      AppCompatTextView tvLookMed = rootView.findViewById(id);
      if (tvLookMed == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      AppCompatTextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      AppCompatTextView tvRefund = rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LbcItemMyOrderBinding((ConstraintLayout) rootView, llOperate, tvContent,
          tvEvaluate, tvLookMed, tvOrderDetail, tvRefund, tvState, tvTime, vLine, vLine2, vLine3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
