package com.belvodor.hh.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout of the skinnable (theme-coloured) widget set; its background comes from the layout and theme.
 */
public class SkinFrameLayout extends FrameLayout {
    public SkinFrameLayout(Context context) {
        super(context);
    }

    public SkinFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
