/*
 * Contract for choosing an address for a TV binding. The View receives the nullable address data
 * and a signal when binding succeeds.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.ReceiveAddrs

interface TvSelectAddressContract {
    interface View : IView {
        fun onUpdateData(data: ReceiveAddrs?)
        fun onBindSuccess()
    }

    interface Presenter : IPresenter<View> {
    }
}
