/*
 * Ties a bound-device list View to its Presenter. The View gets a nullable device list and an
 * end-of-load signal that takes no refresh flag.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.TvDevice

interface TvBindDeviceContract {
    interface View : IView {
        fun onGetListSuccess(data: List<TvDevice>?)
        fun endLoadList()
    }

    interface Presenter : IPresenter<View> {
    }
}
