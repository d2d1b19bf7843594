/*
 * Colors one range of a string inside a TextView; the class holds only static helpers and refuses
 * construction.
 */
package com.belvodor.hh.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * Text styling helpers for TextViews.
 */
public class TextEffectManager {

    private TextEffectManager() {
        // Throws even when reached by reflection, so no instance can exist.
        throw new IllegalStateException("can not be init");
    }

    /**
     * Shows text with the characters [start, end) in color.
     */
    public static void makeTextColor(TextView textView, String text, int start, int end, @ColorInt int color) {
        SpannableString spannable = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncolored; start and end must
        // lie within text, e.g. 0 to 3 of "Hello" colors "Hel".
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
