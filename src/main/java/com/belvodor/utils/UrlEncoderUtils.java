/*
 * Finds one query parameter by scanning the URL text between the first '?' and the next '#',
 * splitting on '&' and '=', without building a URI object.
 */
package com.belvodor.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlEncoderUtils {
    private UrlEncoderUtils() {
    }

    /**
     * The decoded value of key in the query of url, or null when it is not there.
     */
    public static String getQueryParam(String url, String key) {
        int start = url == null ? -1 : url.indexOf('?');
        if (start < 0) {
            return null;
        }
        int end = url.indexOf('#', start);
        for (String pair : url.substring(start + 1, end < 0 ? url.length() : end).split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' is matched on its whole text and gives an empty string; the first
            // matching pair wins, e.g. key b in "?a=1&b=x%20y&b=2" gives "x y".
            if ((eq < 0 ? pair : pair.substring(0, eq)).equals(key)) {
                try {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
