// Stand-in for PictureSelector v2: picks images with the platform gallery/camera and reads the picks back from the result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final int MAX_SIDE = 1600;
    static Context appContext;
    static boolean compress;
    static float aspect;
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    /**
     * The mime type is ignored and only images are picked, while the library's gallery uses it to
     * choose between images, video and audio.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    /**
     * The mime type is ignored and a still photo is always taken, while the library's camera
     * records a video when given a video mime type.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    /** The picks of a result Intent: gallery Uris (data or clip data) or the camera's "data" bitmap; empty for null. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        try {
            for (Uri uri : uris) {
                String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                result.add(new LocalMedia(path, compress ? copy(appContext.getContentResolver().openInputStream(uri)) : null));
            }
            Bitmap photo = uris.isEmpty() ? data.getParcelableExtra("data") : null;
            if (photo != null) {
                File file = newCacheFile();
                write(crop(photo), file);
                result.add(new LocalMedia(file.getPath(), compress ? file.getPath() : null));
            }
        } catch (IOException e) {
            result.clear();
        }
        return result;
    }

    /** Copies the stream into the cache, then re-encodes it as a JPEG (cropped to the aspect, longer side at most MAX_SIDE); kept as is when it is no image. */
    private static String copy(InputStream in) throws IOException {
        File file = newCacheFile();
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap != null) write(crop(bitmap), file);
        return file.getPath();
    }

    private static Bitmap crop(Bitmap bitmap) {
        if (aspect <= 0) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int cw = Math.min(w, Math.round(h * aspect)), ch = Math.min(h, Math.round(w / aspect));
        return cw <= 0 || ch <= 0 ? bitmap : Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
    }

    private static File newCacheFile() {
        return new File(appContext.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
    }
}
