/*
 * Ties an order-center View to its Presenter; both interfaces are empty beyond IView and
 * IPresenter<View>.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView

interface OrderCenterContract {
    interface View : IView {
    }

    interface Presenter : IPresenter<View> {
    }
}
