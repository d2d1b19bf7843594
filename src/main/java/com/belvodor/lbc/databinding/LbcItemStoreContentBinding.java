/*
 * Gives typed access to the twenty-four child views of the lbc_item_store_content layout, held
 * under its ConstraintLayout root. inflate builds the layout against an optional parent and then
 * hands its root to bind. bind finds each child by id in the order the fields are declared. It
 * calls the private constructor only when all twenty-four lookups succeed. At the first missing
 * view it throws a NullPointerException carrying that view's resource name, so any instance that
 * exists has every field set.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LbcItemStoreContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLocal;

  @NonNull
  public final ConstraintLayout clTags;

  @NonNull
  public final CardView cvIcon;

  /**
   * The TagFlowLayout type is enforced when findViewById's result is assigned, so the view under
   * flow_tag must be a TagFlowLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flowTag;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTagShow;

  /**
   * As with flowTag, bind needs a RecyclerView or subclass under rv_tag. Another widget with that
   * id fails the cast instead of the null check.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBusinessState;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvFee;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSales;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvSelfTake;

  @NonNull
  public final AppCompatTextView tvStoreTel;

  /**
   * These fields and the view_* fields are typed as plain View, so any widget class under their
   * ids passes bind. Callers must cast them to reach subtype methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewClickAddress;

  @NonNull
  public final View viewClickExpand;

  @NonNull
  public final View viewClickTel;

  @NonNull
  public final View viewMaskFee;

  @NonNull
  public final View viewMaskLocal;

  @NonNull
  public final View viewMaskTags;

  private LbcItemStoreContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocal, @NonNull ConstraintLayout clTags,
      @NonNull CardView cvIcon, @NonNull TagFlowLayout flowTag, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivTagShow, @NonNull RecyclerView rvTag,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvBusinessState,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvFee,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSales,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvSelfTake,
      @NonNull AppCompatTextView tvStoreTel, @NonNull View view1, @NonNull View view2,
      @NonNull View viewClickAddress, @NonNull View viewClickExpand, @NonNull View viewClickTel,
      @NonNull View viewMaskFee, @NonNull View viewMaskLocal, @NonNull View viewMaskTags) {
    // Reached only from bind after every lookup returned non-null. The argument order must match
    // the field order used in bind's return statement.
    this.rootView = rootView;
    this.clLocal = clLocal;
    this.clTags = clTags;
    this.cvIcon = cvIcon;
    this.flowTag = flowTag;
    this.ivIcon = ivIcon;
    this.ivTagShow = ivTagShow;
    this.rvTag = rvTag;
    this.tvAddress = tvAddress;
    this.tvBusinessState = tvBusinessState;
    this.tvDistance = tvDistance;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.tvSales = tvSales;
    this.tvScore = tvScore;
    this.tvSelfTake = tvSelfTake;
    this.tvStoreTel = tvStoreTel;
    this.view1 = view1;
    this.view2 = view2;
    this.viewClickAddress = viewClickAddress;
    this.viewClickExpand = viewClickExpand;
    this.viewClickTel = viewClickTel;
    this.viewMaskFee = viewMaskFee;
    this.viewMaskLocal = viewMaskLocal;
    this.viewMaskTags = viewMaskTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcItemStoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcItemStoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it. Attaching is done below so
    // that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.lbc_item_store_content, parent, false);
    // When attachToParent is true, a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcItemStoreContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each search, so a break leaves it on the first missing view. For
    // example, if everything up to tv_fee exists but tv_name does not, eleven lookups pass and the
    // message names tv_name. The twelve remaining ids are never searched.
    missingId: {
      id = R.id.cl_local;
      ConstraintLayout clLocal = rootView.findViewById(id);
      if (clLocal == null) {
        break missingId;
      }

      id = R.id.cl_tags;
      ConstraintLayout clTags = rootView.findViewById(id);
      if (clTags == null) {
        break missingId;
      }

      id = R.id.cv_icon;
      CardView cvIcon = rootView.findViewById(id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.flow_tag;
      TagFlowLayout flowTag = rootView.findViewById(id);
      if (flowTag == null) {
        break missingId;
      }

      // Ids such as iv_icon and tv_name also appear in the order_rx layout. Because the lookup
      // only searches this root's subtree, it matches views in this layout only.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag_show;
      AppCompatImageView ivTagShow = rootView.findViewById(id);
      if (ivTagShow == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_state;
      AppCompatTextView tvBusinessState = rootView.findViewById(id);
      if (tvBusinessState == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      AppCompatTextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      AppCompatTextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_self_take;
      AppCompatTextView tvSelfTake = rootView.findViewById(id);
      if (tvSelfTake == null) {
        break missingId;
      }

      id = R.id.tv_store_tel;
      AppCompatTextView tvStoreTel = rootView.findViewById(id);
      if (tvStoreTel == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_click_address;
      View viewClickAddress = rootView.findViewById(id);
      if (viewClickAddress == null) {
        break missingId;
      }

      id = R.id.view_click_expand;
      View viewClickExpand = rootView.findViewById(id);
      if (viewClickExpand == null) {
        break missingId;
      }

      id = R.id.view_click_tel;
      View viewClickTel = rootView.findViewById(id);
      if (viewClickTel == null) {
        break missingId;
      }

      id = R.id.view_mask_fee;
      View viewMaskFee = rootView.findViewById(id);
      if (viewMaskFee == null) {
        break missingId;
      }

      id = R.id.view_mask_local;
      View viewMaskLocal = rootView.findViewById(id);
      if (viewMaskLocal == null) {
        break missingId;
      }

      id = R.id.view_mask_tags;
      View viewMaskTags = rootView.findViewById(id);
      if (viewMaskTags == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root class shows up as ClassCastException only after
      // all twenty-four children were found.
      return new LbcItemStoreContentBinding((ConstraintLayout) rootView, clLocal, clTags, cvIcon,
          flowTag, ivIcon, ivTagShow, rvTag, tvAddress, tvBusinessState, tvDistance, tvFee, tvName,
          tvSales, tvScore, tvSelfTake, tvStoreTel, view1, view2, viewClickAddress, viewClickExpand,
          viewClickTel, viewMaskFee, viewMaskLocal, viewMaskTags);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
