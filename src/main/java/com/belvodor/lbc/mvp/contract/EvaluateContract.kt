/*
 * Ties an order-evaluation View to a Presenter typed to it. The View exposes its Activity and
 * receives the loaded comment and a submit-success signal, and the Presenter declares nothing
 * beyond IPresenter<View>.
 */
package com.belvodor.lbc.mvp.contract

import android.app.Activity
import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.OrderComment

interface EvaluateContract {
    interface View : IView {
        fun getActivity(): Activity?
        fun onSubmitSuccess()
        /**
         * The comment arrives as nullable, so rendering must tolerate a missing OrderComment.
         */
        fun onUpdateData(data: OrderComment?)
    }

    interface Presenter : IPresenter<View> {
    }
}
