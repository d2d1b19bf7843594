package com.belvodor.commonsdk.utils;

import android.text.TextUtils;

import com.belvodor.app.AppManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Analytics ("burial points") over Umeng: screen/action events and the signed-in user.
 */
public class BurialStatisticsHelper {

    private BurialStatisticsHelper() {
    }

    public static void onScreen(String name) {
        onScreen(null, name);
    }

    /**
     * Counts the event name; the calling class, when given, goes along as its label.
     */
    public static void onScreen(Class<?> cls, String name) {
        if (TextUtils.isEmpty(name)) return;
        MobclickAgent.onEvent(AppManager.getInstance().getApplication(), name,
                cls == null ? null : cls.getSimpleName());
    }

    /**
     * Ties later events to the user id; an empty id signs the profile off.
     */
    public static void onUserStatistics(String userId) {
        if (TextUtils.isEmpty(userId)) {
            MobclickAgent.onProfileSignOff();
        } else {
            MobclickAgent.onProfileSignIn(userId);
        }
    }
}
