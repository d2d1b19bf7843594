/*
 * Converts dp to pixels using the system display metrics, and detaches views from their parents.
 */
package com.netease.nim.pip

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

fun Int.dp(): Int {
    val m = Resources.getSystem()
    // The result is truncated toward zero, so 2.5 px becomes 2.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        m.displayMetrics
    ).toInt()
}

fun View.removeFromParent() {
    val parentView = parent
    if (parentView is ViewGroup) {
        parentView.removeView(this)
    }
}
