package com.norvidor.libraryrtc.widget.pip

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.utils.dp

/**
 * Chat type 1: the call runs in a view handed to the web page (RtcEngine.viewBack); a tap on it
 * toggles magnify / shrink, reported to the ViewBackListener.
 */
class FullScreenManager private constructor() {

    var fullScreenVideoView: View? = null
        private set

    private var onConnected: (() -> Unit)? = null
    private var magnified = false

    fun initFullScreenView() {
        release()
        fullScreenVideoView = FrameLayout(RtcEngine.instance.application).apply {
            setOnClickListener {
                if (magnified) shrinkView() else {
                    magnified = true
                    RtcEngine.instance.viewBackListener?.onMagnify()
                }
            }
        }
    }

    fun setOnConnected(listener: () -> Unit) {
        onConnected = listener
    }

    fun shrinkView() {
        if (!magnified) return
        magnified = false
        RtcEngine.instance.viewBackListener?.onShrink()
    }

    /** The doctor is in: both surfaces go into the view (the big one filling it), which is handed to the page. */
    internal fun onConnected() {
        val root = fullScreenVideoView as? FrameLayout ?: return
        val engine = RtcEngine.instance
        val pip = PipManager.getInstance()
        val big = if (engine.self_view_big) pip.selfieSurfaceView else pip.remoteSurfaceView
        val small = if (engine.self_view_big) pip.remoteSurfaceView else pip.selfieSurfaceView
        if (big != null && small != null && big.parent !== root) {
            big.removeFromParent()
            small.removeFromParent()
            root.addView(big, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            small.setZOrderMediaOverlay(true)
            root.addView(small, FrameLayout.LayoutParams(engine.float_width.dp(), engine.float_height.dp(),
                    Gravity.TOP or Gravity.END).apply { setMargins(0, engine.float_margin_y.dp(), engine.float_margin_x.dp(), 0) })
            engine.viewBack(root)
        }
        onConnected?.invoke()
    }

    /** End of the call. */
    internal fun release() {
        (fullScreenVideoView as? FrameLayout)?.removeAllViews()
        fullScreenVideoView = null
        onConnected = null
        magnified = false
    }

    companion object {
        private val sInstance by lazy { FullScreenManager() }

        @JvmStatic
        fun getInstance(): FullScreenManager = sInstance
    }
}
