/*
 * Shows a video call inside a view owned by the shared NimPipManager singleton, so the same call
 * UI can move between this screen and a floating window. onCreate detaches that view from any old
 * parent, makes it the content, starts RTC only when AVChatProfile reports no call in progress,
 * and installs callbacks for shrinking and hanging up. Shrinking saves an intent on the manager
 * that rebuilds this activity with the same room id and direction, then finishes. Observers for
 * local phone calls and online status are added in onCreate and removed in onDestroy. The static
 * needFinish flag is cleared by both launch methods and checked first in onCreate.
 */
package com.netease.nim.avchatkit.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.netease.nim.avchatkit.AVChatKit
import com.netease.nim.avchatkit.AVChatProfile
import com.netease.nim.avchatkit.common.activity.UI
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer
import com.netease.nim.avchatkit.receiver.PhoneCallStateObserver
import com.netease.nim.avchatkit.ui.AvChatVideoEventCallback
import com.netease.nim.pip.removeFromParent
import com.netease.nim.pip.NimPipManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.avchat.constant.AVChatType

class AVChatVideoActivity : UI() {
    /**
     * 状态
     */
    private var state = 0


    private var mRoomId: String? = null
    private var mIsInComingCall = false

    /**
     * Taken from the singleton when the activity is built, so the video view, UI and controller it
     * holds outlive any single activity instance.
     */
    private var mNimPipManager: NimPipManager? = NimPipManager.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before the launch is recorded or anything is set up, so a flagged launch closes
        // without touching the call.
        if (needFinish) {
            finish()
            return
        }
        AVChatProfile.getInstance().activityLaunched()
        dismissKeyguard()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        parseIntent()
        registerObserves(true)
        // The reused view may still be attached to the floating window or an earlier activity, and
        // Android refuses a view that already has a parent, so it is detached before
        // setContentView.
        if (mNimPipManager != null) {
            val videoView: View? = mNimPipManager!!.videoView
            if (null != videoView) {
                removeFromParent(videoView)
            }
        }
        setContentView(mNimPipManager?.videoView)
        @Suppress("SENSELESS_COMPARISON")
        if (!AVChatProfile.getInstance()
                .isAVChatting()
        ) {
            if (mNimPipManager != null) {
                if (mNimPipManager!!.aVChatVideoUI != null) {
                    mNimPipManager!!.aVChatVideoUI?.startRtc(mRoomId!!)
                }
            }
        }
        if (mNimPipManager != null) {
            if (mNimPipManager!!.aVChatVideoUI != null) {
                // The callback is set on every create so that it refers to the activity now
                // showing, not to a finished one.
                mNimPipManager!!.aVChatVideoUI
                    ?.setAvChatVideoEventCallback(object : AvChatVideoEventCallback {
                        // Stores a relaunch intent with the same room id and direction, so
                        // reopening builds the screen as before.
                        override fun onShrinkClick() {
                            mNimPipManager?.startFloatWindow()
                            if (mIsInComingCall) {
                                mNimPipManager?.openIntent = incomingCall(
                                    applicationContext,
                                    mRoomId
                                )
                            } else {
                                mNimPipManager?.openIntent = outgoingCall(
                                    applicationContext,
                                    mRoomId
                                )
                            }
                            finish()
                        }

                        // Releases the shared manager before finishing, so a later call starts
                        // from a new state.
                        override fun onHangUp() {
                            NimPipManager.getInstance().release()
                            finish()
                        }
                    })
            }
        }
    }

    /**
     * 防止锁屏或者后台无法拨打电话输单
     */
    private fun dismissKeyguard() {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }

    /**
     * A missing KEY_IN_CALLING reads as false, which treats the call as outgoing. state is always
     * the VIDEO value, so releaseVideo's check passes.
     */
    private fun parseIntent() {
        mRoomId = intent.getStringExtra(KEY_ROOM_ID)
        mIsInComingCall = intent.getBooleanExtra(KEY_IN_CALLING, false)
        state = AVChatType.VIDEO.value
    }


    private var hasOnPause: Boolean = false

    private var isUserFinish = false // 是否程序中的主动关闭
    /**
     * Passes exit code 6, which hangUpByOther takes as the local phone call case.
     */
    var autoHangUpForLocalPhoneObserver: Observer<Int> = object : Observer<Int> {
        override fun onEvent(integer: Int?) {
            hangUpByOther(6)
        }

    }

    /********************************* 踢出下线  */
    var userStatusObserver : Observer<StatusCode> = object : Observer<StatusCode> {
        // Only a status that will not log in again by itself ends the call: the ring stops, the
        // app's logout option runs, and the screen closes.
        override fun onEvent(code: StatusCode) {
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop()
                AVChatKit.getAvChatOptions().logout(this@AVChatVideoActivity)
                finish()
            }
        }
    }
    /**
     * One flag subscribes or unsubscribes both observers, so the calls in onCreate (true) and
     * onDestroy (false) stay paired.
     */
    private fun registerObserves(register: Boolean) {
        PhoneCallStateObserver.getInstance()
            .observeAutoHangUpForLocalPhone(autoHangUpForLocalPhoneObserver, register)
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(userStatusObserver, register)
    }

    /**
     * 非本端发起的挂断
     */
    private fun hangUpByOther(exitCode: Int) {
        // Does nothing when the manager or its controller is null. With exitCode 6 it calls
        // hangUp(2, mRoomId) and returns without releaseVideo or onHangUp. With any other code,
        // say 3, it releases video, reports onHangUp(3), then finishes.
        if (mNimPipManager != null) {
            if (mNimPipManager!!.aVChatController != null) {
                if (exitCode == 6) {
                    // 本地来电导致的挂断，需主动调用挂断接口
                    mNimPipManager!!.aVChatController?.hangUp(2, mRoomId)
                    finish()
                    return
                }
                releaseVideo()
                mNimPipManager!!.aVChatController?.onHangUp(exitCode)
                finish()
            }
        }
    }

    private fun releaseVideo() {
        // Video is released only while state holds the VIDEO type value.
        if (state == AVChatType.VIDEO.value) if (mNimPipManager != null) {
            if (mNimPipManager!!.aVChatVideoUI != null) {
                mNimPipManager!!.aVChatVideoUI?.releaseVideo()
            }
        }
    }

    // 注销观察者
    override fun onDestroy() {
        super.onDestroy()
        registerObserves(false)
    }

    /**
     * Back is ignored, so the screen is left only by hanging up, shrinking, or one of the
     * observers.
     */
    override fun onBackPressed() {}

    companion object {
        /**
         * 基本信息
         */
        const val KEY_IN_CALLING = "KEY_IN_CALLING"
        const val KEY_ROOM_ID = "KEY_ROOM_ID"

        /**
         * Lives in the companion object, so all instances share one value.
         */
        var needFinish: Boolean = false

        /********************************* 启动方法  */
        @JvmStatic
        fun outgoingCall(context: Context, roomId: String?): Intent {
            needFinish = false
            val intent = Intent()
            intent.setClass(context, AVChatVideoActivity::class.java)
            // SINGLE_TOP reuses an instance already on top. NEW_TASK is needed because
            // onShrinkClick builds the intent from applicationContext, which is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_ROOM_ID, roomId)
            intent.putExtra(KEY_IN_CALLING, false)
            return intent
        }

        @JvmStatic
        fun incomingCall(context: Context, roomId: String?): Intent {
            needFinish = false
            val intent = Intent()
            intent.setClass(context, AVChatVideoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_ROOM_ID, roomId)
            intent.putExtra(KEY_IN_CALLING, true)
            return intent
        }
    }
}
