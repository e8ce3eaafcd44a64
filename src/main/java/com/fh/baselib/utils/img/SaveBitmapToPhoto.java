/*
 * Adds a PNG to the shared Pictures collection through MediaStore: a row is inserted first, then
 * the bitmap is written into the returned Uri, and the answer is true only when the stream opened
 * and compression succeeded.
 */
package com.fh.baselib.utils.img;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * 把位图存进系统相册
 */
public class SaveBitmapToPhoto {

    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        // A null Uri means no row was created, so nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream on every path; any exception makes the method
        // answer false.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
