package com.belvodor.utils;

import android.content.Context;

public class SystemBarHelper {
    private static int sStatusHeight;

    private SystemBarHelper() {
    }

    /**
     * The status bar height in pixels from the system dimension, 0 when there is none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusHeight(int statusHeight) {
        sStatusHeight = statusHeight;
    }
}
