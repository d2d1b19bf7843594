/*
 * Loads a paged list of stores near a longitude/latitude and sends a coordinate pair through
 * transPointBaiduToMars, giving both results to the view on the main thread. Each request runs on
 * the io scheduler and is registered through addSubscription. The only shared state is storePage:
 * a refresh resets it, and each successful page moves it forward, so repeated non-refresh calls
 * walk through later pages. A failure the server reports goes to showMessage, while a thrown error
 * goes to handleThrowableError.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.NearbyStoreContract
import com.belvodor.lbc.mvp.model.service.AppService
import com.belvodor.lbc.mvp.model.service.MedService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ActivityScope
class NearbyStorePresenter @Inject constructor(private val repositoryManager: IRepositoryManager, view: NearbyStoreContract.View) : BasePresenter<NearbyStoreContract.View>(view), NearbyStoreContract.Presenter {

    /**
     * Page number for the next request. It starts at 1 and changes only on refresh or on success,
     * so after two successful loads it is 3.
     */
    private var storePage: Int = 1

    fun invokeStoreSearch(pullToRefresh: Boolean, longitude: String?, latitude: String?) {
        // A refresh restarts from page 1 before the request is built, so the call below asks for
        // the first page again.
        if (pullToRefresh) {
            storePage = 1
        }

        // The arguments 2, 0 and 10 are fixed on every call; only the coordinates and storePage
        // vary. doFinally runs after success, reported failure or error alike, and passes
        // pullToRefresh back so the view can close the matching loading state.
        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeStoreSearch(longitude, latitude, 2, 0, storePage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.endLoadStoreList(pullToRefresh) }
                .subscribe(Consumer { result ->
                    if (result.isSuccess) {
                        // The page moves forward only on success. A reported failure or a thrown
                        // error leaves it unchanged, so the next call requests the same page
                        // again.
                        storePage++
                        view?.onUpdateStoreData(result.data.items, pullToRefresh)
                    } else {
                        view?.showMessage(result.msg)
                    }
                }, Consumer { e -> view?.handleThrowableError(e) })
        )
    }

    /**
     * type and address are not sent to the service; they are handed back unchanged with the result
     * so the view can match the answer to its request.
     */
    fun transPointBaiduToMars(type: Int, latitude: String?, longitude: String?, address: String?) {
        addSubscription(repositoryManager.obtainRetrofitService(AppService::class.java)
                .transPointBaiduToMars(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Because this sits below subscribeOn, the loading call runs on the thread
                    // that subscribes, not on the io thread.
                    view?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    view?.hideLoading()
                }
                .subscribe(Consumer { result ->
                    if (result.isSuccess) {
                        view?.onUpdateTransPoint(type, result.data, address)
                    } else {
                        view?.showMessage(result.msg)
                    }
                }, Consumer { e -> view?.handleThrowableError(e) })
        )
    }

}
