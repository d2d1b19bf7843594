package com.belvodor.commonsdk.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * Activity helpers: scheme links (lbc://, hcrmb://, jbtapp://, alipay, weixin, map apps) and
 * fragment hosting.
 */
public class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * Opens the uri with ACTION_VIEW, so the app or page that handles its scheme takes it. A uri no
     * installed app handles is only logged.
     */
    public static void jumpByUriWithContext(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w("no app for %s", uri);
        }
    }

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, @IdRes int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
