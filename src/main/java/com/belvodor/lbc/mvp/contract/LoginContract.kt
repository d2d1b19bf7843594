/*
 * Ties a login View to a Presenter typed to it. The View exposes its Activity and is told when to
 * start the message-code step and when the page or one-click login succeeds.
 */
package com.belvodor.lbc.mvp.contract

import android.app.Activity
import com.belvodor.base.IPresenter
import com.belvodor.base.IView

interface LoginContract {
    interface View : IView {
        fun getActivity(): Activity?
        fun startMsgCode()
        fun onLoginPageSuccess()
        fun onLoginOneClickSuccess()
    }

    interface Presenter : IPresenter<View> {
    }
}
