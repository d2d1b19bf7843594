/*
 * Loads the consultation prescription for an order through MedService and runs a once-per-second
 * timer that asks the view to redraw an expiry time. Both streams are handed to addSubscription.
 * The request shows loading when it is subscribed and hides it in doFinally, whether it succeeds,
 * fails or is disposed.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.MedPlanContract
import com.belvodor.lbc.mvp.model.service.MedService
import com.belvodor.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ActivityScope
class MedPlanPresenter @Inject constructor(
        private val repositoryManager: IRepositoryManager,
        view: MedPlanContract.View) : BasePresenter<MedPlanContract.View>(view), MedPlanContract.Presenter {

    fun getConsultPrescriptionData(orderId: String?) {
        // A null or empty order id sends no request and leaves the view untouched.
        if (orderId.isNullOrEmpty()) {
            return
        }

        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java)
                .getConsultPrescriptionData(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        // A success flag in the body delivers its data. Otherwise the server's
                        // message is shown, and transport errors go to handleThrowableError.
                        view?.onUpdateData(resp.data)
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, Consumer {
                    view?.handleThrowableError(it)
                }))
    }

    fun startTimer(expiredTime: String?) {
        if(expiredTime != null){
            // Ticks every second, starting one second after subscribing, and passes the same
            // expiredTime string on each tick, so the view must work out the remaining time
            // itself. Each call starts another independent timer, and a null expiry starts none.
            addSubscription(Observable.interval(1, TimeUnit.SECONDS).compose(RxUtils.applySchedulers())
                    .subscribe(Consumer {
                        view?.renderTime(expiredTime)
                    }))
        }
    }
}
