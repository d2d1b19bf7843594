/*
 * Fetches headline categories and paged headline lists from FamilyService and hands the results to
 * the view on the main thread. The page field is shared across fetchHeadline calls. A
 * pull-to-refresh resets it to 1, and each successful response advances it, so repeated calls
 * without a refresh walk forward through pages of 10.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.FragmentScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.HeadlineContract
import com.belvodor.lbc.mvp.model.service.FamilyService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class HeadlinePresenter @Inject constructor(private val repositoryManager: IRepositoryManager
                                            , view: HeadlineContract.View) : BasePresenter<HeadlineContract.View>(view), HeadlineContract.Presenter {

    fun fetchHeadlineType() {

        addSubscription(repositoryManager.obtainRetrofitService(FamilyService::class.java).fetchHeadlineType()
                .subscribeOn(Schedulers.io()).doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread()).doFinally { view?.hideLoading() }
                .subscribe({
                    if (it.isSuccess) {
                        if (it.data != null) {
                            view?.onUpdateData(it.data.types)
                        }
                    } else view?.showMessage(it.msg)
                }, {
                    view?.handleThrowableError(it)
                }))
    }

    /**
     * The next page to request, starting at 1.
     */
    private var page = 1

    fun fetchHeadline(pullToRefresh: Boolean, type: Int?) {
        if (type == null) {
            return
        }
        if (pullToRefresh) {
            page = 1
        }
        // The page size is fixed at 10. No loading overlay is shown here, and endLoadList closes
        // the list state instead.
        addSubscription(repositoryManager.obtainRetrofitService(FamilyService::class.java).fetchHeadlineList(type, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doFinally {
                    // Runs after success, error or disposal, so the refresh or load-more state is
                    // ended in every case.
                    view?.endLoadList(pullToRefresh)
                }
                .subscribe({
                    if (it.isSuccess) {
                        // The page advances only on success, even when data is null. A failed
                        // request leaves page unchanged, so the same page is asked for again. For
                        // example, a refresh requests page 1, success sets page to 2, and the next
                        // load-more requests page 2.
                        page++
                        if (it.data != null) {
                            view?.onUpdateList(it.data.items, pullToRefresh)
                        }
                    } else view?.showMessage(it.msg)
                }, {
                    view?.handleThrowableError(it)
                }))
    }
}
