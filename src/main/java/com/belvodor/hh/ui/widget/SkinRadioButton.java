package com.belvodor.hh.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * RadioButton of the skinnable (theme-coloured) widget set; its colours come from the layout and theme.
 */
public class SkinRadioButton extends AppCompatRadioButton {
    public SkinRadioButton(Context context) {
        super(context);
    }

    public SkinRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
