package com.netease.nim.pip

import android.view.View

val Int.dp: Int
    get() = this.dp()

fun removeFromParent(view: View) {
    view.removeFromParent()
}
