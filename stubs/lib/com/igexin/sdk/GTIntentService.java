// Stand-in for Getui push SDK: delivers what its start intent carries: extras "clientid" (String), "online" (boolean), "payload" (byte[] or String).
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public void onCreate() {
        super.onCreate();
        onReceiveServicePid(this, Process.myPid());
    }

    /**
     * This stub never calls onNotificationMessageArrived, onNotificationMessageClicked or
     * onReceiveCommandResult, which the Getui SDK calls when its notifications arrive or are
     * clicked and when its commands finish.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            String cid = intent.getStringExtra("clientid");
            if (cid != null) onReceiveClientId(this, cid);
            if (intent.hasExtra("online")) onReceiveOnlineState(this, intent.getBooleanExtra("online", false));
            Object payload = intent.getExtras().get("payload");
            if (payload != null) {
                onReceiveMessageData(this, new GTTransmitMessage(
                        payload instanceof byte[] ? (byte[]) payload : payload.toString().getBytes()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
