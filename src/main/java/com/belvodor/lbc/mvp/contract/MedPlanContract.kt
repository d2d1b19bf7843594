/*
 * Ties a medication-plan View to a Presenter typed to it. The View receives the prescription list,
 * which may be null, and an expiry time to render, and it exposes its Activity.
 */
package com.belvodor.lbc.mvp.contract

import android.app.Activity
import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.Prescription

interface MedPlanContract {
    interface View : IView {
        fun onUpdateData(data: List<Prescription>?)
        /**
         * expiredTime is a non-null String, so a caller must supply a value before rendering.
         */
        fun renderTime(expiredTime: String)
        fun getActivity(): Activity?
    }

    interface Presenter : IPresenter<View> {
    }
}
