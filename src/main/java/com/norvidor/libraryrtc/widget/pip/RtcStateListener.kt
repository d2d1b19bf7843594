package com.norvidor.libraryrtc.widget.pip

/** The doctor came into / left the call (PipManager's surfaces are ready / gone). */
interface RtcStateListener {
    fun onConnected()
    fun onDisconnected()
}
