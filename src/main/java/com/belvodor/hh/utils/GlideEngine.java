/*
 * Lets PictureSelector draw images: one shared instance hands each URL to Glide, bound to the
 * context it is given.
 */
package com.belvodor.hh.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector image engine backed by Glide; one shared instance.
 */
public class GlideEngine implements ImageEngine {

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return Holder.INSTANCE;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Holder is loaded only on the first createGlideEngine call, so the instance is built then,
     * once, under the JVM's class-initialisation locking.
     */
    private static class Holder {
        private static final GlideEngine INSTANCE = new GlideEngine();
    }
}
