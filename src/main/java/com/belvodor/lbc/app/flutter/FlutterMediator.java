/*
 * Static init hook taking the Application; its body performs no work.
 */
package com.belvodor.lbc.app.flutter;

import android.app.Application;

public class FlutterMediator {
    public static void init(Application application) {
    }
}
