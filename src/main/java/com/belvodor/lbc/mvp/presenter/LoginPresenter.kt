/*
 * Drives a login screen: it checks the phone number, requests an SMS code, logs in by code,
 * bind-login or one-click token, and on success saves the access token and loads the current user.
 * Each request is chosen from UserService, subscribed on the io scheduler and observed on the main
 * thread. The view's loading indicator is shown on subscribe and hidden in doFinally, so it is
 * hidden after success, server failure or error alike. Every subscription goes through
 * addSubscription, and a successful login always leads to invokeUser.
 */
package com.belvodor.lbc.mvp.presenter

import android.text.TextUtils
import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.LoginContract
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.model.service.UserService
import com.belvodor.utils.PhoneUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class LoginPresenter @Inject constructor(private val repositoryManager: IRepositoryManager, view: LoginContract.View) : BasePresenter<LoginContract.View>(view), LoginContract.Presenter {

    /**
     * When bindLogin is true, the bind endpoint is used with passportId; otherwise the login
     * endpoint is used with the mobile number alone.
     */
    fun getMsgCode(bindLogin: Boolean, mobile: String?, passportId: String? = null) {
        // 手机号校验
        if (isErrorPhone(mobile)) {
            return
        }

        // Both calls are built here, but only the one picked by bindLogin is subscribed below.
        val loginMsg = repositoryManager.obtainRetrofitService(UserService::class.java).getLoginVerifyCode(mobile)
        val bindMsg = repositoryManager.obtainRetrofitService(UserService::class.java).getBindVerifyCode(mobile, passportId)

        addSubscription(
                (if (bindLogin) {
                    bindMsg
                } else {
                    loginMsg
                }).subscribeOn(Schedulers.io())
                        .doOnSubscribe { view?.showLoading() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { view?.hideLoading() }
                        .subscribe({ resp ->
                            if (resp.isSuccess) {
                                // startMsgCode is called only when the server reports success,
                                // before the confirmation message is shown.
                                view?.startMsgCode()
                                view?.showMessage("验证码已发送")
                            } else {
                                view?.showMessage(resp.msg)
                            }
                        }) {
                            view?.handleThrowableError(it)
                        })
    }

    /**
     * The same bindLogin switch as getMsgCode applies here, and an empty or null msgCode stops the
     * method before any request.
     */
    fun quickLogin(bindLogin: Boolean, mobile: String?, msgCode: String?, passportId: String? = null) {
        // 手机号校验
        if (isErrorPhone(mobile)) {
            return
        }

        //验证码校验
        if (TextUtils.isEmpty(msgCode)) {
            view.showMessage("请输入验证码")
            return
        }

        val loginMsgCode = repositoryManager.obtainRetrofitService(UserService::class.java).quickLogin(mobile, msgCode, "laobai")
        val bindMsgCode = repositoryManager.obtainRetrofitService(UserService::class.java).bindLogin(mobile, msgCode, passportId)

        addSubscription(
                (if (bindLogin) {
                    bindMsgCode
                } else {
                    loginMsgCode
                }).subscribeOn(Schedulers.io())
                        .doOnSubscribe { view?.showLoading() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { view?.hideLoading() }
                        .subscribe({ resp ->
                            if (resp.isSuccess) {
                                // If the response succeeds but data is null, nothing is stored, no
                                // user is fetched and the view gets no success callback.
                                resp.data?.let {
                                    UserHelper.getInstance().saveTokenId(it.accessToken)
                                    // The token is saved first, so it is stored before the user
                                    // request starts.
                                    invokeUser()
                                }
                            } else {
                                view?.showMessage(resp.msg)
                            }
                        }, {
                            view.handleThrowableError(it)
                        })
        )
    }

    /**
     * Returns true when the number is rejected, after showing the matching message. A null phone
     * counts as empty and fails the first check.
     */
    private fun isErrorPhone(phone: String?): Boolean {
        if (TextUtils.isEmpty(phone)) {
            view?.showMessage("请输入手机号")
            return true
        }
        if (!PhoneUtils.isMobileNO(phone)) {
            view?.showMessage("请输入正确的手机号")
            return true
        }
        return false
    }

    /**
     * Logs in with a one-click token; the phone and code checks are skipped.
     */
    fun reqLoginOneClick(token: String?) {
        addSubscription(repositoryManager.obtainRetrofitService(UserService::class.java).loginOneClick(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        resp.data?.let {
                            UserHelper.getInstance().saveTokenId(it.accessToken)
                            invokeUser()
                        }
                        // This runs on any successful response, even when data is null. invokeUser
                        // only subscribes, so this callback arrives before onLoginPageSuccess.
                        view?.onLoginOneClickSuccess()
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                })
        )
    }

    /**
     * 获取用户信息
     */
    private fun invokeUser() {
        // This runs only after a login response has saved a token.
        addSubscription(repositoryManager.obtainRetrofitService(UserService::class.java).getCurrentUser()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({ resp ->
                    if (resp.isSuccess) {
                        resp.data?.let { UserHelper.getInstance().saveUser(it) }
                        // Called on success even when data is null and no user was saved.
                        view?.onLoginPageSuccess()
                    } else {
                        view?.showMessage(resp.msg)
                    }
                }, {
                    view?.handleThrowableError(it)
                }))
    }
}
