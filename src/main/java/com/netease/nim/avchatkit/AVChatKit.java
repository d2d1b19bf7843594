package com.netease.nim.avchatkit;

import android.content.Context;

import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ICustomViewProvider;
import com.netease.nim.avchatkit.model.ITeamDataProvider;

/**
 * Global settings of the audio/video kit, set once by the application.
 */
public class AVChatKit {
    private static Context context;
    private static String account;
    private static AVChatOptions avChatOptions;
    private static ITeamDataProvider teamDataProvider;
    private static ICustomViewProvider customViewProvider;

    public static void setContext(Context context) {
        AVChatKit.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static void init(AVChatOptions avChatOptions) {
        AVChatKit.avChatOptions = avChatOptions;
    }

    public static AVChatOptions getAvChatOptions() {
        return avChatOptions;
    }

    /**
     * The logged-in NIM account; null until the app logs in to NIM.
     */
    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        AVChatKit.account = account;
    }

    public static void setTeamDataProvider(ITeamDataProvider teamDataProvider) {
        AVChatKit.teamDataProvider = teamDataProvider;
    }

    /**
     * Overrides of the call screen's buttons; null = defaults.
     */
    public static void setCustomViewProvider(ICustomViewProvider customViewProvider) {
        AVChatKit.customViewProvider = customViewProvider;
    }

    public static ICustomViewProvider getCustomViewProvider() {
        return customViewProvider;
    }
}
