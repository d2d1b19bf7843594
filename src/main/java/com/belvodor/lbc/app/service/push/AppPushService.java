/*
 * Extends the push SDK's service so that, on devices where PushManager reports support, it asks
 * PushManager to request notification permission. Each start posts a runnable after 1.5 s. The
 * runnable re-posts itself every 2 s until a register id exists, then makes the request.
 * Destroying the service clears every pending post on the shared handler.
 */
package com.belvodor.lbc.app.service.push;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.heytap.mcssdk.PushManager;
import com.igexin.sdk.PushService;

public class AppPushService extends PushService {
    private Runnable sRunnable = new RequestNotificationRunnable();
    /**
     * Static, so the static nested runnable can reach it without a reference to the service
     * instance.
     */
    private static Handler handler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start posts another copy of the same runnable.
        if (PushManager.isSupportPush(this)) {
            // 请求开启推送通道
            handler.postDelayed(sRunnable, 1500);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // A null token removes all callbacks and messages on this handler, which ends the
            // retry loop.
            handler.removeCallbacksAndMessages(null);
        }
    }

    protected static class RequestNotificationRunnable implements Runnable {

        @Override
        public void run() {
            // An empty or null register id means registration has not finished yet.
            if (TextUtils.isEmpty(PushManager.getInstance().getRegisterID())) {
                // 如果没有托管成功，延迟2s继续申请
                handler.postDelayed(this, 2000);
            } else {
                // 显式开启推送通道
                PushManager.getInstance().requestNotificationPermission();
            }
        }
    }
}
