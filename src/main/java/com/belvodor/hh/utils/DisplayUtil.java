package com.belvodor.hh.utils;

import android.content.Context;

/**
 * Unit conversions for the screen density.
 */
public class DisplayUtil {

    private DisplayUtil() {
        throw new IllegalStateException("can not be init");
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
