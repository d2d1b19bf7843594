/*
 * Ties a medicine screen's View, which receives products grouped with their type, to a Presenter
 * that adds no calls of its own.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.MedProductWithType

interface MedContract {
    interface View : IView {
        fun onUpdateProducts(data: List<MedProductWithType>?)
    }

    interface Presenter : IPresenter<View>
}
