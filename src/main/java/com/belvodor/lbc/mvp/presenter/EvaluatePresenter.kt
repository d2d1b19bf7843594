/*
 * Loads an order's existing evaluation and submits a new one through MedService. Both requests run
 * on the io scheduler and deliver results on the main thread. Each shows the view's loading state
 * on subscribe, hides it in doFinally, and is registered with addSubscription. saveComment checks
 * its input in a fixed order and stops at the first failure with a message, so invalid input never
 * sends a request.
 */
package com.belvodor.lbc.mvp.presenter

import android.text.TextUtils
import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.app.utils.BAD
import com.belvodor.lbc.mvp.contract.EvaluateContract
import com.belvodor.lbc.mvp.model.net.req.OrderCommentReq
import com.belvodor.lbc.mvp.model.service.MedService
import com.belvodor.utils.PhoneUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ActivityScope
class EvaluatePresenter @Inject constructor(private val repositoryManager: IRepositoryManager
                                            , view: EvaluateContract.View) : BasePresenter<EvaluateContract.View>(view), EvaluateContract.Presenter {

    fun getOrderCommentData(orderId: String?) {
        // A null or empty id returns silently, with no message and no request.
        if (orderId.isNullOrEmpty()) return
        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java).getOrderCommentData(orderId)
                .subscribeOn(Schedulers.io()).doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread()).doFinally { view?.hideLoading() }
                .subscribe({
                    if (it.isSuccess) {
                        view?.onUpdateData(it.data)
                    } else view?.showMessage(it.msg)
                }, {
                    view?.handleThrowableError(it)
                }))
    }

    fun saveComment(id: String?, score: Int, labels: List<String>?, content: String, contactName: String, contactMobile: String) {
        val req = OrderCommentReq()
        // A score of zero means no rating was chosen, so this is checked before anything else.
        if (score == 0) {
            view?.showMessage("请选择满意度")
            return
        }
        req.score = score
        req.labelIds = labels
        // Contact name and mobile are required, and sent, only when score equals BAD. For other
        // scores they are ignored even if filled in.
        if (BAD == score) {
            if (contactName.isEmpty()) {
                view?.showMessage("请输入回访联系人")
                return
            }
            val isErrorPhone = isErrorPhone(contactMobile)
            if (isErrorPhone) {
                return
            }
            req.contactMobile = contactMobile
            req.contactName = contactName
        }
        // Content is optional, and empty content leaves req.content unset. Otherwise 100
        // characters pass and 101 are rejected.
        if (content.isNotEmpty()) {
            if (content.length > 100) {
                view?.showMessage("请输入100字以内的内容")
                return
            }
            req.content = content
        }
        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java).saveComment(id, req)
                .subscribeOn(Schedulers.io()).doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread()).doFinally { view?.hideLoading() }
                .subscribe({
                    if (it.isSuccess) {
                        view?.showMessage("提交成功")
                        view?.onSubmitSuccess()
                    } else view?.showMessage(it.msg)
                }, {
                    view?.handleThrowableError(it)
                }))
    }

    /**
     * Returns true when the phone is invalid, after already showing the reason, so the caller only
     * needs to return.
     */
    private fun isErrorPhone(phone: String): Boolean {
        if (TextUtils.isEmpty(phone)) {
            view?.showMessage("请输入手机号")
            return true
        } else if (!PhoneUtils.isMobileNO(phone)) {
            view?.showMessage("请输入正确的手机号")
            return true
        }
        return false
    }


}
