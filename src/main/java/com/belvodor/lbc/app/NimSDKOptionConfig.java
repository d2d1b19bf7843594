/*
 * Builds the options for the NIM messaging SDK and picks its storage root. getSDKOptions sets the
 * app key, thumbnail and sync flags and async init, and puts SDK files under the app cache
 * directory plus "/nim". getAppCacheDir prefers the external cache directory. If that is missing,
 * cannot be resolved, or resolves to an empty path, it falls back to a folder named after the
 * package under external storage.
 */
package com.belvodor.lbc.app;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.IOException;

public class NimSDKOptionConfig {
    /**
     * Package-private: only classes in this package, such as AppLifecyclesImpl, can build these
     * options.
     */
    static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();

        // 云信 AppKey
        options.appKey = "YOUR_NIM_APP_KEY";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 在线多端同步未读数
        options.sessionReadAck = true;

        // 配置是否使用动画缩略图
        options.animatedImageThumbnailEnabled = true;

        // 配置应用缓存目录，包括“多媒体附件，视频音频等”存放在此目录
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";

        // 采用异步初始化sdk机制
        options.asyncInitSDK = true;

        options.reducedIM = false;
        options.checkManifestConfig = false;
        options.shouldConsiderRevokedMessageUnreadCount = true;
        return options;
    }

    public static String getAppCacheDir(Context context) {
        String storageRootPath = null;
        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)
            if (context.getExternalCacheDir() != null) {
                // getCanonicalPath can throw IOException. The exception is caught, storageRootPath
                // stays null, and the external-storage fallback below is used.
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Used when the external cache dir is missing or could not be resolved, e.g.
        // /storage/emulated/0/com.belvodor.lbc. Unlike the cache dir, it survives uninstall.
        if (TextUtils.isEmpty(storageRootPath)) {
            // SD卡应用公共存储区(APP卸载后，该目录不会被清除）
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return storageRootPath;
    }
}
