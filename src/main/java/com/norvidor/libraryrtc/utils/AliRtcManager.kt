/*
 * Runs one AliRTC session at a time and passes its events to the surface holders. joinChannel ends
 * any earlier session, hooks the engine callbacks and starts the preview before joining. Remote
 * online and offline notices then set isConnected and drive PipManager, FullScreenManager and the
 * engine's event callback, and leaveChannel undoes all of it.
 */
package com.norvidor.libraryrtc.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineNotify
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.net.request.HeartBeatRequest
import com.norvidor.libraryrtc.widget.pip.FullScreenManager
import com.norvidor.libraryrtc.widget.pip.PipManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.webrtc.sdk.SophonSurfaceView
import java.util.concurrent.TimeUnit

/**
 * The AliRTC side of the call: joins the room's channel with a local preview, gives the surfaces
 * to PipManager / FullScreenManager when the doctor comes in, and keeps the room alive with a
 * heartbeat every 30 s while in the channel.
 */
class AliRtcManager private constructor() {

    /** The doctor (remote user) is in the call. */
    var isConnected = false
        /**
         * Only this class changes it: it becomes true in onRemoteOnline and false on offline, on
         * leave or on a new join.
         */
        private set

    /**
     * Set together with channelId in joinChannel and cleared together in leaveChannel; a non-null
     * engine with a matching channelId marks the channel as already joined.
     */
    private var engine: AliRtcEngine? = null
    private var channelId: String? = null
    private var heartBeat: Disposable? = null
    /**
     * Engine callbacks are posted here, so isConnected and the surfaces only change on the main
     * thread.
     */
    private val main = Handler(Looper.getMainLooper())

    /** A second call for the channel already joined (call screen reopened) only reports the state again. */
    fun joinChannel(authInfo: AliRtcAuthInfo, userName: String, channelInfo: ChannelInfo) {
        if (engine != null && channelId == authInfo.channelId) {
            if (isConnected) notifyConnected()
            return
        }
        // Switching channels stops the old session and heartbeat first and resets isConnected, so
        // the previous doctor's state does not carry over.
        engine?.leaveChannel()
        heartBeat?.dispose()
        isConnected = false
        val context = RtcEngine.instance.application
        val rtc = AliRtcEngine.getInstance(context)
        engine = rtc
        channelId = authInfo.channelId
        // Each join makes a new selfie view; the remote view is cleared and only made when the
        // doctor comes online.
        val selfie = SophonSurfaceView(context).apply { id = View.generateViewId() }
        PipManager.getInstance().selfieSurfaceView = selfie
        PipManager.getInstance().remoteSurfaceView = null
        rtc.setRtcEngineNotify(object : AliRtcEngineNotify() {
            override fun onRemoteUserOnLineNotify(uid: String) {
                main.post { onRemoteOnline(uid) }
            }

            override fun onRemoteUserOffLineNotify(uid: String) {
                main.post { onRemoteOffline() }
            }
        })
        // The canvas is set first, then the preview starts, then the channel is joined, so the
        // selfie shows before entering the channel.
        rtc.setLocalViewConfig(AliRtcEngine.AliVideoCanvas().apply { view = selfie }, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
        rtc.startPreview()
        rtc.joinChannel(authInfo, userName)
        // A null room_id or user id skips the heartbeat, but the channel stays joined.
        startHeartBeat(channelInfo.room_id)
    }

    /** Leaves the channel and drops the surfaces, the float window and the page's video. */
    fun leaveChannel() {
        heartBeat?.dispose()
        heartBeat = null
        engine?.leaveChannel()
        engine = null
        channelId = null
        isConnected = false
        // Both releases drop their surfaces and listeners, so a later join starts empty.
        PipManager.getInstance().release()
        FullScreenManager.getInstance().release()
    }

    private fun onRemoteOnline(uid: String) {
        val rtc = engine ?: return
        val pip = PipManager.getInstance()
        // A remote view left from an earlier online notice is reused, so a doctor who drops out
        // and returns renders into the same view.
        val remote = pip.remoteSurfaceView
                ?: SophonSurfaceView(RtcEngine.instance.application).apply { id = View.generateViewId() }
        pip.remoteSurfaceView = remote
        rtc.setRemoteViewConfig(AliRtcEngine.AliVideoCanvas().apply { view = remote }, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
        isConnected = true
        pip.showDisconnectDialog(false)
        notifyConnected()
    }

    private fun onRemoteOffline() {
        // An offline notice without a prior online notice, or a repeated one, is ignored, so each
        // disconnect fires the listeners once.
        if (!isConnected) return
        isConnected = false
        PipManager.getInstance().onDisconnected()
        RtcEngine.instance.eventCallback?.onOffLine()
        // For chat type 1 the page still gets onOffLine, but no disconnect dialog is broadcast.
        if (RtcEngine.instance.chat_type != 1) PipManager.getInstance().showDisconnectDialog(true)
    }

    private fun notifyConnected() {
        PipManager.getInstance().onConnected()
        FullScreenManager.getInstance().onConnected()
    }

    /**
     * The first beat goes out at once (delay 0), then one every 30 s. A call that throws is
     * replaced by an empty result, so the interval keeps running.
     */
    private fun startHeartBeat(roomId: String?) {
        val rtcEngine = RtcEngine.instance
        val userId = rtcEngine.user_id
        if (roomId == null || userId == null) return
        heartBeat = Observable.interval(0, 30, TimeUnit.SECONDS, Schedulers.io())
                .flatMap { rtcEngine.service().heartBeat(rtcEngine.auth(), HeartBeatRequest(roomId, userId)).onExceptionResumeNext(Observable.empty()) }
                .subscribe({}, {})
    }

    companion object {
        @JvmStatic
        val instance by lazy { AliRtcManager() }

        @JvmStatic
        fun transAuthInfo2AliRtcAuthInfo(channelInfo: ChannelInfo): AliRtcAuthInfo = AliRtcAuthInfo().apply {
            appId = channelInfo.ali_app_id
            channelId = channelInfo.ali_channel_id
            userId = channelInfo.ali_user_id
            nonce = channelInfo.ali_nonce
            token = channelInfo.ali_token
            timestamp = channelInfo.ali_timestamp ?: 0L
            gslb = channelInfo.ali_gslb?.let { arrayOf(it) }
        }
    }
}
