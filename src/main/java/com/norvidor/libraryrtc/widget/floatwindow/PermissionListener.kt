/*
 * Two callbacks for the outcome of a request: success or failure.
 */
package com.norvidor.libraryrtc.widget.floatwindow

/** Answer of RtcEngine.requestFloatPermission. */
interface PermissionListener {
    fun onSuccess()
    fun onFail()
}
