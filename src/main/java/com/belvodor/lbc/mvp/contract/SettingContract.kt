/*
 * Contract for the settings screen. The View exposes its Activity and is told about logout
 * success, a new version, and an app update with a non-null url.
 */
package com.belvodor.lbc.mvp.contract

import android.app.Activity
import com.belvodor.base.IPresenter
import com.belvodor.base.IView

interface SettingContract {
    interface View : IView {
        fun getActivity(): Activity?
        fun onLogoutSuccess()
        fun onShowNewVersion()
        fun onShowAppUpdate(url: String)
    }

    interface Presenter : IPresenter<View> {
    }
}
