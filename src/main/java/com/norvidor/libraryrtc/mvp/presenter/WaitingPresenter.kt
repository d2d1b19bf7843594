/*
 * Closes a room on the server and reports the outcome to the view. The request runs on the IO
 * scheduler, and the results come back on the main thread.
 */
package com.norvidor.libraryrtc.mvp.presenter

import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.contract.WaitingContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WaitingPresenter(private val view: WaitingContract.View) : WaitingContract.Presenter {

    override fun closeRoom(roomId: String, userId: String, ruleType: Int) {
        val engine = RtcEngine.instance
        view.showProgress("正在关闭...")
        // Closing sends a null channel id, with only the room, user and role.
        engine.service().closeRoom(engine.auth(), RoomRequest(null, roomId, userId, ruleType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideProgress()
                // A success whose data is false or null reports closeRoomSuccess(false); a failed
                // reply and a network error both end in error().
                if (it.isSuccess) view.closeRoomSuccess(it.data == true) else view.error()
            }, {
                view.hideProgress()
                view.error()
            })
    }
}
