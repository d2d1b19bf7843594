/*
 * Ties a TV-binding View, which receives the result of a device scan (nullable), to a Presenter
 * that adds no calls of its own.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.TvDeviceScan

interface TvBindContract {
    interface View : IView {
        fun onUpdateData(data: TvDeviceScan?)
    }

    interface Presenter : IPresenter<View> {
    }
}
