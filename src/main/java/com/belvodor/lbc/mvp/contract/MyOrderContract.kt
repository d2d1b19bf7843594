/*
 * Ties an order-list View to a Presenter typed to it. The View receives pages of consult orders
 * wrapped in ListData, is told when a load ends, and is told separately when every page has been
 * loaded.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.http.netv2.ListData
import com.belvodor.lbc.mvp.model.entity.ConsultOrder

interface MyOrderContract {
    interface View : IView {
        /**
         * The whole ListData wrapper is nullable and pullToRefresh marks whether the page replaces
         * the list or extends it.
         */
        fun onUpdateOrderData(data: ListData<ConsultOrder>?, pullToRefresh: Boolean)
        fun endLoadList(pullToRefresh: Boolean)
        /**
         * Separate from endLoadList, so the end of one load and the end of all pages are reported
         * apart.
         */
        fun hasLoadedAllList()
    }

    interface Presenter : IPresenter<View> {
    }
}
