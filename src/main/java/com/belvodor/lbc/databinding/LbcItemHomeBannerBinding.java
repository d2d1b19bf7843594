/*
 * Binds lbc_item_home_banner, a ConstraintLayout root holding one Banner widget from the
 * com.youth.banner library. inflate creates the view, optionally adds it to a parent, and calls
 * bind. bind looks up the banner by id and either returns the binding or throws naming the missing
 * id.
 */
package com.belvodor.lbc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvodor.lbc.R;
import com.youth.banner.Banner;

/**
 * From File: LbcItemHomeBannerBinding.java
 */
public final class LbcItemHomeBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the library's Banner class; the layout must declare banner_view with a compatible
     * type, or the assignment in bind fails at runtime.
     */
    @NonNull
    public final Banner bannerView;

    private LbcItemHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LbcItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbcItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done after inflation; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.lbc_item_home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbcItemHomeBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The single lookup means a break always reports banner_view.
        missingId: {
            id = R.id.banner_view;
            Banner bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            // The cast requires the item root to be a ConstraintLayout.
            return new LbcItemHomeBannerBinding((ConstraintLayout) rootView, bannerView);
        }
        // Produces the package:type/entry name for the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
