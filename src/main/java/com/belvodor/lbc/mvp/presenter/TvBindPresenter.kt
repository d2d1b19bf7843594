/*
 * Looks up device information for a scanned code through MedService and passes it to the view.
 * scanDeviceInfo shows loading when subscribed and switches results to the main thread. It hides
 * loading when the stream ends, and sends a failed response's msg or a thrown error to the view.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.TvBindContract
import com.belvodor.lbc.mvp.model.service.MedService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class TvBindPresenter @Inject constructor(
    private val repositoryManager: IRepositoryManager,
    view: TvBindContract.View
) : BasePresenter<TvBindContract.View>(view), TvBindContract.Presenter {

    fun scanDeviceInfo(code: String?) {
        // A null or empty code returns at once, with no request and no message to the user.
        if(code.isNullOrEmpty()) return
        addSubscription(
            repositoryManager
                .obtainRetrofitService(MedService::class.java)
                .scanDeviceInfo(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({
                    if (it.isSuccess) {
                        view?.onUpdateData(it.data)
                    } else {
                        view?.showMessage(it.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        )
    }

}
