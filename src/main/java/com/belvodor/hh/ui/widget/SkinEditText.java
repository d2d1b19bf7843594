package com.belvodor.hh.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText of the skinnable (theme-coloured) widget set; its colours come from the layout and theme.
 */
public class SkinEditText extends AppCompatEditText {
    public SkinEditText(Context context) {
        super(context);
    }

    public SkinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
