/*
 * Pairs the waiting screen's view callbacks with the presenter call that closes a room.
 */
package com.norvidor.libraryrtc.mvp.contract

interface WaitingContract {
    interface View {
        fun showProgress(loadText: String)
        fun hideProgress()
        fun closeRoomSuccess(b: Boolean)
        fun error()
    }

    interface Presenter {
        fun closeRoom(roomId: String, userId: String, ruleType: Int)
    }
}
