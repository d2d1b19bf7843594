/*
 * Shows a dialog with a VIP validity period taken from a GiveVip and closes itself after a
 * ten-second countdown unless a click closes it first. A Builder creates the dialog up front and
 * sets the data and the OnMenuClick listener on it. renderView reads giveVip when initData runs,
 * so setGiveVip only takes effect if it is called before that. If no GiveVip is set, the date text
 * keeps its layout value. The listener learns whether the dialog closed from the confirm button or
 * from the countdown.
 */
package com.belvodor.lbc.mvp.ui.dialog

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.belvodor.base.BaseDialog
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.model.entity.GiveVip
import com.belvodor.utils.RxUtils
import com.belvodor.utils.TimeUtil

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

class GiveVipDialog(context: Context) : BaseDialog(context, R.style.hkwbasedialog) {

    private var mTvCountdown: AppCompatTextView? = null
    private var mTvExpDate: AppCompatTextView? = null
    private var mBtnConfirm: AppCompatImageView? = null
    private var mOnMenuClick: OnMenuClick? = null
    private var giveVip: GiveVip? = null
    private var mCountdownDisposable: Disposable? = null

    fun setOnMenuClick(onMenuClick: OnMenuClick) {
        mOnMenuClick = onMenuClick
    }

    override fun initView() {
        mTvCountdown = find(R.id.tv_countdown)
        mTvExpDate = find(R.id.tv_exp_date)
        mBtnConfirm = find(R.id.btn_confirm)
        mBtnConfirm?.setOnClickListener(this)
        setFullWidth()
    }

    override fun initData() {
        renderView()
        closeDialog()
    }

    private fun closeDialog() {
        mTvCountdown?.text = "10秒后自动关闭"
        val count = 10
        // interval emits 0, 1, 2… one per second, and count - it maps these to 10, 9 … 0. take(11)
        // ends the stream after 0 arrives, about eleven seconds in; the label set above covers the
        // first second.
        mCountdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .compose(RxUtils.applySchedulers())
            .map { (count - it) }
            .take(count+1L)
            .subscribe({
                // Positive values only update the label, while the final 0 dismisses and notifies;
                // take keeps negative values from ever arriving.
                when {
                    it > 0 -> {
                        Timber.d("倒数:%s", it)
                        mTvCountdown?.text = "${it}秒后自动关闭"
                    }
                    it == 0L -> {
                        dismiss()
                        mOnMenuClick?.onCountdownDueDismiss()
                    }
                }
            }, {
                Timber.e(it)
            })
    }

    fun setGiveVip(giveVip: GiveVip) {
        this.giveVip = giveVip
    }

    private fun renderView() {
        giveVip ?: return
        val beginDate = TimeUtil.getDateYMD(giveVip?.beginTime)
        val endDate = TimeUtil.getDateYMD(giveVip?.endTime)
        val showVal = String.format("有效期 %s～%s", beginDate, endDate)
        mTvExpDate?.text = showVal

    }

    override fun getLayoutId() = R.layout.lbc_dialog_give_vip

    override fun onClick(v: View?) {
        // Disposing stops the countdown, so it cannot call dismiss or onCountdownDueDismiss again
        // after a manual close.
        mCountdownDisposable?.dispose()
        dismiss()
        // Only the confirm button reports back; any other view routed here just closes the dialog
        // without a callback.
        if (v == mBtnConfirm) {
            mOnMenuClick?.onConfirmClick()
        }
    }

    // region view click
    interface OnMenuClick {
        // 点击确定
        fun onConfirmClick()
        // 倒计时自动关闭
        fun onCountdownDueDismiss()
    }

    // endregion view click

    // region builder
    class Builder(context: Context){

        /**
         * The dialog is created eagerly, and build returns this same instance every time, so
         * repeated builds share one dialog.
         */
        private var mDialog: GiveVipDialog = GiveVipDialog(context)

        fun setGiveVip(data: GiveVip): Builder {
            mDialog.setGiveVip(data)
            return this
        }

        fun setOnMenuClick (listener: OnMenuClick): Builder {
            mDialog.setOnMenuClick(listener)
            return this
        }

        fun build(): GiveVipDialog {
            return mDialog
        }
    }
    // endregion builder
}
