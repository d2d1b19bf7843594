/*
 * Keeps one floating window that shows the call video UI while the user is away from its screen.
 * The singleton builds the layout, controller and video UI once. startFloatWindow moves the video
 * root into the floating layout, stopFloatWindow takes it back out, and a tap on the window stops
 * it and launches the stored intent. The isShown flag makes repeated start or stop calls do
 * nothing. release tears everything down and clears the instance, so the next getInstance call
 * builds fresh objects.
 */
package com.netease.nim.pip

import android.content.Intent
import com.netease.nim.avchatkit.AVChatKit
import com.netease.nim.avchatkit.AVChatProfile
import com.netease.nim.avchatkit.controll.AVChatController
import com.netease.nim.avchatkit.ui.AVChatVideoUI
import java.util.concurrent.atomic.AtomicBoolean

class NimPipManager {


    private var mPipLayout: PipLayout? = null
    private var mFromIntent: Intent? = null
    private val isShown = AtomicBoolean(false)
    private var mAvChatController: AVChatController? = null
    private var mAVChatVideoUI: AVChatVideoUI? = null


    init {
        mPipLayout = PipLayout(AVChatKit.getContext())
        mPipLayout?.setOnClickListener {
            stopFloatWindow()
            // Starts mFromIntent after closing the window, so openIntent must be set before the
            // first tap.
            it.context.startActivity(mFromIntent)
        }
        mAvChatController = AVChatController(AVChatKit.getContext(), null)
        mAVChatVideoUI = AVChatVideoUI(AVChatKit.getContext(), null, mAvChatController, null)

        // Applies default margins of 90dp and 160dp until setMargin overrides them.
        mPipLayout?.setMargin(90.dp(), 160.dp())
    }

    var openIntent: Intent?
        get() = mFromIntent
        set(intent) {
            mFromIntent = intent
        }

    fun setMargin(x: Int, y: Int) {
        mPipLayout?.setMargin(x, y)
    }

    fun startFloatWindow() {
        if (isShown.get()) {
            return
        }
        // Detaches the video root first, because a view that already has a parent cannot be added
        // to another ViewGroup.
        mAVChatVideoUI?.root?.removeFromParent()
        mAVChatVideoUI?.toggleController(false)
        mPipLayout?.addView(mAVChatVideoUI?.root)
        mPipLayout?.addToWindow()
        isShown.set(true)
    }

    fun stopFloatWindow() {
        if (!isShown.get()) {
            return
        }
        mAVChatVideoUI?.toggleController(true)
        mPipLayout?.removeFromWindow()
        mPipLayout?.removeView(mAVChatVideoUI?.root)
        isShown.set(false)
    }

    val aVChatVideoUI get() = mAVChatVideoUI

    val aVChatController get() = mAvChatController

    val videoView get() = mAVChatVideoUI?.root


    fun release() {
        mPipLayout?.removeFromWindow()
        mFromIntent = null
        AVChatProfile.getInstance().isAVChatting = false
        mPipLayout = null
        mAVChatVideoUI?.onDestroy()
        mAVChatVideoUI = null
        mAvChatController?.onDestroy()
        mAvChatController = null
        mInstance = null
    }


    companion object {

        @Volatile
        private var mInstance: NimPipManager? = null

        @JvmStatic
        fun getInstance(): NimPipManager = mInstance ?: synchronized(this) {
            mInstance ?: NimPipManager().also { mInstance = it }
        }!!

    }
}
