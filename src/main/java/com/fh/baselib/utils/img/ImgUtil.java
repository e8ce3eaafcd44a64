/*
 * Loads images into ImageViews through Glide, with optional placeholder and error drawables, a
 * circle crop or centre-cropped rounded corners; it also rescales bitmaps and compresses them to
 * size-limited JPEG bytes. Each loader returns at once when the context or view is null, and
 * several overloads only forward to another loader with the same options.
 */
package com.fh.baselib.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fh.baselib.utils.DensityUtil;

import java.io.ByteArrayOutputStream;

/**
 * 图片加载（Glide）与位图处理
 */
public class ImgUtil {

    /** 默认圆角（dp） */
    private static final int DEFAULT_RADIUS = 5;

    public static void loadImg(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadImgPlaceHolderError(Context context, String url, ImageView imageView, int placeholder, int error) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }

    public static void loadImgCircle(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public static void loadImgCircle(Context context, String url, ImageView imageView, int placeholder, int error) {
        // Same result as loadImgHeadCircle: circle crop plus placeholder and error drawables.
        loadImgHeadCircle(context, url, imageView, placeholder, error);
    }

    public static void loadImgHeadCircle(Context context, String url, ImageView imageView, int placeholder, int error) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void loadAvatarRound(Context context, String url, ImageView imageView) {
        loadImgCircle(context, url, imageView);
    }

    public static void loadRoundImg(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).apply(roundOptions(context, DEFAULT_RADIUS)).into(imageView);
    }

    public static void loadRoundImg(Context context, String url, ImageView imageView, int placeholder, int error) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).apply(roundOptions(context, DEFAULT_RADIUS).placeholder(placeholder).error(error)).into(imageView);
    }

    public static void loadVideoRoundImg(Context context, String url, ImageView imageView, int placeholder, int error) {
        loadRoundImg(context, url, imageView, placeholder, error);
    }

    /**
     * 以 width 像素的缩略图加载圆角图片，radius 为 dp
     */
    public static void loadRoundImgWidthThumbnail(Context context, String url, ImageView imageView, int placeholder, int error, int radius, int width) {
        if (context == null || imageView == null) return;
        // override(width, width) sets a square decode target of width pixels, so with CenterCrop
        // the centre of the image is cut to that square before its corners are rounded.
        Glide.with(context).load(url)
                .apply(roundOptions(context, radius).placeholder(placeholder).error(error).override(width, width))
                .into(imageView);
    }

    private static RequestOptions roundOptions(Context context, int radiusDp) {
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image;
        // Math.max keeps the pixel radius at least 1, so a radius of 0 dp still yields 1 px.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtil.dip2px(context, radiusDp))));
    }

    /**
     * 缩放位图到指定宽高
     */
    public static Bitmap convertBitmapSize(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        // Separate x and y factors, so the aspect ratio is not kept: 200×100 to 100×100 scales by
        // 0.5 and 1.0.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        // The filter flag smooths the scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 位图转 JPEG 字节，逐步降质量直到不超过 maxKb（微信缩略图限 32KB）
     */
    public static byte[] bmpToByteArray(Bitmap bmp, long maxKb, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Starts at full quality and steps down by 10 while the output exceeds maxKb×1024 bytes,
        // stopping at quality 10 even if still too large; maxKb 32 means a limit of 32768 bytes.
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while (output.size() > maxKb * 1024 && quality > 10) {
            // reset empties the stream so each pass measures only the new encoding.
            output.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        // Recycling comes after the last compress because a recycled bitmap can no longer be
        // encoded; with needRecycle true the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
