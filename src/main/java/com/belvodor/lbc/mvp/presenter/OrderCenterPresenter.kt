/*
 * Presenter for the order center view with no behaviour of its own; it only passes the injected
 * view to BasePresenter and holds the repository manager.
 */
package com.belvodor.lbc.mvp.presenter

import com.belvodor.base.BasePresenter
import com.belvodor.di.scope.ActivityScope
import com.belvodor.integration.IRepositoryManager
import com.belvodor.lbc.mvp.contract.OrderCenterContract

import javax.inject.Inject

@ActivityScope
class OrderCenterPresenter @Inject constructor(private val repositoryManager: IRepositoryManager, view: OrderCenterContract.View) : BasePresenter<OrderCenterContract.View>(view), OrderCenterContract.Presenter {
}
