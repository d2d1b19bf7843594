/*
 * Converts a dp count to whole pixels with the system display density, truncating.
 */
package com.norvidor.libraryrtc.utils

import android.content.res.Resources
import android.util.TypedValue

fun Int.dp(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
