/*
 * Loads the device list for the TV bind screen through MedService and reports the result to the
 * view. featDeviceList subscribes on the io scheduler, delivers results on the main thread and
 * calls endLoadList once the stream ends.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.TvBindDeviceContract
import com.belvodor.lbc.mvp.model.service.MedService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class TvBindDevicePresenter @Inject constructor(
    private val repositoryManager: IRepositoryManager,
    view: TvBindDeviceContract.View
) : BasePresenter<TvBindDeviceContract.View>(view), TvBindDeviceContract.Presenter {

    fun featDeviceList() {
        // doFinally fires after success or error, so endLoadList runs on either path. Every view
        // call uses ?., so a null view simply skips it.
        addSubscription(
            repositoryManager
                .obtainRetrofitService(MedService::class.java)
                .featDeviceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.endLoadList() }
                .subscribe({
                    if (it.isSuccess) {
                        view?.onGetListSuccess(it.data)
                    } else {
                        view?.showMessage(it.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        )
    }
}
