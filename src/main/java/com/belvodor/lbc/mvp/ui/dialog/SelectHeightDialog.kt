/*
 * Collects a height as free text in a full-width dialog and passes the entered string to
 * OnMenuClick on confirm. initView wires the confirm button and the close icon to the dialog's own
 * onClick, which tells them apart by identity; initData has nothing to prepare.
 */
package com.belvodor.lbc.mvp.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.belvodor.base.BaseDialog
import com.belvodor.hh.ui.widget.SkinEditText
import com.belvodor.lbc.R

class SelectHeightDialog(context: Context) : BaseDialog(context, R.style.hkwbasedialog) {

    private var mOnMenuClick: OnMenuClick? = null
    private var mIvClose: AppCompatImageView? = null
    private var mBtnConfirm: AppCompatTextView? = null
    private var mEtHeight: SkinEditText? = null


    fun setOnMenuClick(onMenuClick: OnMenuClick) {
        mOnMenuClick = onMenuClick
    }

    override fun initView() {
        mIvClose = find(R.id.iv_close)
        mBtnConfirm = find(R.id.btn_confirm)
        mEtHeight = find(R.id.et_height)
        mBtnConfirm?.setOnClickListener(this)
        mIvClose?.setOnClickListener(this)
        setFullWidth()
    }

    override fun initData() {

    }

    override fun onClick(v: View) {
        if (v == mBtnConfirm) {
            // Only an empty string is refused; whitespace or non-numeric text passes through
            // unchanged to the listener.
            val height = mEtHeight?.getText().toString()
            // An empty field shows a toast and returns early, so the dialog stays open and the
            // listener is skipped.
            if (height.isEmpty()) {
                Toast.makeText(context, "请输入身高", Toast.LENGTH_SHORT).show()
                return
            }
            if (mOnMenuClick != null) {
                mOnMenuClick!!.onConfirmClick(height)
            }
            dismiss()
        } else if (v == mIvClose) {
            dismiss()
        }
    }

    override fun getLayoutId() = R.layout.lbc_fragment_select_height

    class Builder(context: Context) {
        private val mDialog = SelectHeightDialog(context)
        fun setOnConfirmClickListener(listener: OnMenuClick): Builder {
            mDialog.setOnMenuClick(listener)
            return this
        }

        fun build(): SelectHeightDialog {
            return mDialog
        }
    }

    interface OnMenuClick {
        fun onCancelClick()
        fun onConfirmClick(content: String?)
    }
}
