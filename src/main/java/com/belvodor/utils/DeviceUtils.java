/*
 * Static helpers that read the running app's own package info for its version code and name, hide
 * the soft keyboard for a given view's window, and test whether another package is installed. The
 * version getters share packageInfo, which asks the PackageManager each time rather than caching.
 */
package com.belvodor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DeviceUtils {
    private DeviceUtils() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup of the running app's own package name is not expected to fail, so the
            // checked exception is rethrown unchecked instead of being handled by every caller.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isPackageExist(Context context, String packageName) {
        try {
            // Only the thrown NameNotFoundException marks the package as absent; the returned info
            // itself is not used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
