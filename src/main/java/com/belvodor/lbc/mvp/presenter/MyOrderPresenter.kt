/*
 * Pages through consultation orders ten at a time, filtered by order state and consult type. The
 * next page number is kept in the presenter and passed to the view together with the
 * pull-to-refresh flag.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.FragmentScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.MyOrderContract
import com.belvodor.lbc.mvp.model.service.MedService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MyOrderPresenter @Inject constructor(
        private val repositoryManager: IRepositoryManager,
        view: MyOrderContract.View) : BasePresenter<MyOrderContract.View>(view), MyOrderContract.Presenter {

    /**
     * The next page to request, starting at 1. A pull-to-refresh resets it to 1, and only a
     * successful response advances it, so a failed load retries the same page.
     */
    private var page : Int = 1

    fun listData(pullToRefresh: Boolean, orderState: Int?, consultType: Int?) {
        if(pullToRefresh){
            page = 1
        }

        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java)
                .listConsultationOrder(orderState, consultType, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.endLoadList(pullToRefresh) }
                .subscribe(Consumer { resp ->
                    if(resp.isSuccess){
                        page += 1
                        view?.onUpdateOrderData(resp.data, pullToRefresh)
                        // When the server reports no more data, the view is told that the whole
                        // list has loaded.
                        if(!resp.data.isHas_more){
                            view.hasLoadedAllList()
                        }
                    }else{
                        view?.showMessage(resp.msg)
                    }
                }, Consumer {
                    view?.handleThrowableError(it)
                }))
    }

}
