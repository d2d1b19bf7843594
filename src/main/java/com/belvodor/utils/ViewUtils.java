/*
 * Static shorthands that wrap single Android view and window calls, mostly resolving resource ids
 * or applying one change to many views at once. show and gone both route through toggle, and the
 * colour setters resolve ids through getColor.
 */
package com.belvodor.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class ViewUtils {
    private ViewUtils() {
    }

    public static void toggle(boolean show, View... views) {
        for (View view : views) {
            // Hiding uses GONE, not INVISIBLE, so hidden views also give up their space in the
            // layout.
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void show(View... views) {
        toggle(true, views);
    }

    public static void gone(View... views) {
        toggle(false, views);
    }

    public static void text(TextView textView, @Nullable String text) {
        textView.setText(text);
    }

    public static void text(TextView textView, String format, Object... args) {
        // String.format here uses the device's default locale, so numbers in the text follow the
        // device language.
        textView.setText(String.format(format, args));
    }

    public static void textColor(Context context, TextView textView, @ColorRes int colorRes) {
        textView.setTextColor(getColor(context, colorRes));
    }

    public static void background(View view, @DrawableRes int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void backgroundColor(Context context, View view, @ColorRes int colorRes) {
        view.setBackgroundColor(getColor(context, colorRes));
    }

    public static void image(ImageView imageView, @DrawableRes int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    public static void rotateView(View view, float degree) {
        view.setRotation(degree);
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating, e.g.
        // 10.3dp at density 3 is 30.9 and becomes 31, not 30.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets the window brightness, 0..1; -1 goes back to the system brightness.
     */
    public static void setWindowBrightness(Activity activity, float brightness) {
        // The window's layout params are changed and then handed back through setAttributes, which
        // is what makes the window apply the new brightness.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Shows the dialog unless it is null or already showing.
     */
    public static void showDialog(@Nullable Dialog dialog) {
        // Checking isShowing avoids calling show again on a dialog already on screen.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
