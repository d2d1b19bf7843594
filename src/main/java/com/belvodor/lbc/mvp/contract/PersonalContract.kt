/*
 * Ties a personal-info View to a Presenter typed to it. The View exposes its Activity and is told
 * when an avatar upload succeeds, with a nullable path, and when an update succeeds.
 */
package com.belvodor.lbc.mvp.contract

import android.app.Activity
import com.belvodor.base.IPresenter
import com.belvodor.base.IView

interface PersonalContract {
    interface View : IView {
        fun getActivity(): Activity?
        fun onUploadAvatarSuccess(path: String?)
        fun updateSuccess()
    }

    interface Presenter : IPresenter<View> {
    }
}
