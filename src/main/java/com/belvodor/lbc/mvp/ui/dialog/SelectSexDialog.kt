/*
 * Lets the user pick one of two sex options in a bottom-anchored dialog and reports the choice as
 * an integer through OnMenuClick. Every clickable view routes to onClick. A tap on an option
 * records the choice in sex and mirrors it in the two icons' selected states. A tap on confirm
 * checks that a choice exists before notifying the listener and dismissing, while the close icon
 * dismisses without notifying.
 */
package com.belvodor.lbc.mvp.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.belvodor.base.BaseDialog
import com.belvodor.lbc.R

class SelectSexDialog(context: Context) : BaseDialog(context, R.style.hkwbasedialog) {

    private var mOnMenuClick: OnMenuClick? = null
    private var mIvClose: AppCompatImageView? = null
    private var mIvMale: AppCompatImageView? = null
    private var mIvFemale: AppCompatImageView? = null
    private var mBtnConfirm: AppCompatTextView? = null


    // 0 = none selected, 1 = male, 2 = female
    private var sex: Int = 0

    fun setOnMenuClick(onMenuClick: OnMenuClick) {
        mOnMenuClick = onMenuClick
    }

    override fun initView() {
        mIvClose = find(R.id.iv_close)
        mIvMale = find(R.id.iv_male)
        mIvFemale = find(R.id.iv_female)
        mBtnConfirm = find(R.id.btn_confirm)
        mBtnConfirm?.setOnClickListener(this)
        mIvClose?.setOnClickListener(this)
        mIvMale?.setOnClickListener(this)
        mIvFemale?.setOnClickListener(this)
        setGravityBottom()
    }

    override fun initData() {

    }

    /**
     * Tapping an option does not close the dialog, so the user can switch options before
     * confirming, and the last tap wins.
     */
    override fun onClick(v: View) {
        if (v == mBtnConfirm) {
            // A sex value still at 0 means neither icon was tapped, so a toast appears and the
            // dialog stays open.
            if (sex == 0) {
                Toast.makeText(context, "请选择性别", Toast.LENGTH_SHORT).show()
                return
            }
            if (mOnMenuClick != null) {
                mOnMenuClick!!.onConfirmClick(sex)
            }
            dismiss()
        } else if (v == mIvClose) {
            dismiss()
        } else if (v == mIvMale) {
            // Selection is exclusive: setting one icon's selected state always clears the other's,
            // which keeps the icons consistent with sex.
            mIvMale?.isSelected = true
            mIvFemale?.isSelected = false
            sex = 1
        } else if (v == mIvFemale) {
            mIvMale?.isSelected = false
            mIvFemale?.isSelected = true
            sex = 2
        }
    }

    override fun getLayoutId() = R.layout.lbc_dialog_select_sex

    class Builder(context: Context) {
        private val mDialog: SelectSexDialog = SelectSexDialog(context)
        fun setOnConfirmClickListener(listener: OnMenuClick): Builder {
            mDialog.setOnMenuClick(listener)
            return this
        }
        fun build(): SelectSexDialog {
            return mDialog
        }
    }
    interface OnMenuClick {
        fun onCancelClick()
        fun onConfirmClick(content: Int)
    }

}
