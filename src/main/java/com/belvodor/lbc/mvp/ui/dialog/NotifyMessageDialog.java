/*
 * Title-and-message dialog built on BaseDialog. The base class is given the layout id. initView
 * looks up the two text views and the confirm button, makes the button dismiss the dialog, and
 * sets the width to 320 dp converted to pixels. setMessage writes into the fields that initView
 * sets, so it must run after initView.
 */
package com.belvodor.lbc.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvodor.base.BaseDialog;
import com.belvodor.hh.utils.DisplayUtil;
import com.belvodor.lbc.R;

public class NotifyMessageDialog extends BaseDialog {

    TextView mTvTitle;
    TextView mTvContent;
    Button mBtnConfirm;

    public NotifyMessageDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_notify_message;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        mTvTitle = find(R.id.tv_title);
        mTvContent = find(R.id.tv_content);

        mBtnConfirm = find(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(view -> dismiss());

        setWidth(DisplayUtil.dip2px(getContext(), 320.0F));
    }

    @Override
    public void initData() {

    }

    public void setMessage(String title, String content){
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }
}
