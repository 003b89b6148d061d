/*
 * Loads a picture with Glide, center-crops it to the target view and then shrinks it with Blur.
 * The ImageView stretches the small bitmap back to full size, which gives the blurred look.
 */
package com.brimetro.newmusicTrend.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

/**
 * Blurred cover pictures as page backgrounds.
 */
public final class BlurUtil {

    private BlurUtil() {}

    public static void blurImageView(Context context, String url, ImageView imageView) {
        blurMusicImageView(context, url, imageView, null);
    }

    /**
     * placeholder (the current background) stays until the new blurred picture is ready.
     */
    public static void blurMusicImageView(Context context, String url, ImageView imageView, Drawable placeholder) {
        // CenterCrop runs before Blur, so the crop is made at full resolution and only the cropped
        // result is shrunk.
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .transform(new CenterCrop(), new Blur())
                .into(imageView);
    }

    /**
     * Shrinks the picture to a tenth with filtering; drawn back at full size it is blurred.
     */
    private static final class Blur extends BitmapTransformation {

        private static final byte[] ID = "com.brimetro.newmusicTrend.utils.BlurUtil.Blur".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Keeps a tenth of each side, at least 1 px: 1080×1920 gives 108×192, and a 5×5
            // picture gives 1×1. outWidth and outHeight are not used.
            int width = Math.max(1, toTransform.getWidth() / 10);
            int height = Math.max(1, toTransform.getHeight() / 10);
            return Bitmap.createScaledBitmap(toTransform, width, height, true);
        }

        @Override
        public boolean equals(Object o) {
            // All Blur instances are equal and share one hash, so Glide's memory cache treats them
            // as a single transformation.
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Adds the class name's bytes to the disk cache key, which keeps blurred results apart
            // from plain loads of the same URL.
            messageDigest.update(ID);
        }
    }
}
