/*
 * Acts as the main screen's presenter: it asks for runtime permission groups, checks for app
 * updates, uploads the push client id, loads the family list and drives the chat polling and reset
 * calls. Permission requests go through PermissionUtil, and its integer result picks the branch.
 * Code 3 runs the success path, 1 asks again or shows a message, and 2 opens the settings dialog.
 * Network calls fetch a Retrofit service from repositoryManager, run on the io scheduler and
 * deliver on the main thread. Every stream is registered with addSubscription, and the chat poll
 * is also kept in pollChatDisposable and checked against the lifecycle-stop flag.
 */
package com.belvodor.lbc.mvp.presenter

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.contract.MainContract
import com.belvodor.lbc.mvp.model.entity.AppVersion
import com.belvodor.lbc.mvp.model.entity.RoomInvite
import com.belvodor.lbc.mvp.model.memory.family.FcFamilyListHelper
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.model.net.req.UploadPushIdRequest
import com.belvodor.lbc.mvp.model.service.AppService
import com.belvodor.lbc.mvp.model.service.FamilyService
import com.belvodor.lbc.mvp.model.service.RtcApiService
import com.belvodor.commonsdk.utils.AppUpdaterUtil
import com.belvodor.utils.PermissionHandleUtil
import com.belvodor.utils.PermissionUtil
import com.belvodor.utils.RxUtils
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.widget.floatwindow.PermissionListener
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * 通过此类可以给 [MainContract.View] 提供服务
 */
@ActivityScope
class MainPresenter @Inject
/**
 * repositoryManager is asked for a service instance on every call rather than holding one, and the
 * view is handed to BasePresenter, which exposes it as view.
 */
constructor(private val repositoryManager: IRepositoryManager, view: MainContract.View) :
    BasePresenter<MainContract.View>(view), MainContract.Presenter {

    // fetchChat assigns this and removePollChatDisposable disposes it. Each fetchChat call
    // overwrites the previous handle.
    var pollChatDisposable: Disposable? = null
    // This is read by the takeWhile in fetchChat. Once it is true, the poll completes when the
    // next response arrives, and that response is dropped.
    private var mLifecycleStop = false
    private val lifecycleStop: Boolean
        get() = mLifecycleStop

    // Only the flag changes here, so any running poll keeps requesting until its next response is
    // checked. It must be false again before fetchChat is called, or the new poll ends on its
    // first response.
    fun setLifecycleStop(stop: Boolean) {
        mLifecycleStop = stop
    }

    // Asks for fine location, coarse location and phone state in one request. Code 1 calls this
    // method again, which prompts once more and adds a new subscription each time.
    fun obtainLocationPermission() {
        val activity = view.getActivity() as FragmentActivity
        addSubscription(
            PermissionUtil.requestPermission(
                RxPermissions(activity),
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE
            )
                .subscribe(Consumer { integer ->
                    if (integer == 3) {
                        view.onSuccessObtainedLocationPermission()
                    } else if (integer == 1) {
                        obtainLocationPermission()
                    } else if (integer == 2) {
                        PermissionHandleUtil.showSettingDialog(view.getActivity())
                    }
                })
        )
    }

    // Asks for camera, audio and storage permissions. After code 3 it also needs the float-window
    // permission from RtcEngine, and only that success passes roomInvite on to the view, null
    // included.
    fun obtainVideoChatPermission(roomInvite: RoomInvite?) {
        val activity = view.getActivity() as FragmentActivity
        addSubscription(
            PermissionUtil.requestPermission(
                RxPermissions(activity),
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
                .subscribe(Consumer { integer ->
                    if (integer == 3) {
                        RtcEngine.requestFloatPermission(view.getActivity(), object : PermissionListener {
                            override fun onSuccess() {
                                view?.onSuccessObtainedVideoChatPermissions(roomInvite)
                            }

                            // When the float-window permission is refused, the view gets no
                            // callback.
                            override fun onFail() {
                            }
                        })
                    } else if (integer == 1) {
                        obtainVideoChatPermission(roomInvite)
                    } else if (integer == 2) {
                        // Unlike the location case, the settings dialog here gets a message
                        // listing the permissions video chat needs.
                        PermissionHandleUtil.showSettingDialog(view.getActivity(), "视频问诊需要以下权限，请前往设置中开启：\n1、相机\n2、存储空间\n3、麦克风\n否则无法使用该功能")
                    }
                })
        )
    }

    // Returns without a request when the user is logged out or the stored client id is null (the
    // elvis return) or empty (TextUtils).
    fun uploadPushId() {
        if (UserHelper.getInstance().isNotLogin()) {
            return
        }
        val gtClientId: String = UserHelper.getInstance().getGtClientId() ?: return
        if (TextUtils.isEmpty(gtClientId)) {
            return
        }
        val req = UploadPushIdRequest()
        // app_no and push_type are fixed values sent with every upload.
        req.app_no = 9
        req.push_id = gtClientId
        req.push_type = 1
        // The result only reaches the log at error level, success included, and the view is never
        // told.
        addSubscription(
            repositoryManager.obtainRetrofitService(
                AppService::class.java
            ).uploadPushId(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp -> Timber.e(resp.msg) }, Consumer { throwable -> Timber.e(throwable) })
        )
    }

    // Asks the server for the "Android" version record and offers an update only when updateType
    // is above 0 and the server versionCode is greater than 15.
    fun checkAppVersion(context: Context, supportFragmentManager: FragmentManager) {
        addSubscription(
            repositoryManager.obtainRetrofitService(
                AppService::class.java
            ).getAppVer("Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        val info: AppVersion = resp.data
                        // For example, versionCode 16 with updateType 2 shows a forced update, and
                        // with updateType 1 a non-forced one. versionCode 15, or updateType 0,
                        // shows nothing.
                        if (info.updateType > 0 && 15 < info.versionCode) {
                            showAppUpdate(context, supportFragmentManager, info.updateType == 2, info.url, info.desc)
                        }
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, Consumer { throwable -> view?.handleThrowableError(throwable) })
        )
    }

    // context must be a FragmentActivity, or the cast throws a ClassCastException. Storage
    // permissions are requested before the update window appears.
    private fun showAppUpdate(
        context: Context,
        fragmentManager: FragmentManager,
        isForce: Boolean,
        url: String,
        content: String
    ) {
        val activity: FragmentActivity = context as FragmentActivity
        addSubscription(
            PermissionUtil.requestPermission(
                RxPermissions(activity),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
                .subscribe(Consumer { integer ->
                    if (integer == 3) {
                        // Clicking the window hands the download url back to the view through
                        // onShowAppUpdate.
                        AppUpdaterUtil.updateWindow(fragmentManager, isForce, content, View.OnClickListener { view?.onShowAppUpdate(url) })
                    } else if (integer == 1) {
                        // Here code 1 only shows a failure message and does not ask again, unlike
                        // the other permission methods.
                        view?.showMessage(view.getActivity()?.getString(R.string.msg_permission_failure))
                    } else if (integer == 2) {
                        PermissionHandleUtil.showSettingDialog(view.getActivity())
                    }
                })
        )
    }

    // A successful response replaces the contents of the FcFamilyListHelper singleton. Failed
    // responses are ignored, and errors are only logged.
    fun getFamilyList() {
        if (UserHelper.getInstance().isNotLogin()) {
            return
        }
        addSubscription(
            repositoryManager.obtainRetrofitService(
                FamilyService::class.java
            )
                .fetchFamilyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        FcFamilyListHelper.getInstance().setFamilies(resp.data)
                    }
                }, Consumer { throwable -> Timber.e(throwable) })
        )
    }

    // The field is not cleared here. Calling dispose on an already disposed handle has no effect
    // in RxJava.
    fun removePollChatDisposable() {
        if (pollChatDisposable != null) {
            pollChatDisposable!!.dispose()
        }
    }

    // Polls the chat state: the first request goes out after 1 second, then every 5 seconds (1s,
    // 6s, 11s and so on). Any error in a request ends the whole poll after the view is told.
    fun fetchChat() {
        if (UserHelper.getInstance().isNotLogin()) {
            return
        }
        pollChatDisposable = Observable.interval(1, 5, TimeUnit.SECONDS)
            .compose(RxUtils.applySchedulers())
            .flatMap { tick ->
                repositoryManager.obtainRetrofitService(
                    RtcApiService::class.java
                )
                    .fetchChat()
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .takeWhile { resp -> !lifecycleStop }
            .subscribe(Consumer { resp ->
                if (resp.isSuccess) {
                    view?.onUpdateChatInfo(resp.data)
                }
            }, Consumer { throwable -> view?.handleThrowableError(throwable) })
        // Also registered with the base presenter, so its cleanup stops the poll even if
        // removePollChatDisposable is never called.
        addSubscription(pollChatDisposable!!)
    }

    // Waits 5 seconds, then sends one history request and passes the data to the view only when
    // the response reports success.
    fun fetchChatHistory() {
        if (UserHelper.getInstance().isNotLogin()) {
            return
        }
        addSubscription(
            Observable.timer(5, TimeUnit.SECONDS)
                .flatMap {
                    repositoryManager.obtainRetrofitService(
                        RtcApiService::class.java
                    ).fetchChatHistory()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        view?.onUpdateChatHistoryData(resp.data)
                    }
                }, Consumer { throwable -> view?.handleThrowableError(throwable) })
        )
    }

    // Any response, even one that does not report success, triggers fetchChatHistory, so the
    // history reload starts 5 seconds after the reset returns.
    fun resetChat() {
        if (UserHelper.getInstance().isNotLogin()) {
            return
        }
        addSubscription(
            repositoryManager.obtainRetrofitService(
                RtcApiService::class.java
            )
                .resetChat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp -> fetchChatHistory() }, Consumer { throwable -> view?.handleThrowableError(throwable) })
        )
    }

    // A null or empty roomId returns with no feedback. There is no login check here, unlike the
    // other chat calls.
    fun refuseChat(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        addSubscription(
            repositoryManager.obtainRetrofitService(
                RtcApiService::class.java
            ).refuseChat(roomId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe(Consumer { resp ->
                    if (resp.isSuccess) {
                        view?.onRefuseChatRet()
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, Consumer { throwable -> view?.handleThrowableError(throwable) })
        )
    }
}
