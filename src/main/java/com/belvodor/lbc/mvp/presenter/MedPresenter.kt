/*
 * Fetches the med product list for the cached location and passes it to the fragment's view. The
 * loading indicator is shown on subscribe and hidden in doFinally. Server-side failures show the
 * returned message, and thrown errors go to the view's generic error handler.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.FragmentScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.mvp.contract.MedContract
import com.belvodor.lbc.mvp.model.service.MedService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MedPresenter @Inject constructor(
        private val repositoryManager: IRepositoryManager,
        view: MedContract.View) : BasePresenter<MedContract.View>(view), MedContract.Presenter {

    fun fetchMedProducts() {
        // Missing cached coordinates become empty strings, so the request is still sent. The
        // service takes longitude before latitude.
        val longitude = CacheUtils.getLongitude() ?: ""
        val latitude = CacheUtils.getLatitude() ?: ""

        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java)
                .fetchMedProducts(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        // hideLoading has already been scheduled by doFinally, so it runs after
                        // this branch or the error branch.
                        view?.onUpdateProducts(resp.data)
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, Consumer {
                    view?.handleThrowableError(it)
                }))
    }
}
