/*
 * EditText for mobile numbers: phone input type plus two filters, one keeping only the digit
 * characters of each insertion and a length filter capping the field at 11 characters.
 */
package com.belvodor.hh.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Mobile number input: phone keypad, digits only, at most 11 of them.
 */
public class PhoneNumberEditText extends AppCompatEditText {
    private static final int MOBILE_LENGTH = 11;

    public PhoneNumberEditText(Context context) {
        this(context, null);
    }

    public PhoneNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // Filters run in array order, so digits are kept before the length cap applies. Returning
        // null accepts an all-digit insertion unchanged; otherwise only the kept digits are
        // inserted, e.g. pasting "138-0000" inserts "1380000".
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder digits = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (Character.isDigit(source.charAt(i))) digits.append(source.charAt(i));
            }
            return digits.length() == end - start ? null : digits;
        }, new InputFilter.LengthFilter(MOBILE_LENGTH)});
    }
}
