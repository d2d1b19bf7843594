/*
 * Adds nothing to TextSwitcher beyond the constructors used from code and layout inflation.
 */
package com.netease.nim.avchatkit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher

class SrTextSwitcher : TextSwitcher {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

}
