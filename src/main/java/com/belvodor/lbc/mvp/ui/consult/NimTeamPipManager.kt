/*
 * Keeps one floating picture-in-picture window for a video call across the process. The
 * constructor builds a PipLayout, a controller and a video UI on the AVChatKit context.
 * startFloatWindow moves the video UI's window render into the layout and adds the layout to the
 * window, and stopFloatWindow reverses this. A tap on the floating window either broadcasts
 * "web_finish" or closes the window and starts the stored intent, depending on setOpenWay. release
 * tears everything down and clears the singleton, so the next getInstance call builds fresh
 * objects.
 */
package com.belvodor.lbc.mvp.ui.consult

import android.content.Intent
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.netease.nim.avchatkit.AVChatKit
import com.netease.nim.avchatkit.AVChatProfile
import com.netease.nim.avchatkit.controll.AVChatController
import com.netease.nim.avchatkit.ui.AVChatVideoUI
import com.netease.nim.pip.PipLayout
import com.netease.nim.pip.dp
import com.netease.nim.pip.removeFromParent

import java.util.concurrent.atomic.AtomicBoolean

class NimTeamPipManager {

    companion object {
        @JvmStatic
        fun getInstance(): NimTeamPipManager {
            if (null == mInstance) {
                synchronized(this) {
                    if (null == mInstance) {
                        mInstance = NimTeamPipManager()
                    }
                }
            }
            return mInstance!!
        }

        /**
         * Volatile, so a write made under the lock is visible to threads doing the first, unlocked
         * check.
         */
        @Volatile private var mInstance: NimTeamPipManager? = null
    }

    // 是否网页打开
    private var mOpenWay = false
    private var mFromIntent: Intent? = null
    private var mPipLayout: PipLayout? = null
    private val isShown = AtomicBoolean(false)
    private var mAvChatController: AVChatController? = null
    private var mAVChatVideoUI: AVChatVideoUI? = null

    init {
        mPipLayout = PipLayout(AVChatKit.getContext())
        mPipLayout?.setOnClickListener {
            // 网页
            if (mOpenWay) {
                LocalBroadcastManager.getInstance(AVChatKit.getContext())
                    .sendBroadcast(Intent("web_finish"))
            } else {
                stopFloatWindow()
                // Starts whatever mFromIntent holds at tap time, so setOpenIntent must have been
                // called before the user can tap in non-web mode.
                it.context.startActivity(mFromIntent)
            }
        }
        mAvChatController = AVChatController(AVChatKit.getContext(), null)
        mAVChatVideoUI = AVChatVideoUI(
            AVChatKit.getContext(), null,
            mAvChatController, null
        )
        setMargin(90.dp(), 160.dp())
    }

    fun setOpenIntent(intent: Intent) {
        mFromIntent = intent
    }

    fun setOpenWay(openWay: Boolean) {
        mOpenWay = openWay
    }

    fun setMargin(x: Int, y: Int) {
        mPipLayout?.setMargin(x, y)
    }

    fun startFloatWindow() {
        // Repeated calls while shown return early, so the render is never added to the layout
        // twice.
        if (isShown.get()) return
        mAVChatVideoUI?.let {
            // The render view is detached from its current parent first, because an Android view
            // can only have one parent when the layout adds it.
            it.windowRender?.removeFromParent()
        }
        mPipLayout?.addSurfaceView(mAVChatVideoUI?.windowRender)
        mPipLayout?.addToWindow()
        isShown.set(true)
    }

    fun stopFloatWindow() {
        if (!isShown.get()) return
        mAVChatVideoUI?.toggleController(true)
        mPipLayout?.removeFromWindow()
        mAVChatVideoUI?.let {
            it.windowRender?.removeFromParent()
        }
        isShown.set(false)
    }

    val aVChatVideoUI: AVChatVideoUI? get() = mAVChatVideoUI

    val aVChatController: AVChatController? get() = mAvChatController

    val videoView: View? get() = mAVChatVideoUI?.root

    fun release() {
        mPipLayout?.removeFromWindow()
        mFromIntent = null
        AVChatProfile.getInstance().setAVChatting(false)
        mPipLayout = null
        mAVChatVideoUI?.onDestroy()
        mAVChatVideoUI = null
        mAvChatController?.onDestroy()
        mAvChatController = null
        // After this, getInstance creates a new manager; anyone still holding this old instance
        // sees null fields, so its ?. calls do nothing.
        if (null != mInstance) {
            mInstance = null
        }
    }

}
