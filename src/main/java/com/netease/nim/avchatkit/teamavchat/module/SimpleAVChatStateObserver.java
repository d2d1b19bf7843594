package com.netease.nim.avchatkit.teamavchat.module;

import com.netease.nimlib.sdk.avchat.AVChatStateObserverLite;

/**
 * AVChatStateObserverLite with empty callbacks; subclasses override the ones they need.
 */
public class SimpleAVChatStateObserver implements AVChatStateObserverLite {
    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }
}
