/*
 * Tip dialog fragment driven by plain fields. The setters store text, colours, the cancel-hidden
 * flag and listeners, and onCreateView copies them into the inflated hh_dialog_common_tip layout,
 * so they take effect only if set before the view is created. onStart then sizes the window to 80%
 * of the screen width. Both buttons share onClick, which dismisses first and then calls the
 * confirm or cancel callback. A dismissal by any route reaches onDismiss, which passes it on to
 * the optional dismiss listener.
 */
package com.belvodor.hh.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belvodor.hh.ui.R;

/**
 * Tip dialog with a message, an optional sub message and confirm / cancel buttons. Set everything
 * before show(); either button closes the dialog and then reports the click.
 */
public class CommonTipDialogFragment extends DialogFragment implements View.OnClickListener {

    private String mContent;
    private String mSubContent;
    private String mBtnConfirm;
    private String mBtnCancel;
    private boolean mBtnCancelGone;
    /**
     * 0 keeps the layout's colour.
     */
    private int mBtnConfirmTextColor;
    private int mBtnCancelTextColor;
    private OnClickListener mOnClickListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public static CommonTipDialogFragment newInstance() {
        return new CommonTipDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the platform title bar and BaseDialog supplies the look; it is
        // set in onCreate because setStyle must run before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hh_dialog_common_tip, container, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvSubContent = view.findViewById(R.id.tv_sub_content);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        tvContent.setText(mContent);
        // The sub message view is made visible only when there is text; with null or empty text it
        // keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(mSubContent)) {
            tvSubContent.setText(mSubContent);
            tvSubContent.setVisibility(View.VISIBLE);
        }
        // Null or empty labels keep the layout's own button text.
        if (!TextUtils.isEmpty(mBtnConfirm)) btnConfirm.setText(mBtnConfirm);
        if (!TextUtils.isEmpty(mBtnCancel)) btnCancel.setText(mBtnCancel);
        if (mBtnConfirmTextColor != 0) btnConfirm.setTextColor(mBtnConfirmTextColor);
        if (mBtnCancelTextColor != 0) btnCancel.setTextColor(mBtnCancelTextColor);
        // Hiding cancel also hides view_div along with it.
        if (mBtnCancelGone) {
            btnCancel.setVisibility(View.GONE);
            view.findViewById(R.id.view_div).setVisibility(View.GONE);
        }
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When there is no dialog or no window, sizing is skipped. The width is 80% of the screen,
        // e.g. 1080 px gives 864 px; the height wraps the content.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs, whether or not a listener is set. Any view
        // id other than btn_confirm is treated as cancel.
        dismiss();
        if (mOnClickListener == null) return;
        if (v.getId() == R.id.btn_confirm) {
            mOnClickListener.onConfirmClick();
        } else {
            mOnClickListener.onCancelClick();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first for the fragment's own handling; the listener then receives the same
        // DialogInterface.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setSubContent(String subContent) {
        this.mSubContent = subContent;
    }

    public void setBtnConfirm(String btnConfirm) {
        this.mBtnConfirm = btnConfirm;
    }

    public void setBtnCancel(String btnCancel) {
        this.mBtnCancel = btnCancel;
    }

    public void setBtnCancelGone(boolean btnCancelGone) {
        this.mBtnCancelGone = btnCancelGone;
    }

    public void setBtnConfirmTextColor(@ColorInt int color) {
        this.mBtnConfirmTextColor = color;
    }

    public void setBtnCancelTextColor(@ColorInt int color) {
        this.mBtnCancelTextColor = color;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    /**
     * Callbacks for the two buttons, invoked after the dialog has been dismissed.
     */
    public interface OnClickListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
