/*
 * Shows a full-screen guide overlay that can't be cancelled and closes when its root view is
 * tapped, recording under "guide_vip_code" that the guide was seen.
 */
package com.belvodor.lbc.mvp.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.belvodor.base.BaseDialog
import com.belvodor.lbc.R
import com.belvodor.utils.DataHelper

class GuideVipCodeDialog(context: Context) : BaseDialog(context, R.style.hkwbasedialog) {

    private lateinit var mRootView: ViewGroup
    private lateinit var mViewGuide1: View
    private lateinit var mViewGuide2: View

    override fun initView() {
        mRootView = find(R.id.root_view)
        mRootView.setOnClickListener(this)
        mViewGuide1 = find(R.id.iv_guide_1)
        mViewGuide2 = find(R.id.iv_guide_2)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullWidth()
        setFullHeight()
    }

    override fun initData() {}

    override fun onClick(v: View) {
        // The flag is saved before dismissing. Back press and outside touches are disabled in
        // initView, so this tap is the only close path set up here, and it always sets the flag.
        DataHelper.setBoolSF(context, "guide_vip_code", true)
        dismiss()
    }

    override fun getLayoutId() = R.layout.lbc_dialog_guide_vip_code

    class Builder(context: Context){

        private var mDialog: GuideVipCodeDialog = GuideVipCodeDialog(context)

        fun build(): GuideVipCodeDialog {
            return mDialog
        }
    }
}
