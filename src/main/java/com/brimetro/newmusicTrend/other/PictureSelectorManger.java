/*
 * Opens PictureSelector for images, either the gallery with a Glide-backed image engine and a
 * selection limit, or the camera. Results go straight to the caller's listener. getCropImage then
 * turns a picked LocalMedia into a file path. The crop flags and the camera's maxNum are accepted
 * but unused.
 */
package com.brimetro.newmusicTrend.other;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Picks pictures through PictureSelector: from the gallery (avatar, card) or from the camera.
 * No crop engine is served here, so crop asks for nothing more and getCropImage falls back to the
 * compressed or original file.
 */
public final class PictureSelectorManger {

    /**
     * Only the gallery sets this engine; the camera path leaves PictureSelector's own default.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Glide.with(context) ties the request to that context's lifecycle.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override caps the decoded size at maxWidth by maxHeight, so large photos aren't
            // decoded in full for display.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers and grid cells are centre-cropped to fill their square views.
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Requests paused here stay queued until resumeRequests is called for the same
            // context.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    /**
     * crop has no effect, so avatar and card selection behave identically.
     */
    public static void selectAvatar(AppCompatActivity activity, int maxNum, boolean crop, OnResultCallbackListener<LocalMedia> listener) {
        selectGallery(activity, maxNum, listener);
    }

    public static void selectCard(AppCompatActivity activity, int maxNum, boolean crop, OnResultCallbackListener<LocalMedia> listener) {
        selectGallery(activity, maxNum, listener);
    }

    /**
     * Camera capture ignores maxNum and crop and takes what PictureSelector's camera returns.
     */
    public static void selectCamera(AppCompatActivity activity, int maxNum, boolean crop, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).forResult(listener);
    }

    /**
     * The cropped file, else the compressed one, else the picked file.
     */
    public static String getCropImage(LocalMedia media) {
        // A cut path counts only when the media is flagged as cut and the path is non-empty.
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        // Otherwise a non-empty compressed path wins. For example, an uncut, uncompressed pick
        // returns getAvailablePath().
        return media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getAvailablePath();
    }

    /**
     * Gallery selection restricted to images, with maxNum as the most that can be picked.
     */
    private static void selectGallery(AppCompatActivity activity, int maxNum, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GLIDE_ENGINE)
                .setMaxSelectNum(maxNum)
                .forResult(listener);
    }
}
