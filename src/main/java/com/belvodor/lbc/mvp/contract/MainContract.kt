/*
 * Contract for the main screen: the View exposes its Activity and is told about location and
 * video-chat permission grants, app updates, chat history and chat info, and a refused chat. The
 * Presenter declares nothing beyond IPresenter<View>.
 */
package com.belvodor.lbc.mvp.contract

import android.app.Activity
import com.belvodor.base.IPresenter
import com.belvodor.base.IView
import com.belvodor.lbc.mvp.model.entity.RoomInvite

interface MainContract {
    interface View : IView {
        fun getActivity(): Activity?
        fun onSuccessObtainedLocationPermission()
        /**
         * url is non-null, unlike most data passed in these callbacks.
         */
        fun onShowAppUpdate(url: String)
        /**
         * The invite may be null, so granting permissions does not by itself guarantee an invite
         * to join.
         */
        fun onSuccessObtainedVideoChatPermissions(roomInvite: RoomInvite?)
        fun onUpdateChatHistoryData(data: List<RoomInvite>?)
        fun onUpdateChatInfo(data: RoomInvite?)
        fun onRefuseChatRet()
    }

    interface Presenter : IPresenter<View> {

    }
}
