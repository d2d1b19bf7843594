/*
 * Binds the lbc_fragment_headline layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind, which looks up two image views and two recycler views by
 * id and stores them with the ConstraintLayout root. Callers read the public fields and use
 * getRoot as the view to show. A missing id, or a root of another type, makes bind throw instead
 * of returning a partial binding.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

public final class LbcFragmentHeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNewsMore;

  @NonNull
  public final AppCompatImageView ivNewsShadow;

  @NonNull
  public final RecyclerView rvHeadline;

  @NonNull
  public final RecyclerView rvNewsType;

  private LbcFragmentHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNewsMore, @NonNull AppCompatImageView ivNewsShadow,
      @NonNull RecyclerView rvHeadline, @NonNull RecyclerView rvNewsType) {
    this.rootView = rootView;
    this.ivNewsMore = ivNewsMore;
    this.ivNewsShadow = ivNewsShadow;
    this.rvHeadline = rvHeadline;
    this.rvNewsType = rvNewsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbcFragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbcFragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs, while
    // parent still supplies layout params. The view is attached afterwards only when asked, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lbc_fragment_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbcFragmentHeadlineBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id that was not
    // found and the message below can name it.
    int id;
    missingId: {
      id = R.id.iv_news_more;
      AppCompatImageView ivNewsMore = rootView.findViewById(id);
      if (ivNewsMore == null) {
        break missingId;
      }

      id = R.id.iv_news_shadow;
      AppCompatImageView ivNewsShadow = rootView.findViewById(id);
      if (ivNewsShadow == null) {
        break missingId;
      }

      id = R.id.rv_headline;
      RecyclerView rvHeadline = rootView.findViewById(id);
      if (rvHeadline == null) {
        break missingId;
      }

      id = R.id.rv_news_type;
      RecyclerView rvNewsType = rootView.findViewById(id);
      if (rvNewsType == null) {
        break missingId;
      }

      return new LbcFragmentHeadlineBinding((ConstraintLayout) rootView, ivNewsMore, ivNewsShadow,
          rvHeadline, rvNewsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
