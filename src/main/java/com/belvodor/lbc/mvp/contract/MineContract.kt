/*
 * Contract for the "mine" profile screen. The View receives user info, the page data, the VIP
 * code, member info and the recommend list, each nullable, plus a signal to stop refreshing. The
 * Presenter declares nothing beyond IPresenter<View>.
 */
package com.belvodor.lbc.mvp.contract

import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.MemberInfo
import com.belvodor.lbc.mvp.model.entity.RecommendBaseEntity
import com.belvodor.lbc.mvp.model.entity.User
import com.belvodor.lbc.mvp.model.entity.UserPage

interface MineContract {
    interface View : IView {
        fun onUpdateUserInfo(data: User?)
        fun onUpdateData(userPage: UserPage?)
        fun onUpdateVipCode(data: String?)
        fun onUpdateMemberInfo(data: MemberInfo?)
        /**
         * Ends the refresh indicator; it takes no argument, so it is sent whether or not the data
         * loaded.
         */
        fun endRefresh()
        /**
         * The recommend list may be null or empty.
         */
        fun onUpdateRecommendData(data: List<RecommendBaseEntity>?)
    }

    interface Presenter : IPresenter<View> {
    }
}
