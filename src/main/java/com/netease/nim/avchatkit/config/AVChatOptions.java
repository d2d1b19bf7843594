package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

/**
 * Application hooks of the kit: the screen the call notifications open, their icon, and what to
 * do when the NIM login is lost during a call.
 */
public abstract class AVChatOptions {
    public Class<? extends Activity> entranceActivity;

    public int notificationIconRes;

    public abstract void logout(Context context);
}
