/*
 * Shows a health reminder built from a PushInfo: the remind time and message fill two labels, and
 * the confirm button with its divider appears only when the info has a non-empty type. Confirm
 * calls onConfirmClick, while cancel and the close icon both call onCancelClick; each then
 * dismisses. A Builder sets the info and the listener on a dialog it creates up front.
 */
package com.belvodor.lbc.mvp.ui.dialog

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.belvodor.base.BaseDialog
import com.belvodor.lbc.R
import com.belvodor.lbc.app.service.push.PushInfo

class HealthRemindDialog(context: Context) : BaseDialog(context, R.style.hkwbasedialog) {

    private var mIvClose: AppCompatImageView? = null
    private var mBtnConfirm: AppCompatTextView? = null
    private var mBtnCancel: AppCompatTextView? = null
    private var mViewDiv: View? = null
    private var mTvRemindTime: AppCompatTextView? = null
    private var mTvRemindTip: AppCompatTextView? = null
    private var mOnMenuClick: OnMenuClick? = null
    private var mInfo: PushInfo? = null

    fun setOnMenuClick (onMenuClick: OnMenuClick) {
        mOnMenuClick = onMenuClick
    }

    fun setPushInfo (info: PushInfo) {
        mInfo = info
    }

    override fun initView() {
        mIvClose = find(R.id.iv_close)
        mBtnConfirm = find(R.id.btn_confirm)
        mBtnCancel = find(R.id.btn_cancel)
        mViewDiv = find(R.id.view_div)
        mTvRemindTime = find(R.id.tv_remind_time)
        mTvRemindTip = find(R.id.tv_remind_tip)
        mBtnConfirm?.setOnClickListener(this)
        mBtnCancel?.setOnClickListener(this)
        mIvClose?.setOnClickListener(this)
        setFullWidth()
    }

    /**
     * With no PushInfo set, nothing here runs, so the labels and button visibility stay as the
     * layout has them. Example: a type of null or "" hides confirm and the divider, leaving cancel
     * alone; any other type shows both.
     */
    override fun initData() {
        mInfo?.let {
            mTvRemindTime?.text = it.remindTime
            mTvRemindTip?.text = it.message
            if (it.type.isNullOrEmpty()) {
                mBtnConfirm?.visibility = View.GONE
                mViewDiv?.visibility = View.GONE
            } else {
                mBtnConfirm?.visibility = View.VISIBLE
                mViewDiv?.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId() = R.layout.lbc_dialog_health_remind

    override fun onClick(v: View?) {
        // Views are matched against the three stored references registered in initView. Each
        // callback runs before dismiss, and a missing listener still lets the dialog close.
        when (v) {
            mBtnConfirm -> {
                mOnMenuClick?.onConfirmClick()
                dismiss()
            }
            mBtnCancel, mIvClose -> {
                mOnMenuClick?.onCancelClick()
                dismiss()
            }
        }
    }

    interface OnMenuClick {
        fun onConfirmClick()
        fun onCancelClick()
    }

    class Builder(context: Context){

        private var mDialog: HealthRemindDialog = HealthRemindDialog(context)

        fun setPushInfo(info: PushInfo): Builder {
            mDialog.setPushInfo(info)
            return this
        }

        /**
         * Despite its name, this sets the whole OnMenuClick listener, which also receives the
         * cancel and close-icon clicks.
         */
        fun setOnConfirmClickListener(listener: OnMenuClick): Builder {
            mDialog.setOnMenuClick(listener)
            return this
        }

        fun build(): HealthRemindDialog {
            return mDialog
        }
    }
}
