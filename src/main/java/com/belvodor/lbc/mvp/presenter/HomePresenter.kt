/*
 * Drives the home screen: each call builds one RxJava request against a Retrofit service obtained
 * from the repository manager, runs it on the io scheduler, switches back to the main thread and
 * hands the result to the view or shows the server message. Every subscription is registered
 * through addSubscription from the base presenter. Several calls first check UserHelper and, when
 * logged out, either push an empty value to the view or return without a request. The only state
 * kept between calls is the two page counters for the product and store lists, and addCart chains
 * into invokeCartProductCount after a successful add.
 */
package com.belvodor.lbc.mvp.presenter

import androidx.fragment.app.FragmentActivity

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.FragmentScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.mvp.contract.HomeContract
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.model.service.FamilyService
import com.belvodor.lbc.mvp.model.service.MedService
import com.belvodor.lbc.mvp.model.service.UserService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Scoped by FragmentScope and built by injection with the repository manager and the view it
 * reports to.
 */
@FragmentScope
class HomePresenter @Inject constructor(
    private val repositoryManager: IRepositoryManager,
    view: HomeContract.View
) : BasePresenter<HomeContract.View>(view), HomeContract.Presenter {
    /**
     * Next product page to request, starting at 1; reset by a pull-to-refresh and advanced only
     * after a successful response.
     */
    private var prodPage = 1;
    /**
     * Next store page to request, kept the same way as prodPage but independently, so the two
     * lists page separately.
     */
    private var storePage = 1;

    /**
     * Fetches both recommend groups in one request and passes the same two ids back to the view
     * along with the response data.
     */
    override fun invokeRecommendGroup() {
        // two recommend group ids, sent comma-separated
        val groupId = StringBuilder()
            .append("8acc83c97451649b0174a45e11f40153")
            .append(',')
            .append("8a33c49775a892e0340c92aa1de773b9")
            .toString();
        // With doOnSubscribe after subscribeOn, showRefreshLoading runs on the calling thread as
        // subscription starts, while doFinally after observeOn hides it on the main thread after
        // success or error, and also on disposal.
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeRecommendGroup(groupId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showRefreshLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideRefreshLoading() }
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        // The ids are repeated here as literals, so they must stay identical to
                        // those joined into groupId.
                        view?.onUpdateHomePage(
                            "8acc83c97451649b0174a45e11f40153",
                            "8a33c49775a892e0340c92aa1de773b9",
                            resp.data
                        )
                    } else {
                        // A non-success response is not treated as an error; only its message is
                        // shown.
                        view?.showMessage(resp.msg)
                    }
                }, { view?.handleThrowableError(it) })
        )
    }

    /**
     * Loads the user's purchase records; a logged-out user gets null pushed to the view instead of
     * a request.
     */
    override fun invokeUserRecordsPurchase(activity: FragmentActivity?, type: Int) {
        val userHelper: UserHelper = UserHelper.getInstance()
        if (userHelper.isNotLogin()) {
            view?.onUpdateUserRecordsPurchase(null)
            return
        }
        // Missing cached coordinates fall back to empty strings rather than null, so the request
        // is still sent without a location.
        val longitude = CacheUtils.getLongitude() ?: ""
        val latitude = CacheUtils.getLatitude() ?: ""
        // The last two arguments are fixed at 0 and 20. A thrown error is only logged with Timber,
        // so the view gets no update or message in that case.
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeUserRecordsPurchase(type, longitude, latitude, 0, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateUserRecordsPurchase(resp.data.items)
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Sends the delete with a fixed argument of 1 inside the loading indicator; success is
     * reported through onDelRecordSuccess.
     */
    override fun delRecord() {
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .deleteUserRecordsPurchase(1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        view?.onDelRecordSuccess()
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, { view?.handleThrowableError(it) })
        )
    }

    /**
     * Logged out, null is delivered before returning; once the request runs, a thrown error is
     * only logged and the view gets no callback.
     */
    override fun invokeOrdersDeliveryTips() {
        val userHelper: UserHelper = UserHelper.getInstance()
        if (userHelper.isNotLogin()) {
            view?.onUpdateOrdersDeliveryTips(null)
            return
        }
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeOrdersDeliveryTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateOrdersDeliveryTips(resp.data)
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * A logged-out user is shown a count of 0. addCart also calls this after a successful add to
     * refresh the count.
     */
    override fun invokeCartProductCount() {
        val userHelper: UserHelper = UserHelper.getInstance()
        if (userHelper.isNotLogin()) {
            view?.onUpdateCartProductCount(0)
            return
        }
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeCartProductCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateCartProductCount(resp.data)
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Pages the product list 10 items at a time from prodPage; for example after two successful
     * loads prodPage is 3, a pull-to-refresh sends page 1 and leaves prodPage at 2 on success,
     * while a failed load keeps the same page for the next try.
     */
    override fun invokeProducts(pullToRefresh: Boolean, joinYyb: Int) {
        if (pullToRefresh) {
            prodPage = 1
        }
        // endLoadList runs in doFinally with the same pullToRefresh flag, so the list's loading
        // state ends on success, failure or error.
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeProducts(joinYyb, prodPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.endLoadList(pullToRefresh) }
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        // Incremented on the main thread before the view update, and only when the
                        // server reports success.
                        prodPage++;
                        view?.onUpdateProducts(resp.data.items, pullToRefresh)
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        )
    }

    /**
     * Pages the store list like invokeProducts, using storePage and 10 items per page; the fixed
     * arguments 2 and 0 are sent unchanged on every call.
     */
    override fun invokeStoreSearch(pullToRefresh: Boolean, longitude: String?, latitude: String?) {
        if (pullToRefresh) {
            storePage = 1;
        }
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeStoreSearch(longitude, latitude, 2, 0, storePage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.endLoadStoreList(pullToRefresh) }
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        // Advanced only on success, so a failed page is requested again next time.
                        storePage++
                        view?.onUpdateStoreData(resp.data.items, pullToRefresh);
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        )
    }

    /**
     * Stays silent when logged out and on a non-success response: neither case calls the view or
     * shows a message, and errors are only logged.
     */
    override fun invokeStoreSearchProductCount(longitude: String?, latitude: String?) {
        val userHelper: UserHelper = UserHelper.getInstance()
        if (userHelper.isNotLogin()) {
            return;
        }
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeStoreSearchProductCount(longitude, latitude, 2, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateStoreProductCountData(resp.data)
                    }
                }, {
                    Timber.e(it)
                })
        );
    }

    /**
     * isNotLogin is called with true here, unlike the plain loads, and a logged-out call returns
     * without a request.
     */
    override fun addCart(id: String?, num: Int) {
        val userHelper = UserHelper.getInstance()
        if (userHelper.isNotLogin(true)) {
            return
        }
        addSubscription(
            repositoryManager.obtainRetrofitService(MedService::class.java)
                .addCart(id, num)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        // After the fixed confirmation message, the cart count is reloaded through
                        // invokeCartProductCount, which starts its own subscription.
                        view?.showMessage("加购成功");
                        invokeCartProductCount();
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        );
    }

    /**
     * Requests the give-VIP data one second after the call, flatMapping the timer's single tick
     * into the request; logged-out users and non-success responses produce no callback.
     */
    override fun getGiveVip() {
        val userHelper: UserHelper = UserHelper.getInstance()
        if (userHelper.isNotLogin()) {
            return;
        }
        addSubscription(
            Observable.timer(1, TimeUnit.SECONDS)
                .flatMap {
                    repositoryManager.obtainRetrofitService(UserService::class.java)
                        .giveVip()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        view?.onGiveVipData(resp.data)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Loads the VIP code behind the same isNotLogin(true) check as addCart, with the loading
     * indicator shown while the request runs.
     */
    override fun invokeVipCode() {
        if (UserHelper.getInstance().isNotLogin(true)) return
        addSubscription(
            repositoryManager.obtainRetrofitService(UserService::class.java)
                .getVipCode()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateVipCode(resp.data)
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, { view?.handleThrowableError(it) })
        )
    }

    /**
     * Loads the family remind data; logged out it delivers null, and a thrown error is only
     * logged.
     */
    override fun fetchFamilyRemind() {
        val userHelper: UserHelper = UserHelper.getInstance()
        if (userHelper.isNotLogin()) {
            view?.onUpdateFamilyRemind(null)
            return
        }
        addSubscription(
            repositoryManager.obtainRetrofitService(FamilyService::class.java)
                .fetchFamilyRemind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateFamilyRemind(resp.data)
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }
}
