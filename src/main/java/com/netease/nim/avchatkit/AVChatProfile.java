package com.netease.nim.avchatkit;

/**
 * Whether a call is running in this process.
 */
public class AVChatProfile {
    private static final AVChatProfile INSTANCE = new AVChatProfile();

    private boolean isAVChatting = false;

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    public void setAVChatting(boolean chatting) {
        isAVChatting = chatting;
    }

    /**
     * Called by a call screen once it is up. Screens are started straight from their intents
     * here, so no delayed launch is pending to cancel.
     */
    public void activityLaunched() {
    }
}
