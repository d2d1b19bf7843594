package com.netease.nim.pip

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * The float window of a call: a 90x160 dp system overlay at the top-end corner, offset by
 * [setMargin] (px).
 */
class PipLayout(context: Context) : FrameLayout(context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val params = WindowManager.LayoutParams(90.dp, 160.dp,
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply { gravity = Gravity.TOP or Gravity.END }
    private var inWindow = false

    fun setMargin(x: Int, y: Int) {
        params.x = x
        params.y = y
        if (inWindow) windowManager.updateViewLayout(this, params)
    }

    /** The video view fills the window; null adds nothing. */
    fun addSurfaceView(view: View?) {
        view ?: return
        view.removeFromParent()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun addToWindow() {
        if (inWindow) return
        windowManager.addView(this, params)
        inWindow = true
    }

    fun removeFromWindow() {
        if (!inWindow) return
        windowManager.removeView(this)
        inWindow = false
    }
}
