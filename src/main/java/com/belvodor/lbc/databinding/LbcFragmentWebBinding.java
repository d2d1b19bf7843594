/*
 * Wraps the inflated lbc_fragment_web layout so callers reach its views through typed fields
 * instead of repeated findViewById calls: a video frame, a root linear layout, a video relative
 * layout, a progress bar and a nested title bar. Both inflate overloads end in bind. bind looks up
 * each required child by id, hands the title-bar view to that layout's own binding, and builds the
 * instance only when every lookup succeeds. All fields are final and set once in the private
 * constructor, so a binding reflects the views found when bind ran.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;

/**
 * WebView Binding info.
 *
 * @see #inflate(LayoutInflater, ViewGroup, boolean) to programmatically inflate
 * From File: LbcFragmentWebBinding.java
 */
public final class LbcFragmentWebBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout; bind casts the view it is given to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final ProgressBar webProgressbar;

    /**
     * Holds the included title bar's own binding rather than a raw View, so its children are
     * reached as fields of layoutTitleBar.
     */
    @NonNull
    public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

    private LbcFragmentWebBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flVideo,
            @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar,
            @NonNull LinearLayout llRoot,
            @NonNull RelativeLayout rlVideo,
            @NonNull ProgressBar webProgressbar) {
        this.rootView = rootView;
        this.flVideo = flVideo;
        this.layoutTitleBar = layoutTitleBar;
        this.llRoot = llRoot;
        this.rlVideo = rlVideo;
        this.webProgressbar = webProgressbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LbcFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no container layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbcFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the layout's own root rather than
        // the parent; passing parent still lets it build matching layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.lbc_fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbcFragmentWebBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block with id still holding the id that failed, and
        // later views are not searched. For example, if fl_video is found but layout_title_bar is
        // not, id equals R.id.layout_title_bar when control reaches the error path.
        missingId: {
            id = R.id.fl_video;
            FrameLayout flVideo = rootView.findViewById(id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.layout_title_bar;
            View layoutTitleBar = rootView.findViewById(id);
            if (layoutTitleBar == null) {
                break missingId;
            }
            // Bound right after its own null check, because the nested binding needs the include's
            // view, not this root.
            LbcLayoutBaseTitleBarBinding binding_layoutTitleBar = LbcLayoutBaseTitleBarBinding.bind(layoutTitleBar);

            id = R.id.ll_root;
            LinearLayout llRoot = rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.rl_video;
            RelativeLayout rlVideo = rootView.findViewById(id);
            if (rlVideo == null) {
                break missingId;
            }

            id = R.id.web_progressbar;
            ProgressBar webProgressbar = rootView.findViewById(id);
            if (webProgressbar == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which differs from the field
            // declaration order; the cast throws ClassCastException if the root is not a
            // RelativeLayout.
            return new LbcFragmentWebBinding((RelativeLayout) rootView, flVideo,
                    binding_layoutTitleBar, llRoot, rlVideo, webProgressbar);
        }
        // Reached only through a break, so only the first missing view is reported;
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
