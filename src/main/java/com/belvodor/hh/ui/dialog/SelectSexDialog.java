/*
 * Bottom menu on the shared hh_dialog_bottom_menu layout for choosing between two labels, built
 * through a Builder that fills one dialog instance. onCreate labels the two items, colours the one
 * matching the current label and pins the window to the bottom at full width. Every click
 * dismisses the dialog; for the two items it then reports the label together with a numeric code,
 * 1 for the first item and 2 for the second.
 */
package com.belvodor.hh.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belvodor.hh.ui.R;

/**
 * Bottom menu to pick the sex: "男士" (1) or "女士" (2). The current choice is highlighted; a pick
 * is reported with its label and code.
 */
public class SelectSexDialog extends Dialog implements View.OnClickListener {

    private static final String MALE = "男士";
    private static final String FEMALE = "女士";
    /**
     * Opaque ARGB colour for the current choice; the other item keeps the layout's colour.
     */
    private static final int SELECTED_COLOR = 0xFF0099FF;

    private String mSex;
    private OnSexChangeListener mOnSexChangeListener;

    private SelectSexDialog(Context context) {
        super(context, R.style.hkwbasedialog);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_dialog_bottom_menu);
        TextView tvMale = findViewById(R.id.tv_menu_first);
        TextView tvFemale = findViewById(R.id.tv_menu_second);
        tvMale.setText(MALE);
        tvFemale.setText(FEMALE);
        // mSex is compared with the exact label text; null or any other string highlights neither
        // item.
        if (MALE.equals(mSex)) {
            tvMale.setTextColor(SELECTED_COLOR);
        } else if (FEMALE.equals(mSex)) {
            tvFemale.setTextColor(SELECTED_COLOR);
        }
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before anything is reported; cancel, or a missing listener, ends
        // here with no report.
        dismiss();
        if (v.getId() == R.id.tv_cancel || mOnSexChangeListener == null) return;
        // Anything other than the first item is treated as the second, e.g. tapping tv_menu_second
        // yields ("女士", 2).
        boolean male = v.getId() == R.id.tv_menu_first;
        mOnSexChangeListener.onSexChange(male ? MALE : FEMALE, male ? 1 : 2);
    }

    public interface OnSexChangeListener {
        void onSexChange(String sexStr, int sex);
    }

    /**
     * The Builder writes into the dialog made in its constructor, and build() returns that same
     * instance.
     */
    public static final class Builder {
        private final SelectSexDialog mDialog;

        private Builder(Context context) {
            mDialog = new SelectSexDialog(context);
        }

        /**
         * The label now shown ("男士" / "女士"), highlighted in the menu.
         */
        public Builder setSex(String sex) {
            mDialog.mSex = sex;
            return this;
        }

        public Builder setOnSexChangeListener(OnSexChangeListener listener) {
            mDialog.mOnSexChangeListener = listener;
            return this;
        }

        public SelectSexDialog build() {
            return mDialog;
        }
    }
}
