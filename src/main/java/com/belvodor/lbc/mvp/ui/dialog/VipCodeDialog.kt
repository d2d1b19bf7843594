/*
 * Shows a full-width dialog with a code image built from a caller-supplied string, plus a
 * near-store action and a phone call shortcut. The Builder stores the string and the listener on
 * one dialog instance. initData renders the string into the code image view, so the string must be
 * set before initData runs. Any tap on a wired view closes the dialog first; the near-store icon
 * then notifies OnMenuClick, and the phone icon starts a call.
 */
package com.belvodor.lbc.mvp.ui.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.belvodor.base.BaseDialog
import com.belvodor.lbc.R
import com.belvodor.utils.PhoneUtils
import com.uuzuche.lib_zxing.activity.CodeUtils

class VipCodeDialog(context: Context) : BaseDialog(context, R.style.hkwbasedialog) {

    private var imgRes: String? = null

    private var mOnMenuClick: OnMenuClick? = null
    private var mIvClose: AppCompatImageView? = null
    private var mIvNearStore: AppCompatImageView? = null
    private var mIvVipCode: AppCompatImageView? = null
    private var mIvTel: AppCompatImageView? = null

    fun setOnMenuClick(onMenuClick: OnMenuClick) {
        mOnMenuClick = onMenuClick
    }

    override fun initView() {
        mIvClose = find(R.id.iv_close)
        mIvTel = find(R.id.iv_tel)
        mIvVipCode = find(R.id.iv_vip_code)
        mIvNearStore = find(R.id.iv_near_store)
        mIvClose?.setOnClickListener(this)
        mIvTel?.setOnClickListener(this)
        mIvNearStore?.setOnClickListener(this)
        setFullWidth()
    }

    fun setImgRes(imgRes : String?){
        this.imgRes = imgRes
    }

    override fun initData() {
        setQrCodeImg()
    }

    private fun setQrCodeImg() {
        // Builds a 400 by 400 bitmap from imgRes with no logo; if the result is null, the image
        // view keeps whatever the layout gave it.
        val bitmap = CodeUtils.createImage(imgRes, 400, 400, null)
        if (bitmap != null) {
            mIvVipCode?.setImageBitmap(bitmap)
        }
    }

    override fun onClick(v: View) {
        // Dismissal comes before the branch, so every wired view, the close icon included, closes
        // the dialog, and the call or callback happens afterwards.
        dismiss()
        if (v == mIvNearStore) {
            if (mOnMenuClick != null) {
                if (mOnMenuClick != null) {
                    mOnMenuClick!!.onConfirmClick()
                }
            }
        } else if (v == mIvTel) {
            PhoneUtils.doCall(context, "555-0100")
        }

    }

    override fun getLayoutId() = R.layout.lbc_dialog_vip_code

    class Builder(context: Context) {
        private val mDialog = VipCodeDialog(context)

        fun setImgRes(imgRes: String?): Builder {
            mDialog.setImgRes(imgRes)
            return this
        }

        fun setOnMenuClick(listener: OnMenuClick): Builder {
            mDialog.setOnMenuClick(listener)
            return this
        }

        fun build(): VipCodeDialog {
            return mDialog
        }
    }

    interface OnMenuClick {
        fun onConfirmClick()
    }
}
