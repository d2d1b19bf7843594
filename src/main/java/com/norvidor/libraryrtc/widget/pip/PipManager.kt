package com.norvidor.libraryrtc.widget.pip

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.mvp.ui.activity.VideoChatActivity
import com.norvidor.libraryrtc.utils.AliRtcManager
import com.norvidor.libraryrtc.utils.dp
import org.webrtc.sdk.SophonSurfaceView

/**
 * Holds the call's two surfaces (filled by AliRtcManager) and shows one of them in a float
 * window (a system overlay) while the call screen is closed; a tap reopens [openIntent].
 */
class PipManager private constructor() {

    var openIntent: Intent? = null
    var rtcStateListener: RtcStateListener? = null
    var remoteSurfaceView: SophonSurfaceView? = null
    var selfieSurfaceView: SophonSurfaceView? = null
    var isFloatWindowShown = false
        private set

    private var marginX = 0
    private var marginY = 0
    private var floatLayout: FrameLayout? = null
    private val handler = Handler(Looper.getMainLooper())
    private val dialogAgain = Runnable { if (!AliRtcManager.instance.isConnected) showDisconnectDialog(true) }

    /** Offsets in px from the top-end corner. */
    fun setMargin(x: Int, y: Int) {
        marginX = x
        marginY = y
    }

    fun startFloatWindow(selfViewBig: Boolean) {
        if (isFloatWindowShown) return
        val engine = RtcEngine.instance
        val context = engine.application
        val layout = FrameLayout(context)
        (if (selfViewBig) selfieSurfaceView else remoteSurfaceView)?.let {
            it.removeFromParent()
            layout.addView(it, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        layout.setOnClickListener {
            stopFloatWindow()
            openIntent?.let { intent -> context.startActivity(intent) }
        }
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        val lp = WindowManager.LayoutParams(engine.float_width.dp(), engine.float_height.dp(), type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply {
            gravity = Gravity.TOP or Gravity.END
            x = marginX
            y = marginY
        }
        windowManager().addView(layout, lp)
        floatLayout = layout
        isFloatWindowShown = true
    }

    fun stopFloatWindow() {
        val layout = floatLayout ?: return
        layout.removeAllViews()
        windowManager().removeView(layout)
        floatLayout = null
        isFloatWindowShown = false
    }

    /** "继续等待": asks again in 3 minutes if the doctor is still away. */
    fun postShowDialogDelay() {
        handler.removeCallbacks(dialogAgain)
        handler.postDelayed(dialogAgain, 180_000)
    }

    /**
     * The doctor-disconnected dialog: shown by the call screen, or while the float window is up by
     * the web page on top; [show] false closes both.
     */
    internal fun showDisconnectDialog(show: Boolean) {
        handler.removeCallbacks(dialogAgain)
        val lbm = LocalBroadcastManager.getInstance(RtcEngine.instance.application)
        if (show) {
            lbm.sendBroadcast(Intent(if (isFloatWindowShown) VideoChatActivity.ACTION_DISCONNECT_WEB_DIALOG
            else VideoChatActivity.ACTION_DISCONNECT_VIDEO_DIALOG))
        } else {
            for (action in arrayOf(VideoChatActivity.ACTION_DISCONNECT_WEB_DIALOG, VideoChatActivity.ACTION_DISCONNECT_VIDEO_DIALOG)) {
                lbm.sendBroadcast(Intent(action).putExtra(VideoChatActivity.EXTRA_CLOSE_DIALOG, true))
            }
        }
    }

    /** The call screen is told only while it owns the surfaces (no float window). */
    internal fun onConnected() {
        if (!isFloatWindowShown) rtcStateListener?.onConnected()
    }

    internal fun onDisconnected() {
        rtcStateListener?.onDisconnected()
    }

    /** End of the call. */
    internal fun release() {
        handler.removeCallbacks(dialogAgain)
        stopFloatWindow()
        remoteSurfaceView?.removeFromParent()
        selfieSurfaceView?.removeFromParent()
        remoteSurfaceView = null
        selfieSurfaceView = null
        rtcStateListener = null
    }

    private fun windowManager() =
            RtcEngine.instance.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    companion object {
        private val sInstance by lazy { PipManager() }

        @JvmStatic
        fun getInstance(): PipManager = sInstance
    }
}
