/*
 * Builds and posts notifications through a lazily created singleton. showSimpleNotification gives
 * each notification a fresh id from a counter and passes it to tapNotification. tapNotification
 * builds an auto-cancelling big-text notification at maximum priority, wraps the optional intent
 * in a PendingIntent, creates the channel on Android O and later, and posts it. The
 * NotificationManager is fetched and stored on each post, so clearNotify has an effect only after
 * at least one notification was shown.
 */
package com.belvodor.lbc.app.service.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belvodor.lbc.R;

public class NotifyUtil {
    private static NotifyUtil mInstance;
    private NotificationManager mNotificationManager;
    /**
     * Pre-incremented before use, so ids run 1, 2, 3 and onward. Distinct ids keep later
     * notifications from replacing earlier ones.
     */
    private int index = 0;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static NotifyUtil getInstance() {
        if (mInstance == null) {
            mInstance = new NotifyUtil();
        }
        return mInstance;
    }

    private NotifyUtil() {
    }


    public void showSimpleNotification(Context context, String title, String content, Intent intent) {
        if (context == null) return;
        // All simple notifications share the channel id "default"; the two Chinese strings are the
        // channel name and description shown in system settings.
        tapNotification(context, "default", "推送通知", "推送通知", ++index, title, content, intent);
    }

    public void tapNotification(Context context, String channelId, String channelName, String channelDesc, int notifyId, String title,
                                String content, Intent intent) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setTicker(content)
                .setShowWhen(true);

        if (intent != null) {
            // The notify id doubles as the request code, so each notification gets its own
            // PendingIntent. FLAG_CANCEL_CURRENT discards an existing one with the same code, so
            // its extras are replaced.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
        }
        notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

        // Channels exist only from API 26. When a channel with this id already exists, only its
        // name and description are updated, so later calls keep the original importance, lights
        // and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(
                            channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true); //设置该渠道的通知是否用角标（显示未读数量）的形式显示出来。
            channel.enableLights(true);//是否使用通知指示灯，提醒消息
            channel.setDescription(channelDesc);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.GREEN);//设置通知指示灯提醒颜色
            channel.enableVibration(true);
            // The pattern means a 0 ms delay, 200 ms vibration, 300 ms pause, then 200 ms
            // vibration.
            channel.setVibrationPattern(new long[]{0, 200, 300, 200});//设置震动提醒
            mNotificationManager.createNotificationChannel(channel);
        }

        Notification notification = notificationBuilder.build();
        // Posting again with an existing id replaces that notification.
        mNotificationManager.notify(notifyId, notification);
    }

    private int getNotificationIcon() {
        // From Lollipop on, small icons are drawn as a flat silhouette, so a dedicated small
        // drawable is used there and the full push drawable is used before that.
        boolean useWhiteIcon =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.push_small : R.drawable.push;
    }

    public void clearNotify(int notifyId) {
        // The manager is null until tapNotification has run once, so clearing before any post does
        // nothing.
        if (mNotificationManager == null) {
            return;
        }
        mNotificationManager.cancel(notifyId);
    }

    public void clearNotify() {
        if (mNotificationManager == null) {
            return;
        }
        mNotificationManager.cancelAll();
    }
}
