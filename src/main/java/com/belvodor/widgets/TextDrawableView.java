package com.belvodor.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view carrying a compound drawable beside its text (e.g. a back arrow and "返回").
 */
public class TextDrawableView extends AppCompatTextView {
    public TextDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
