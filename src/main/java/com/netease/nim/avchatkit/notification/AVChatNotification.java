/*
 * Posts and clears the two call notifications through NotificationManager, tagged with the account
 * given to init so they are cancelled by the same tag and id. init must run before either
 * notification is shown: it stores the account and display name and, from Android 8, creates the
 * channel that each notification is posted to. Each notification takes its target activity and
 * small icon from the kit's global AVChatOptions.
 */
package com.netease.nim.avchatkit.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;

/**
 * The "call in progress" and "missed call" notifications; both open the entrance activity.
 */
public class AVChatNotification {
    private static final String CHANNEL_ID = "avchat_call";
    /**
     * The ids double as PendingIntent request codes, keeping the two notifications' intents apart.
     */
    private static final int CALLING_NOTIFY_ID = 111;
    private static final int MISS_CALL_NOTIFY_ID = 112;

    private final Context context;
    private final NotificationManager notificationManager;
    private String account;
    private String displayName;

    public AVChatNotification(Context context) {
        // The application context is kept so this helper does not hold on to an activity.
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void init(String account, String displayName) {
        this.account = account;
        this.displayName = displayName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists is allowed, so init can run more
            // than once.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "视频通话", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void activeCallingNotification(boolean active) {
        if (active) {
            // Posting again with the same tag and id replaces the earlier notification instead of
            // adding a second one.
            notificationManager.notify(account, CALLING_NOTIFY_ID, build("正在进行视频通话", true));
        } else {
            notificationManager.cancel(account, CALLING_NOTIFY_ID);
        }
    }

    public void activeMissCallNotification(boolean active) {
        if (active) {
            notificationManager.notify(account, MISS_CALL_NOTIFY_ID, build("未接视频通话", false));
        } else {
            notificationManager.cancel(account, MISS_CALL_NOTIFY_ID);
        }
    }

    private Notification build(String title, boolean ongoing) {
        AVChatOptions options = AVChatKit.getAvChatOptions();
        Intent intent = new Intent(context, options.entranceActivity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent with this request code; from
        // Android 12 a mutability flag such as FLAG_IMMUTABLE must be given.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ongoing ? CALLING_NOTIFY_ID : MISS_CALL_NOTIFY_ID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The ongoing call notification cannot be swiped away and stays after a tap; the
        // missed-call one can be dismissed and cancels itself when tapped.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(options.notificationIconRes)
                .setContentTitle(title)
                .setContentText(displayName)
                .setContentIntent(pendingIntent)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing)
                .build();
    }
}
