/*
 * Wraps the NIM AVChatManager for one video room. join records the returned call data and room id
 * and marks the process as in a call. Each way out (hangUp, onHangUp, onDestroy) goes through
 * leave, which stops any ringing sound, leaves the room when one is known, clears the fields and
 * ends the in-call flag. Pausing, resuming the local video and switching camera act only while
 * call data is held.
 */
package com.netease.nim.avchatkit.controll;

import android.content.Context;

import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import timber.log.Timber;

/**
 * The NIM side of a room video call: join, leave, pause / resume of the local video.
 */
public class AVChatController {
    /** The call joined; null when not in a room. */
    private AVChatData avChatData;
    /**
     * Set only once a join succeeds; it is the room that onHangUp and onDestroy leave, and the
     * fallback for hangUp.
     */
    private String roomId;
    /**
     * Tracks the mute state so repeated pause or resume calls reach the SDK only when the state
     * changes.
     */
    private boolean videoPaused;

    /**
     * The given call data enables the video controls even before any join; the context is not
     * stored.
     */
    public AVChatController(Context context, AVChatData avChatData) {
        this.avChatData = avChatData;
    }

    public void join(String roomId, AVChatCallback<AVChatData> callback) {
        AVChatManager.getInstance().joinRoom2(roomId, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                // State is stored before the caller's callback runs, so the callback already sees
                // the room as joined; failures pass straight through and change nothing.
                avChatData = data;
                AVChatController.this.roomId = roomId;
                AVChatProfile.getInstance().setAVChatting(true);
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    /**
     * This side hangs up: leaves the room (roomId, or the one joined).
     */
    public void hangUp(int type, String roomId) {
        Timber.d("hangUp type=%d room=%s", type, roomId);
        // An explicit room id wins over the joined one; when both are null, leave still runs its
        // cleanup but makes no SDK call.
        leave(roomId != null ? roomId : this.roomId);
    }

    /**
     * The call ended elsewhere (other side, failed join, lost login).
     */
    public void onHangUp(int exitCode) {
        Timber.d("onHangUp exitCode=%d", exitCode);
        leave(roomId);
    }

    public void pauseVideo() {
        if (avChatData != null && !videoPaused) {
            AVChatManager.getInstance().muteLocalVideo(true);
            videoPaused = true;
        }
    }

    public void resumeVideo() {
        if (avChatData != null && videoPaused) {
            AVChatManager.getInstance().muteLocalVideo(false);
            videoPaused = false;
        }
    }

    public void switchCamera() {
        if (avChatData != null) AVChatManager.getInstance().switchCamera();
    }

    public void onDestroy() {
        if (avChatData != null) leave(roomId);
    }

    private void leave(String room) {
        AVChatSoundPlayer.instance().stop();
        // leaveRoom2 runs only with both a room id and call data; the reset below happens
        // regardless, so a second leave only repeats the reset.
        if (room != null && avChatData != null) AVChatManager.getInstance().leaveRoom2(room, null);
        avChatData = null;
        roomId = null;
        videoPaused = false;
        AVChatProfile.getInstance().setAVChatting(false);
    }
}
