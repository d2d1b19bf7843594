/*
 * Runs the settings screen's network actions: logout, clearing the push binding and checking for
 * an app update. Each is an RxJava chain that does the request on the io scheduler, delivers
 * results on the main thread and is handed to addSubscription from BasePresenter. Results reach
 * the screen only through SettingContract.View callbacks. The version check either just flags a
 * newer version or, in its full form, asks for storage permissions through showAppUpdate and then
 * opens an update window whose button passes the download url back to the view.
 */
package com.belvodor.lbc.mvp.presenter

import android.Manifest
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belvodor.base.BasePresenter
import com.belvodor.commonsdk.utils.AppUpdaterUtil
import com.belvodor.di.scope.ActivityScope
import com.belvodor.http.netv2.BaseResp
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.R
import com.belvodor.lbc.mvp.contract.SettingContract
import com.belvodor.lbc.mvp.model.entity.AppVersion
import com.belvodor.lbc.mvp.model.net.req.UploadPushIdRequest
import com.belvodor.lbc.mvp.model.service.AppService
import com.belvodor.lbc.mvp.model.service.UserService
import com.belvodor.utils.DeviceUtils
import com.belvodor.utils.PermissionHandleUtil
import com.belvodor.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@ActivityScope
class SettingPresenter @Inject constructor(
    private val repositoryManager: IRepositoryManager,
    view: SettingContract.View
) : BasePresenter<SettingContract.View>(view), SettingContract.Presenter {

    /**
     * Calls UserService.logout, showing loading on subscribe and hiding it in doFinally, which
     * runs after either success or error. A successful BaseResp calls onLogoutSuccess, and any
     * thrown error goes to handleThrowableError.
     */
    fun logout() {

        addSubscription(repositoryManager.obtainRetrofitService(UserService::class.java)
            .logout()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { view?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { view?.hideLoading() }
            .subscribe(
                object : Consumer<BaseResp<Any>> {
                    override fun accept(resp: BaseResp<Any>) {
                        // A response that arrives but reports failure is not treated as an error:
                        // it lands here, not in the Throwable consumer, and only the server msg is
                        // shown.
                        if (resp.isSuccess) {
                            view?.onLogoutSuccess()
                        } else {
                            view?.showMessage(resp.msg)
                        }
                    }
                },
                object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable?) {
                        view?.handleThrowableError(throwable)
                    }
                })
        )
    }

    /**
     * 清除推送绑定
     */
    fun clearPush() {
        // Sends uploadPushId with the fixed app_no, push_id and push_type set below. Unlike
        // logout, it shows no loading state and tells the view nothing: both the response msg and
        // any error are only written to the log.
        val request = UploadPushIdRequest()
        request.app_no = 9
        request.push_id = "0"
        request.push_type = 1
        addSubscription(repositoryManager.obtainRetrofitService(AppService::class.java)
            .uploadPushId(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<BaseResp<Any>> {
                    override fun accept(resp: BaseResp<Any>) {
                        Timber.e(resp.msg)
                    }
                },
                object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable?) {
                        Timber.e(throwable)
                    }
                })
        )
    }

    /**
     * Requests the version record for the "Android" platform. With forDisplay true it only flags a
     * newer version. With forDisplay false it runs the full flow: the update window when a newer
     * version exists, or a message that the app is current. On that path context must be a
     * FragmentActivity, because showAppUpdate casts it.
     */
    fun checkAppVersion(context: Context, supportFragmentManager: FragmentManager, forDisplay: Boolean) {
        addSubscription(
            repositoryManager.obtainRetrofitService(AppService::class.java)
                .getAppVer("Android")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    view.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    view.hideLoading()
                }
                .subscribe(object : Consumer<BaseResp<AppVersion>> {
                    override fun accept(resp: BaseResp<AppVersion>) {
                        if (resp.isSuccess) {
                            val data = resp.data
                            // An update is offered only when updateType is above 0 and the server
                            // versionCode is above the installed app's version code. For example,
                            // with version code 15 installed, versionCode 16 with
                            // updateType 1 gives an optional update, updateType 2 a forced one,
                            // and updateType 0 never offers one.
                            val isNew = data.updateType > 0 && DeviceUtils.getVersionCode(context) < data.versionCode
                            // In display mode an up-to-date app produces no message at all; only a
                            // newer version triggers onShowNewVersion.
                            if (forDisplay) {
                                if (isNew) {
                                    view?.onShowNewVersion()
                                }
                            } else {
                                if (isNew) {
                                    // An updateType of exactly 2 becomes isForce true; any other
                                    // positive type gives a non-forced window.
                                    showAppUpdate(
                                        context,
                                        supportFragmentManager,
                                        data.updateType == 2,
                                        data.url,
                                        data.desc
                                    )
                                } else {
                                    view?.showMessage("当前已是最新版本")
                                }
                            }
                        } else {
                            // A failed response shows the server msg, while network or parsing
                            // errors reach handleThrowableError below instead.
                            view?.showMessage(resp.msg)
                        }
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        )


    }

    /**
     * Requests write and read external storage permission before any update window appears; the
     * integer emitted by PermissionUtil chooses the branch. Casting context to FragmentActivity
     * throws ClassCastException for any other Context.
     */
    private fun showAppUpdate(context: Context, fragmentManager: FragmentManager, isForce: Boolean, url: String, content: String) {
        addSubscription(
            PermissionUtil.requestPermission(
                RxPermissions(context as FragmentActivity),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
                .subscribe {
                    // Values other than 3, 1 and 2 match no branch, so nothing happens for them.
                    when (it) {
                        3 -> {
                            // Only result 3 opens the window, built from the force flag and the
                            // description. The url is not used until the button is clicked.
                            AppUpdaterUtil.updateWindow(
                                fragmentManager,
                                isForce,
                                content,
                                object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // Clicking hands the url to the view's onShowAppUpdate;
                                        // this presenter does no download itself.
                                        view?.onShowAppUpdate(url)
                                    }
                                }
                            )
                        }
                        1 -> {
                            // Result 1 shows the permission-failure string resource from the app's
                            // resources.
                            view?.showMessage(view.getActivity()?.getString(R.string.msg_permission_failure))
                        }
                        2 -> {
                            // Result 2 opens PermissionHandleUtil's settings dialog for the view's
                            // activity.
                            PermissionHandleUtil.showSettingDialog(view.getActivity())
                        }
                    }
                }
        )


    }
}
