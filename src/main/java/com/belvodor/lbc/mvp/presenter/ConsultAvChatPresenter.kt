package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.app.utils.CacheUtils
import com.belvodor.lbc.mvp.contract.ConsultAvChatContract
import com.belvodor.lbc.mvp.model.entity.Room
import com.belvodor.lbc.mvp.model.net.req.OrderCreateReq
import com.belvodor.lbc.mvp.model.service.MedService
import com.belvodor.lbc.mvp.model.service.RtcApiService
import com.belvodor.utils.RxUtils
import com.netease.nim.avchatkit.AVChatKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * 视频问诊: answers, refuses and leaves the video chat room, and creates, closes and prices the
 * consult order made from it.
 */
@ActivityScope
class ConsultAvChatPresenter @Inject constructor(
        private val repositoryManager: IRepositoryManager,
        view: ConsultAvChatContract.View) : BasePresenter<ConsultAvChatContract.View>(view), ConsultAvChatContract.Presenter {

    fun refuseChat(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        addSubscription(repositoryManager.obtainRetrofitService(RtcApiService::class.java)
                .refuseChat(roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        view?.onRefuseChatRet()
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, Consumer { view?.handleThrowableError(it) }))
    }

    /**
     * Joins on the server, then logs in to NIM as the reply's account before the room is entered.
     * Any failure reports onJoinChatFail, so the call screen hangs up.
     */
    fun joinChat(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        addSubscription(repositoryManager.obtainRetrofitService(RtcApiService::class.java)
                .joinChat(roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        loginNim(resp.data, resp.data?.id ?: roomId)
                    } else {
                        view?.showMessage(resp.msg)
                        view?.onJoinChatFail()
                    }
                }, Consumer {
                    view?.handleThrowableError(it)
                    view?.onJoinChatFail()
                }))
    }

    private fun loginNim(room: Room?, roomId: String) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(room?.neteaseAccid, room?.neteaseToken))
                .setCallback(object : RequestCallback<LoginInfo> {
                    override fun onSuccess(info: LoginInfo) {
                        AVChatKit.setAccount(info.account)
                        view?.onEnterRoomSuccess(roomId)
                    }

                    override fun onFailed(code: Int) {
                        view?.onJoinChatFail()
                    }

                    override fun onException(exception: Throwable) {
                        view?.onJoinChatFail()
                    }
                })
    }

    fun exitChat(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        addSubscription(repositoryManager.obtainRetrofitService(RtcApiService::class.java)
                .exitChat(roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        view?.onExitChatRet()
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, Consumer { view?.handleThrowableError(it) }))
    }

    /**
     * Creates the video consult order for the doctor's room at the cached location.
     */
    fun createOrder(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        val req = OrderCreateReq(roomId = roomId, latitude = CacheUtils.getLatitude(), longitude = CacheUtils.getLongitude())
        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java)
                .createOrder(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateOrderData(resp.data)
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, Consumer { view?.handleThrowableError(it) }))
    }

    fun closeOrder(orderId: String?) {
        if (orderId.isNullOrEmpty()) {
            return
        }
        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java)
                .closeOrder(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        view?.onCloseOrderSuccess()
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, Consumer { view?.handleThrowableError(it) }))
    }

    fun fetchConsultPrice() {
        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java)
                .fetchConsultPrice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateOrderConsultPrice(resp.data)
                    }
                }, Consumer { Timber.e(it) }))
    }

    /**
     * Polls the prescriptions of the consult 10 s after joining and then every 5 s, until the
     * presenter is disposed.
     */
    fun getConsultPrescriptionData(orderId: String?, roomId: String?) {
        addSubscription(Observable.interval(10, 5, TimeUnit.SECONDS)
                .compose(RxUtils.applySchedulers())
                .flatMap {
                    repositoryManager.obtainRetrofitService(MedService::class.java)
                            .getConsultPrescriptionData(orderId ?: "", roomId ?: "")
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateConsultPrescriptionData(resp.data)
                    }
                }, Consumer { Timber.e(it) }))
    }
}
