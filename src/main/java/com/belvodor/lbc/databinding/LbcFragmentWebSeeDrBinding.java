/*
 * Binds the lbc_fragment_web_see_dr layout, which carries the same video frame, root linear
 * layout, video relative layout, progress bar and title bar as the plain web fragment layout, plus
 * an extra see-dr header. Inflation always ends in bind. bind resolves each child in a fixed order
 * and turns two included layouts into their own binding objects before construction. The first
 * missing id stops the lookup and is reported by name.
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
 * See Dr Binding info.
 *
 * @see #inflate(LayoutInflater, ViewGroup, boolean) to programmatically inflate
 * From File: LbcFragmentWebSeeDrBinding.java
 */
public final class LbcFragmentWebSeeDrBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flVideo;

    /**
     * Binding of the included header layout; its child views are reached through this object
     * rather than through this class.
     */
    @NonNull
    public final LbcViewSeeDrHeaderBinding layoutSeeDrHeader;

    @NonNull
    public final LbcLayoutBaseTitleBarBinding layoutTitleBar;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RelativeLayout rlVideo;

    @NonNull
    public final ProgressBar webProgressbar;

    /**
     * Parameter order matches the lookup order in bind, with both nested bindings passed after
     * flVideo.
     */
    private LbcFragmentWebSeeDrBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flVideo, @NonNull LbcViewSeeDrHeaderBinding layoutSeeDrHeader,
            @NonNull LbcLayoutBaseTitleBarBinding layoutTitleBar, @NonNull LinearLayout llRoot,
            @NonNull RelativeLayout rlVideo, @NonNull ProgressBar webProgressbar) {
        this.rootView = rootView;
        this.flVideo = flVideo;
        this.layoutSeeDrHeader = layoutSeeDrHeader;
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
    public static LbcFragmentWebSeeDrBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attachment, so layout params come only from the
        // inflated root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbcFragmentWebSeeDrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating so the inflated root, not the parent, is
        // passed to bind; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lbc_fragment_web_see_dr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbcFragmentWebSeeDrBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in id order, and the first null breaks out. The header binding is already
        // built before layout_title_bar is searched, so a missing title bar is reported only after
        // the header bound successfully.
        missingId: {
            id = R.id.fl_video;
            FrameLayout flVideo = rootView.findViewById(id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.layout_see_dr_header;
            View layoutSeeDrHeader = rootView.findViewById(id);
            if (layoutSeeDrHeader == null) {
                break missingId;
            }
            // The header view must be non-null here; the null check just above guarantees that
            // before the nested bind runs.
            LbcViewSeeDrHeaderBinding binding_layoutSeeDrHeader = LbcViewSeeDrHeaderBinding.bind(layoutSeeDrHeader);

            id = R.id.layout_title_bar;
            View layoutTitleBar = rootView.findViewById(id);
            if (layoutTitleBar == null) {
                break missingId;
            }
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

            // A root that is not a RelativeLayout fails this cast even when every child was found.
            return new LbcFragmentWebSeeDrBinding((RelativeLayout) rootView, flVideo,
                    binding_layoutSeeDrHeader, binding_layoutTitleBar, llRoot, rlVideo,
                    webProgressbar);
        }
        // Only the last assigned id is named, i.e. the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
