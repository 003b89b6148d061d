/*
 * Groups a share listener and ShareData, a mutable holder filled through setters before a share.
 * All three listener methods default to doing nothing, so callers override only the outcomes they
 * need.
 */
package com.brimetro.umeng;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

/**
 * What a share carries and how its outcome is reported.
 */
public final class UmengShare {

    public interface OnShareListener {

        default void onSucceed(Platform platform) {
        }

        default void onError(Platform platform, Throwable t) {
        }

        default void onCancel(Platform platform) {
        }
    }

    /**
     * Fields other than the context start empty, so a getter returns null or false for anything
     * never set. UmengClient.share treats a null picture as a text share.
     */
    public static final class ShareData {

        private final Context mContext;
        private String mTitle;
        private String mDescription;
        private String mLogoUrl;
        /**
         * Holds a drawable resource id. Its default of zero refers to no resource.
         */
        @DrawableRes
        private int mLogoId;
        private String mUrl;
        private Bitmap mBitmap;
        /** True: the picture is shared alone, without title and link. */
        private boolean mSharePic;

        public ShareData(Context context) {
            mContext = context;
        }

        public void setShareTitle(String title) {
            mTitle = title;
        }

        public void setShareDescription(String description) {
            mDescription = description;
        }

        /**
         * A logo given by address and a logo given by resource id are kept in separate fields.
         * Setting one does not clear the other.
         */
        public void setShareLogo(String logo) {
            mLogoUrl = logo;
        }

        public void setShareLogo(@DrawableRes int id) {
            mLogoId = id;
        }

        public void setShareUrl(String url) {
            mUrl = url;
        }

        public void setShareBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public void setSharePic(boolean sharePic) {
            mSharePic = sharePic;
        }

        public Context getContext() {
            return mContext;
        }

        public String getShareTitle() {
            return mTitle;
        }

        public String getShareDescription() {
            return mDescription;
        }

        public String getShareUrl() {
            return mUrl;
        }

        public boolean isSharePic() {
            return mSharePic;
        }

        public Bitmap getBitmapTemp() {
            return mBitmap;
        }
    }
}
