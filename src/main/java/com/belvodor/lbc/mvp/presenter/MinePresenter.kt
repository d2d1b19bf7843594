/*
 * Serves the "mine" fragment with the recommendation list, the current user, member info and a VIP
 * code, each fetched through Retrofit services from the repository manager. invokeMineData zips
 * the recommendation and user requests into one UserPage, while the other methods fetch pieces
 * separately. Every user returned successfully is cached through UserHelper before the view sees
 * it. Refresh-driven calls end the view's refresh in doFinally, and only invokeVipCode shows a
 * loading indicator.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.FragmentScope
import com.belvodor.http.netv2.BaseResp
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.MineContract
import com.belvodor.lbc.mvp.model.entity.RecommendBaseEntity
import com.belvodor.lbc.mvp.model.entity.User
import com.belvodor.lbc.mvp.model.entity.UserPage
import com.belvodor.lbc.mvp.model.memory.user.UserHelper
import com.belvodor.lbc.mvp.model.service.MedService
import com.belvodor.lbc.mvp.model.service.UserService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@FragmentScope
class MinePresenter @Inject constructor(private val repositoryManager: IRepositoryManager, view: MineContract.View) : BasePresenter<MineContract.View>(view), MineContract.Presenter {

    fun invokeMineData() {
        // The same fixed id is passed in getMineRecommend, so both paths load the same
        // recommendation set.
        val recommend = repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeRecommend("8acc81b47215c9d601722ad143e1006a")

        val userInfo = repositoryManager.obtainRetrofitService(UserService::class.java)
                .getCurrentUser()

       // Both requests must succeed; otherwise the first failing message is reported
       addSubscription(Observable.zip(recommend, userInfo, BiFunction { t1: BaseResp<List<RecommendBaseEntity>>, t2: BaseResp<User> ->
           if(t1.isSuccess && t2.isSuccess){
               // The zipper returns an Observable rather than a value, so flatMap { it } below
               // unwraps it. An error Observable then reaches onError carrying the server's
               // message.
               return@BiFunction Observable.just(UserPage(t1.data, t2.data))
           }else if(!t1.isSuccess){
               return@BiFunction Observable.error(Exception(t1.msg))
           }else{
               return@BiFunction Observable.error(Exception(t2.msg))
           }
       })
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .flatMap { it }
               .doFinally { view?.endRefresh() }
               .subscribe(Consumer { page ->
                    saveUser(page.user)
                    // The user is cached before the view is updated. A null user is skipped by
                    // saveUser, but the page is still delivered.
                    view?.onUpdateData(page)

               }, Consumer {
                   // Both server-message failures and thrown errors land here. A throwable with a
                   // null message shows nothing to the user.
                   it.message?.let {message ->
                       view?.showMessage(message)
                   }
               }))
    }

    /**
     * Shows no loading and ends no refresh, unlike invokeMineData and getUserInfo.
     */
    fun getMineRecommend(){
        addSubscription(repositoryManager.obtainRetrofitService(MedService::class.java)
                .invokeRecommend("8acc81b47215c9d601722ad143e1006a")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp ->
                    if(resp.isSuccess){
                        view?.onUpdateRecommendData(resp.data)
                    }else{
                        view?.showMessage(resp.msg)
                    }
                }, Consumer {
                    it.message?.let {msg ->
                        view?.showMessage(msg)
                    }
                }))
    }

    /**
     * Ends the view's refresh in doFinally on success, failure or disposal.
     */
    fun getUserInfo(){
        addSubscription(repositoryManager.obtainRetrofitService(UserService::class.java)
                .getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.endRefresh() }
                .subscribe(Consumer { resp ->
                    if(resp.isSuccess){
                        saveUser(resp.data)
                        view?.onUpdateUserInfo(resp.data)
                    }else{
                        view?.showMessage(resp.msg)
                    }
                }, Consumer {
                    view?.handleThrowableError(it)
                }))
    }

    /**
     * Shows no loading and ends no refresh, so the view only sees the result or an error.
     */
    fun getMemberInfo(){
        addSubscription(repositoryManager.obtainRetrofitService(UserService::class.java)
                .getMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { resp ->
                    if(resp.isSuccess){
                        view?.onUpdateMemberInfo(resp.data)
                    }else{
                        view?.showMessage(resp.msg)
                    }
                }, Consumer {
                    view?.handleThrowableError(it)
                }))
    }

    /**
     * Null users are ignored, so a previously cached user stays in place.
     */
    private fun saveUser(user: User?) {
        if(user != null){
            UserHelper.getInstance().saveUser(user)
        }
    }

    fun invokeVipCode(){
        // When UserHelper reports no login, the method returns before any request is made.
        if(UserHelper.getInstance().isNotLogin(true)){
            return
        }

        addSubscription(repositoryManager.obtainRetrofitService(UserService::class.java)
                .getVipCode()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { view?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe(Consumer { resp ->
                    if(resp.isSuccess){
                        view?.onUpdateVipCode(resp.data)
                    }else{
                        view?.showMessage(resp.msg)
                    }
                }, Consumer {
                    view?.handleThrowableError(it)
                }))
    }
}
