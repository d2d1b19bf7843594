/*
 * Receives push SDK callbacks: a transparent-message payload becomes a local notification, and the
 * client id issued by the SDK is stored on the user helper. The payload bytes are decoded to text,
 * parsed as JSON into a PushInfo, and passed to NotifyUtil together with an intent that opens
 * NotifyActivity with the raw JSON. The remaining callbacks are overridden with empty bodies.
 */
package com.belvodor.lbc.app.service.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.push.NotifyActivity;
import com.belvodor.utils.JsonUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import timber.log.Timber;

public class AppIntentService extends GTIntentService {
    /**
     * 接收透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Timber.i("onReceiveMessageData: %s", msg);
        byte[] payload = msg.getPayload();
        if (payload == null) {
            Timber.d("receiver payload = null");
        } else {
            try {
                // If the user has turned notifications off, the message is dropped before it is
                // parsed or logged.
                boolean bNoticeEnable = NotificationManagerCompat.from(context).areNotificationsEnabled();
                if (!bNoticeEnable) {
                    return;
                }
                // Decodes with the platform default charset.
                String data = new String(payload);
                Timber.d("receiver payload = %s", data);
                // A payload that parses to null is dropped quietly.
                PushInfo info = JsonUtils.fromJson(data, PushInfo.class);
                if (null == info) return;
                String appName = context.getResources().getString(R.string.lbc_app_name);
                // A null or empty title falls back to the app name, while the message text is
                // passed through unchanged.
                String title = TextUtils.isEmpty(info.getTitle()) ? appName : info.getTitle();
                // The intent carries the whole raw JSON string rather than the parsed object, so
                // NotifyActivity receives every field of the payload.
                Intent intent = NotifyActivity.getLauncherIntent(context, data);
                NotifyUtil.getInstance().showSimpleNotification(context, title, info.getMessage(), intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Timber.e("onReceiveClientId -> clientid = " + clientid);
        // The id is logged at error level and kept on the shared user helper singleton.
        UserHelper.getInstance().setGtClientId(clientid);
    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
