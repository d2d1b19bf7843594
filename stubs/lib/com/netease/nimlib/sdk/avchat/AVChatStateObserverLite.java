// Stand-in for NetEase AVChat SDK: audio/video channel state callbacks.
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserverLite {
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);
}
