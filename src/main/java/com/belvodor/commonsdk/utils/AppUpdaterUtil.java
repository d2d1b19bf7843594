/*
 * Runs an app update in three steps: updateWindow shows the offer, hasInstallPermission makes sure
 * the app may install packages, and update downloads the APK and hands it to the system installer.
 * The caller chains them from the onUpdate listener. When permission is missing, the caller picks
 * up again in onActivityResult with REQUEST_INSTALL_PERMISSION. The download finishes through a
 * one-shot broadcast receiver on the application context, so the flow can end after the activity
 * is gone.
 */
package com.belvodor.commonsdk.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belvodor.hh.ui.dialog.CommonTipDialogFragment;

/**
 * App update: the offer window, the install-unknown-apps permission and the APK download + install.
 */
public class AppUpdaterUtil {
    /**
     * Request code of the install-permission screen; callers continue in onActivityResult.
     */
    private static final int REQUEST_INSTALL_PERMISSION = 1;

    private AppUpdaterUtil() {
    }

    /**
     * True when the app may install packages. Otherwise opens the system screen to allow it and
     * returns false.
     */
    public static boolean hasInstallPermission(Activity activity) {
        // Below Android O there is no per-app install permission to check, so the answer is true
        // at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        // The result comes back to this activity's onActivityResult; the caller must check again
        // there, because returning to the screen does not prove the user allowed it.
        activity.startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
        return false;
    }

    /**
     * Downloads the APK with the system DownloadManager and opens the installer when it is done.
     */
    public static void update(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) return;
        // The application context is used so that the registered receiver is not tied to the
        // activity's lifetime.
        Context app = activity.getApplicationContext();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        long downloadId = manager.enqueue(request);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // DOWNLOAD_COMPLETE is broadcast for every download, so only the id returned by
                // enqueue above goes on; other ids, or a missing extra (-1), are ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
                // The receiver unregisters on its own download, so it acts once and does not stay
                // registered.
                context.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(downloadId);
                // A failed or removed download has no file uri, and then no installer is opened.
                if (apk == null) return;
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(apk, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Shows the update offer; a forced update has no cancel button and cannot be dismissed.
     */
    public static void updateWindow(FragmentManager fragmentManager, boolean isForce, String content,
                                    View.OnClickListener onUpdate) {
        CommonTipDialogFragment dialog = CommonTipDialogFragment.newInstance();
        dialog.setContent(TextUtils.isEmpty(content) ? "发现新版本" : content);
        dialog.setBtnConfirm("立即更新");
        dialog.setBtnCancel("以后再说");
        // A forced update both hides the cancel button and blocks back and outside-touch
        // dismissal, so confirm is the only way out.
        dialog.setBtnCancelGone(isForce);
        dialog.setCancelable(!isForce);
        dialog.setOnClickListener(new CommonTipDialogFragment.OnClickListener() {
            @Override
            public void onConfirmClick() {
                // The listener gets a null View, so it must not use its argument.
                onUpdate.onClick(null);
            }

            @Override
            public void onCancelClick() {
            }
        });
        dialog.show(fragmentManager, "app_update");
    }
}
