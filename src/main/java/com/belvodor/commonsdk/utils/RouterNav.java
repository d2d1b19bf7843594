/*
 * Wraps Nav's chained calls into one call per common case. Each one sets only what it needs and
 * ends in go(), which resets Nav's shared state. None sets a request code, so a navigation never
 * waits for a result.
 */
package com.belvodor.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.belvodor.commonsdk.router.Nav;

/**
 * One-call forms of Nav.
 */
public class RouterNav {
    private RouterNav() {
    }

    /**
     * A plain Context takes Nav's non-Activity branch, so no result is returned.
     */
    public static void go(Context context, String path) {
        Nav.INSTANCE.setPath(path).setContext(context).go();
    }

    public static void go(Activity activity, String path, Bundle bundle) {
        Nav.INSTANCE.setPath(path).setContext(activity).setBundle(bundle).go();
    }

    public static void go(Activity activity, String path, int enterAnim, int exitAnim) {
        Nav.INSTANCE.setPath(path).setContext(activity).setTransition(enterAnim, exitAnim).go();
    }
}
