package com.brimetro.newmusicTrend.http.glide;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brimetro.newmusicTrend.R;

/**
 * Loads pictures into image views through Glide: cropped to fill, round, or whole; a grey
 * placeholder shows until the picture arrives or when it fails.
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    public static void loadPicToImageView(Context context, String url, ImageView imageView) {
        Glide.with(imageView).load(url).transform(new CenterCrop())
                .placeholder(R.drawable.default_pic_gray).error(R.drawable.default_pic_gray).into(imageView);
    }

    /** A drawable of the app, with the same crop and placeholder. */
    public static void loadPicToImageView(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).transform(new CenterCrop())
                .placeholder(R.drawable.default_pic_gray).error(R.drawable.default_pic_gray).into(imageView);
    }

    public static void loadPicToImageViewNoCrop(Context context, String url, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(R.drawable.default_pic_gray).into(imageView);
    }

    public static void loadPicToImageViewAsBitmap(Context context, String url, ImageView imageView) {
        Glide.with(imageView).asBitmap().load(url).transform(new CenterCrop())
                .placeholder(R.drawable.default_pic_gray).into(imageView);
    }

    public static void loadCirclePicToImageView(Context context, String url, ImageView imageView) {
        Glide.with(imageView).load(url).circleCrop().placeholder(R.drawable.default_pic_gray).into(imageView);
    }

    /** The same round crop for a drawable of the app. */
    public static void loadCirclePicToImageView(Context context, int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).circleCrop().placeholder(R.drawable.default_pic_gray).into(imageView);
    }

    /** Round, with the grey placeholder also shown when loading fails. */
    public static void loadCirclePicToImageViewWithPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(imageView).load(url).circleCrop().placeholder(R.drawable.default_pic_gray)
                .error(R.drawable.default_pic_gray).into(imageView);
    }

    /** A round avatar. */
    public static void loadPicToHeadImageView(Context context, String url, ImageView imageView) {
        loadPicToHeadImageView(context, url, imageView, R.drawable.default_pic_gray);
    }

    public static void loadPicToHeadImageView(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(imageView).load(url).circleCrop().placeholder(placeholder).error(placeholder).into(imageView);
    }
}
