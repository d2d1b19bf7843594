package com.belvodor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneUtils() {
    }

    /**
     * Opens the dialer with number filled in.
     */
    public static void doCall(Context context, @Nullable String number) {
        doTel(context, "tel:" + (number == null ? "" : number));
    }

    /**
     * Opens the dialer for a tel: url.
     */
    public static void doTel(Context context, String telUrl) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(@Nullable String number) {
        return !TextUtils.isEmpty(number) && MOBILE.matcher(number).matches();
    }
}
