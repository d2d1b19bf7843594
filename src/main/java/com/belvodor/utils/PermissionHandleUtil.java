package com.belvodor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

/**
 * Sends the user to the system settings for permissions the app was refused for good.
 */
public class PermissionHandleUtil {
    private PermissionHandleUtil() {
    }

    public static void showSettingDialog(@Nullable Context context) {
        showSettingDialog(context, "当前应用缺少必要权限，请前往设置中开启");
    }

    /**
     * Explains msg and offers to open this app's settings page; a null context shows nothing.
     */
    public static void showSettingDialog(@Nullable Context context, String msg) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null))))
                .show();
    }

    /**
     * Opens this app's notification settings.
     */
    public static void openNotification(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
