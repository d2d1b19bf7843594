/*
 * Binds the lbc_activity_evaluate layout, a LinearLayout root holding a title bar, info views,
 * three score levels, a RecyclerView, an evaluation text field, contact fields and a submit view.
 * Callers inflate the layout or pass an existing root to bind, which finds 31 children by id in a
 * fixed order and stops at the first one missing with a NullPointerException naming it. The title
 * bar child is not stored as a view but wrapped in its own LbcLayoutBaseTitleBarBinding, so its
 * inner views are reached through that nested object. All views are held in final public fields
 * from construction on.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LbcActivityEvaluateBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, not a button class; findViewById's result is cast on assignment,
   * so a different view class under btn_submit makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clDoctorInfo;

  @NonNull
  public final AppCompatEditText etContactMobile;

  @NonNull
  public final AppCompatEditText etContactName;

  @NonNull
  public final AppCompatEditText etEvaluateContent;

  /**
   * The avatar view comes from the circleimageview library, so the view with id iv_avatar must be
   * a CircleImageView for bind to succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivScoreBad;

  @NonNull
  public final AppCompatImageView ivScoreGood;

  @NonNull
  public final AppCompatImageView ivScoreLine;

  @NonNull
  public final AppCompatImageView ivScoreNormal;

  /**
   * Each score level, bad, normal and good, has a RelativeLayout, an image and a text view whose
   * names share the level, for example layoutScoreGood, ivScoreGood and tvScoreGood.
   */
  @NonNull
  public final RelativeLayout layoutScoreBad;

  @NonNull
  public final RelativeLayout layoutScoreGood;

  @NonNull
  public final RelativeLayout layoutScoreNormal;

  /**
   * Holds the nested binding built from the view with id layout_title_bar rather than that view
   * itself, so title bar children are reached through this object.
   */
  @NonNull
  public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

  @NonNull
  public final LinearLayout llEvaluateScore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlScoreLine;

  @NonNull
  public final AppCompatTextView tvContactMobileTitle;

  @NonNull
  public final AppCompatTextView tvContactNameTitle;

  @NonNull
  public final AppCompatTextView tvContactTip;

  @NonNull
  public final AppCompatTextView tvDept;

  @NonNull
  public final AppCompatTextView tvEvaluateQue;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvScoreBad;

  @NonNull
  public final AppCompatTextView tvScoreGood;

  @NonNull
  public final AppCompatTextView tvScoreNormal;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * vLine and vLine3 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine3;

  /**
   * Private and fed only by bind, which passes the 32 arguments, root first, in the same
   * alphabetical id order it looked them up.
   */
  private LbcActivityEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull ConstraintLayout clContact,
      @NonNull ConstraintLayout clDoctorInfo, @NonNull AppCompatEditText etContactMobile,
      @NonNull AppCompatEditText etContactName, @NonNull AppCompatEditText etEvaluateContent,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivScoreBad,
      @NonNull AppCompatImageView ivScoreGood, @NonNull AppCompatImageView ivScoreLine,
      @NonNull AppCompatImageView ivScoreNormal, @NonNull RelativeLayout layoutScoreBad,
      @NonNull RelativeLayout layoutScoreGood, @NonNull RelativeLayout layoutScoreNormal,
      @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar, @NonNull LinearLayout llEvaluateScore,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlScoreLine,
      @NonNull AppCompatTextView tvContactMobileTitle,
      @NonNull AppCompatTextView tvContactNameTitle, @NonNull AppCompatTextView tvContactTip,
      @NonNull AppCompatTextView tvDept, @NonNull AppCompatTextView tvEvaluateQue,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvScoreBad, @NonNull AppCompatTextView tvScoreGood,
      @NonNull AppCompatTextView tvScoreNormal, @NonNull AppCompatTextView tvType,
      @NonNull View vLine, @NonNull View vLine3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clContact = clContact;
    this.clDoctorInfo = clDoctorInfo;
    this.etContactMobile = etContactMobile;
    this.etContactName = etContactName;
    this.etEvaluateContent = etEvaluateContent;
    this.ivAvatar = ivAvatar;
    this.ivScoreBad = ivScoreBad;
    this.ivScoreGood = ivScoreGood;
    this.ivScoreLine = ivScoreLine;
    this.ivScoreNormal = ivScoreNormal;
    this.layoutScoreBad = layoutScoreBad;
    this.layoutScoreGood = layoutScoreGood;
    this.layoutScoreNormal = layoutScoreNormal;
    this.layoutTitleBar = layoutTitleBar;
    this.llEvaluateScore = llEvaluateScore;
    this.recyclerView = recyclerView;
    this.rlScoreLine = rlScoreLine;
    this.tvContactMobileTitle = tvContactMobileTitle;
    this.tvContactNameTitle = tvContactNameTitle;
    this.tvContactTip = tvContactTip;
    this.tvDept = tvDept;
    this.tvEvaluateQue = tvEvaluateQue;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvScoreBad = tvScoreBad;
    this.tvScoreGood = tvScoreGood;
    this.tvScoreNormal = tvScoreNormal;
    this.tvType = tvType;
    this.vLine = vLine;
    this.vLine3 = vLine3;
  }

  /**
   * Returns the LinearLayout root, the object bind received, so after inflating this is the top of
   * the new tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added separately below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lbc_activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcActivityEvaluateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookups run in alphabetical id order, btn_submit first and v_line3 last, which decides
      // which id is reported when several are absent.
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_contact;
      ConstraintLayout clContact = rootView.findViewById(id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.cl_doctor_info;
      ConstraintLayout clDoctorInfo = rootView.findViewById(id);
      if (clDoctorInfo == null) {
        break missingId;
      }

      id = R.id.et_contact_mobile;
      AppCompatEditText etContactMobile = rootView.findViewById(id);
      if (etContactMobile == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      AppCompatEditText etContactName = rootView.findViewById(id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_evaluate_content;
      AppCompatEditText etEvaluateContent = rootView.findViewById(id);
      if (etEvaluateContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_score_bad;
      AppCompatImageView ivScoreBad = rootView.findViewById(id);
      if (ivScoreBad == null) {
        break missingId;
      }

      id = R.id.iv_score_good;
      AppCompatImageView ivScoreGood = rootView.findViewById(id);
      if (ivScoreGood == null) {
        break missingId;
      }

      id = R.id.iv_score_line;
      AppCompatImageView ivScoreLine = rootView.findViewById(id);
      if (ivScoreLine == null) {
        break missingId;
      }

      id = R.id.iv_score_normal;
      AppCompatImageView ivScoreNormal = rootView.findViewById(id);
      if (ivScoreNormal == null) {
        break missingId;
      }

      id = R.id.layout_score_bad;
      RelativeLayout layoutScoreBad = rootView.findViewById(id);
      if (layoutScoreBad == null) {
        break missingId;
      }

      id = R.id.layout_score_good;
      RelativeLayout layoutScoreGood = rootView.findViewById(id);
      if (layoutScoreGood == null) {
        break missingId;
      }

      id = R.id.layout_score_normal;
      RelativeLayout layoutScoreNormal = rootView.findViewById(id);
      if (layoutScoreNormal == null) {
        break missingId;
      }

      // The title bar is found as a plain View first, so a missing id still reaches the error
      // below with layout_title_bar named.
      id = R.id.layout_title_bar;
      View layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so an exception thrown by
      // LbcLayoutBaseTitleBarBinding.bind leaves this method directly, without the message below
      // and without checking ll_evaluate_score or any later id.
      LbcLayoutBaseTitleBarBinding binding_layoutTitleBar = LbcLayoutBaseTitleBarBinding.bind(layoutTitleBar);

      id = R.id.ll_evaluate_score;
      LinearLayout llEvaluateScore = rootView.findViewById(id);
      if (llEvaluateScore == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, including those inside the title
      // bar, so each id here should occur once in the tree for the lookup to hit the intended
      // view.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_score_line;
      RelativeLayout rlScoreLine = rootView.findViewById(id);
      if (rlScoreLine == null) {
        break missingId;
      }

      id = R.id.tv_contact_mobile_title;
      AppCompatTextView tvContactMobileTitle = rootView.findViewById(id);
      if (tvContactMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_name_title;
      AppCompatTextView tvContactNameTitle = rootView.findViewById(id);
      if (tvContactNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_tip;
      AppCompatTextView tvContactTip = rootView.findViewById(id);
      if (tvContactTip == null) {
        break missingId;
      }

      id = R.id.tv_dept;
      AppCompatTextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_que;
      AppCompatTextView tvEvaluateQue = rootView.findViewById(id);
      if (tvEvaluateQue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_score_bad;
      AppCompatTextView tvScoreBad = rootView.findViewById(id);
      if (tvScoreBad == null) {
        break missingId;
      }

      id = R.id.tv_score_good;
      AppCompatTextView tvScoreGood = rootView.findViewById(id);
      if (tvScoreGood == null) {
        break missingId;
      }

      id = R.id.tv_score_normal;
      AppCompatTextView tvScoreNormal = rootView.findViewById(id);
      if (tvScoreNormal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Passing this last check means all 31 lookups found a view and the title bar binding was
      // built.
      id = R.id.v_line3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      // The binding_layoutTitleBar wrapper goes into the constructor in place of the raw title bar
      // view, and the cast fails with ClassCastException if rootView is not a LinearLayout.
      return new LbcActivityEvaluateBinding((LinearLayout) rootView, btnSubmit, clContact,
          clDoctorInfo, etContactMobile, etContactName, etEvaluateContent, ivAvatar, ivScoreBad,
          ivScoreGood, ivScoreLine, ivScoreNormal, layoutScoreBad, layoutScoreGood,
          layoutScoreNormal, binding_layoutTitleBar, llEvaluateScore, recyclerView, rlScoreLine,
          tvContactMobileTitle, tvContactNameTitle, tvContactTip, tvDept, tvEvaluateQue, tvName,
          tvPrice, tvScoreBad, tvScoreGood, tvScoreNormal, tvType, vLine, vLine3);
    }
    // Example: with every view up to iv_score_good present and iv_score_line absent, id holds
    // R.id.iv_score_line, so the message ends with the full resource name of iv_score_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
