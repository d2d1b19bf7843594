/*
 * Keeps at most one system Ringtone for the whole process. play replaces whatever is sounding with
 * the default ringtone or notification sound, and stop silences and drops it; both are
 * synchronized on the single instance.
 */
package com.netease.nim.avchatkit.controll;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;

import com.netease.nim.avchatkit.AVChatKit;

/**
 * Plays the phone's ringtone for an incoming call, or its notification sound while calling out,
 * until stop().
 */
public class AVChatSoundPlayer {
    public enum RingerType {
        CONNECTING, RING
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();

    private Ringtone ringtone;

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public synchronized void play(RingerType type) {
        // Stopping first means a new play never leaves an earlier tone running.
        stop();
        ringtone = RingtoneManager.getRingtone(AVChatKit.getContext(), RingtoneManager.getDefaultUri(
                type == RingerType.RING ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION));
        // With no default sound for the type the Ringtone is null, and then nothing plays.
        if (ringtone == null) return;
        // Looping exists only from Android 9; on older versions the sound plays once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ringtone.setLooping(true);
        ringtone.play();
    }

    public synchronized void stop() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
