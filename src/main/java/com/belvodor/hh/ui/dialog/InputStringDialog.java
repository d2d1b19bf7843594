/*
 * Text-input dialog configured through its Builder, which writes straight into the fields of one
 * dialog instance and returns that same instance from build(). onCreate reads those fields when
 * the dialog is first created, applying title, hint, single-line mode, length limit and a
 * prefilled value, then sizes the window to 80% of the screen width. On confirm the trimmed input
 * goes to the listener together with the dialog, and the listener decides whether to dismiss it.
 * Cancel, or confirm with no listener, dismisses directly.
 */
package com.belvodor.hh.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodor.hh.ui.R;

/**
 * Dialog asking for one line (or more) of text. Confirm hands the trimmed text to the listener,
 * which closes the dialog when it accepts it; cancel closes it.
 */
public class InputStringDialog extends Dialog implements View.OnClickListener {

    private String mTitle;
    private String mEditHint;
    private String mLastValue;
    private boolean mSingleLine;
    /**
     * 0 = no limit.
     */
    private int mEditMaxLength;
    private boolean mAutoLaunchKeyboard;
    private OnConfirmClickListener mOnConfirmClickListener;
    private EditText mEtInput;

    /**
     * Private, so instances come only through builder(); hkwbasedialog is the dialog theme.
     */
    private InputStringDialog(Context context) {
        super(context, R.style.hkwbasedialog);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_dialog_input_string);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(mTitle);
        mEtInput = findViewById(R.id.et_input);
        mEtInput.setHint(mEditHint);
        mEtInput.setSingleLine(mSingleLine);
        // Zero or a negative value leaves the input unlimited. setFilters replaces any filters set
        // by the layout.
        if (mEditMaxLength > 0) {
            mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEditMaxLength)});
        }
        // Selecting at the text's length puts the cursor after the last character, e.g. "abc"
        // places it at 3.
        if (!TextUtils.isEmpty(mLastValue)) {
            mEtInput.setText(mLastValue);
            mEtInput.setSelection(mEtInput.length());
        }
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focus is requested first so the forced-visible soft keyboard has a field to type
            // into; this runs only when the window exists.
            if (mAutoLaunchKeyboard) {
                mEtInput.requestFocus();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener confirm behaves like cancel. With one, the dialog stays open until
        // the listener dismisses it, so rejected input stays in place. Trimming turns "  Bob "
        // into "Bob".
        if (v.getId() == R.id.btn_confirm && mOnConfirmClickListener != null) {
            mOnConfirmClickListener.onConfirmClick(this, mEtInput.getText().toString().trim());
        } else {
            dismiss();
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(Dialog dialog, String content);
    }

    /**
     * Each setter writes into the single dialog created in the constructor; calling build() twice
     * returns the same instance.
     */
    public static final class Builder {
        private final InputStringDialog mDialog;

        private Builder(Context context) {
            mDialog = new InputStringDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setEditHint(String editHint) {
            mDialog.mEditHint = editHint;
            return this;
        }

        public Builder setSingleLine(boolean singleLine) {
            mDialog.mSingleLine = singleLine;
            return this;
        }

        public Builder setEditMaxLength(int editMaxLength) {
            mDialog.mEditMaxLength = editMaxLength;
            return this;
        }

        public Builder setLastValue(String lastValue) {
            mDialog.mLastValue = lastValue;
            return this;
        }

        public Builder setAutoLaunchKeyboard(boolean autoLaunchKeyboard) {
            mDialog.mAutoLaunchKeyboard = autoLaunchKeyboard;
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener listener) {
            mDialog.mOnConfirmClickListener = listener;
            return this;
        }

        public InputStringDialog build() {
            return mDialog;
        }
    }
}
