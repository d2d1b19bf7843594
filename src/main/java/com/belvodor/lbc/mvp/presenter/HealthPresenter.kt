/*
 * Reads the family member list and updates a member's height and sex. modifyFamilyInfo routes the
 * update by whether the chosen member is the signed-in user. For another member, it changes the
 * given FamilyC and sends it with modifyPatient. For the user, it sends an updated copy of the
 * UserHelper user; getUserInfo then reloads the current user, stores it in UserHelper and reports
 * success. Every request runs on the io scheduler and reports to the view on the main thread.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.FragmentScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.HealthContract
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.model.service.FamilyService
import com.belvodor.lbc.mvp.model.service.UserService
import com.belvodor.mvp.commonservice.entity.FamilyC
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class HealthPresenter @Inject constructor(private val repositoryManager: IRepositoryManager
                                          , view: HealthContract.View?) : BasePresenter<HealthContract.View>(view), HealthContract.Presenter {

    fun getFamilyList() {

        addSubscription(repositoryManager.obtainRetrofitService(FamilyService::class.java).fetchFamilyList()
                .subscribeOn(Schedulers.io()).doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread()).doFinally { view?.hideLoading() }
                .subscribe({
                    if (it.isSuccess) {
                        view?.onGetFamilyListSuccess(it.data)
                    } else view?.showMessage(it.msg)
                }, {
                    view?.handleThrowableError(it)
                }))
    }

    /**
     * Changes the passed FamilyC in place before sending it, so the caller's object holds the new
     * values even if the request fails. heightStr must parse as an integer, because toInt throws
     * otherwise. A null argument leaves that field unchanged.
     */
    private fun modifyFamily(mFamilyC: FamilyC, heightStr: String?, sex: Int?) {
        heightStr?.let {
            mFamilyC.userHeight = it.toInt()
        }
        sex?.let {
            mFamilyC.patientSex = it.toInt()
        }

        addSubscription(repositoryManager.obtainRetrofitService(FamilyService::class.java).modifyPatient(mFamilyC)
                .subscribeOn(Schedulers.io()).doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread()).doFinally { view?.hideLoading() }
                .subscribe({
                    if (it.isSuccess) {
                        view?.updateSuccess()
                    } else view?.showMessage(it.msg)
                }, {
                    view?.handleThrowableError(it)
                }))
    }

    private fun updateUserInfo(height: String?, gender: Int?) {
        val userInfo = UserHelper.getInstance().user
        var user = userInfo
        height?.let {
            // The gender copy below starts from user, not userInfo, so a height change made here
            // is kept. If both arguments are null, the cached user is sent unchanged.
            user = userInfo.copy(userHeight = it.toInt())
        }
        gender?.let {
            user = user.copy(patientSex = it.toInt())
        }
        addSubscription(repositoryManager.obtainRetrofitService(UserService::class.java).updateUserInfo(user)
                .subscribeOn(Schedulers.io()).doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread()).doFinally { view?.hideLoading() }
                .subscribe({
                    if (it.isSuccess)
                        // Success is reported only after the refreshed user has been fetched and
                        // saved.
                        getUserInfo()
                    else view?.showMessage(it.msg)
                }, {
                    view?.handleThrowableError(it)
                }))
    }

    fun modifyFamilyInfo(familyC: FamilyC?, heightStr: String?, sex: Int?) {
        // A null member shows a message and sends nothing.
        familyC ?: run {
            view?.showMessage("请重新选择测量用户")
            return
        }
        if (familyC.isSelf)
            updateUserInfo(heightStr, sex)
        else
            modifyFamily(familyC, heightStr, sex)
    }

    fun getUserInfo() {
        // No loading indicator is shown here. updateSuccess is called on success even when data is
        // null, and in that case the cache is not replaced.
        addSubscription(repositoryManager.obtainRetrofitService(UserService::class.java).getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        it.data?.let { data ->
                            UserHelper.getInstance().saveUser(data)
                        }
                        view?.updateSuccess()
                    } else view?.showMessage(it.msg)
                }, {
                    view?.handleThrowableError(it)
                }))
    }


}
