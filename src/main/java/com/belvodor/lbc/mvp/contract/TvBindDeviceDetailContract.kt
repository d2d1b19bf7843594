/*
 * Contract for a bound TV device's detail screen. The View receives nullable device info and is
 * told when an update of the device succeeds.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.TvDeviceInfo

interface TvBindDeviceDetailContract {
    interface View : IView {
        fun onUpdateDetailInfo(data: TvDeviceInfo?)
        fun onUpdateDeviceSuccess()
    }

    interface Presenter : IPresenter<View> {
    }
}
