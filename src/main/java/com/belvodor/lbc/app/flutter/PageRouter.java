/*
 * Holds the app's URL scheme constants and a table of page names, and answers whether a URL names
 * a registered page. openPageByUrl strips any query string, logs the remaining path, and returns
 * true only when that path is a key in the table. The params map and request code are accepted but
 * not read, and nothing is started here.
 */
package com.belvodor.lbc.app.flutter;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class PageRouter {

    public final static String NATIVE_PAGE_URL = "lbc://native/launch";
    public final static String FLUTTER_PAGE_URL = "lbc://flutter";
    public final static String FLUTTER_FRAGMENT_PAGE_URL = "lbc://flutterFragmentPage";

    /**
     * Keys and values are identical, and only containsKey is consulted, so registering a page
     * means adding its name as a key.
     */
    public static final Map<String, String> pageName = new HashMap<String,String>(){
        {
            put("bindTVComponment", "bindTVComponment");
            put("selectAddressComponment", "selectAddressComponment");
            put("myBindDeviceComponment", "myBindDeviceComponment");
            put("bindDeviceDetailComponment", "bindDeviceDetailComponment");
        }
    };

    public static boolean openPageByUrl(Context context, String url, Map<String, Object> params) {
        return openPageByUrl(context, url, params, 0);
    }

    public static boolean openPageByUrl(Context context, String url, Map<String, Object> params, int requestCode) {
        String[] split = url.split("\\?");
        url = split[0];
        Logger.i("openPageByUrl = " + url);
        try {
            if (pageName.containsKey(url)) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }
}
