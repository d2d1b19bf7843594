package com.belvodor.commonsdk.ext

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL_MS = 500L

/**
 * Click listener that ignores repeat taps on this view within CLICK_INTERVAL_MS.
 */
fun View.clicks(block: () -> Unit) {
    var last = -CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL_MS) {
            last = now
            block()
        }
    }
}
