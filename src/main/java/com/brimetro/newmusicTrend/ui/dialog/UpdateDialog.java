/*
 * Builds an update prompt entirely in code and drives the download and install of a new package
 * from its update button. setVersionName, setUpdateLog, setDownloadUrl and setForceUpdate fill the
 * views before show. A tap on the update button calls download, whose DownloadManager callback
 * rewrites the button text and, on success, keeps the file and calls installApk. mDownloading
 * blocks a second download while one runs, and mApkFile lets a later tap install without
 * downloading again.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.manager.DownloadManager;

import java.io.File;

/**
 * 升级对话框: version, what is new and an update button that downloads the package and hands it
 * to the system installer. A forced update has no close button and cannot be cancelled.
 */
public final class UpdateDialog {

    /** The request of the "install unknown apps" settings screen; its result calls installApk. */
    private static final int REQUEST_INSTALL_PERMISSION = 101;

    /**
     * All views are created in the constructor, so the setters can be called in any order before
     * show.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mNameView;
        private final TextView mContentView;
        private final TextView mUpdateView;
        private final TextView mCloseView;
        /**
         * When this is null or empty, the update button does nothing.
         */
        private String mDownloadUrl;
        /**
         * Set only after a successful download; it then stays set for the life of the builder.
         */
        private File mApkFile;
        private boolean mDownloading;

        public Builder(Context context) {
            super(context);
            // Sizes are dp turned into pixels with the screen density. At density 3, the 20 dp
            // padding is 60 px and the 300 dp width is 900 px. The int cast truncates, so density
            // 1.5 gives 30 px padding and a 450 px width.
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (20 * density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(12 * density);
            box.setBackground(background);
            mNameView = text(context, 18, Color.BLACK);
            mContentView = text(context, 14, 0xFF666666);
            mUpdateView = text(context, 16, 0xFFFF4A5C);
            mUpdateView.setText("立即更新");
            mUpdateView.setGravity(Gravity.CENTER);
            mCloseView = text(context, 14, 0xFF999999);
            mCloseView.setText("以后再说");
            mCloseView.setGravity(Gravity.CENTER);
            box.addView(mNameView);
            box.addView(mContentView);
            box.addView(mUpdateView);
            box.addView(mCloseView);
            setContentView(box);
            setWidth((int) (300 * density));
            setGravity(Gravity.CENTER);
            mUpdateView.setOnClickListener(v -> download());
            mCloseView.setOnClickListener(v -> dismiss());
        }

        /**
         * Each text view gets an 8 dp top padding, which spaces the four rows apart.
         */
        private static TextView text(Context context, int sp, int color) {
            TextView view = new TextView(context);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            view.setPadding(0, (int) (8 * context.getResources().getDisplayMetrics().density), 0, 0);
            return view;
        }

        public Builder setVersionName(CharSequence name) {
            // An empty or null name gives the heading alone; otherwise a space and the name follow
            // it.
            mNameView.setText(TextUtils.isEmpty(name) ? "发现新版本" : "发现新版本 " + name);
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            // A forced update hides the close row and turns off both back-key and outside-touch
            // cancelling, leaving the update button as the only way on. Passing false restores all
            // three.
            mCloseView.setVisibility(force ? TextView.GONE : TextView.VISIBLE);
            setCancelable(!force);
            setCanceledOnTouchOutside(!force);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        private void download() {
            // Taps during a download, or with no url set, are ignored.
            if (mDownloading || TextUtils.isEmpty(mDownloadUrl)) {
                return;
            }
            // A package already downloaded by this builder is installed again without a new
            // download, for example when the user taps once more after visiting the
            // install-permission screen.
            if (mApkFile != null && mApkFile.isFile()) {
                installApk();
                return;
            }
            mDownloading = true;
            // The external cache dir is preferred, with the internal cache used when that returns
            // null. The file name is fixed, so every download targets the same path.
            File file = new File(getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir()
                    : getContext().getCacheDir(), "update.apk");
            new DownloadManager().execute(mDownloadUrl, file.getPath(), new DownloadManager.Callback() {
                @Override
                public void onSuccess() {
                    mDownloading = false;
                    mApkFile = file;
                    mUpdateView.setText("安装");
                    // The install starts right away. If it stops at the permission screen, the
                    // button now reads as an install action for a later tap.
                    installApk();
                }

                @Override
                public void onError() {
                    mDownloading = false;
                    // Clearing mDownloading lets the next tap retry; mApkFile stays unset.
                    mUpdateView.setText("下载失败，点击重试");
                }

                @Override
                public void onProgress(int progress) {
                    mUpdateView.setText("下载中 " + progress + "%");
                }
            });
        }

        /**
         * Hands the downloaded package to the system installer; asks first for the right to
         * install apps where the system wants it (the answer comes back as request 101).
         */
        public void installApk() {
            if (mApkFile == null || !mApkFile.isFile()) {
                return;
            }
            Context context = getContext();
            // On Android 8.0 and later the app must hold the install-unknown-apps right. Without
            // it, and with an Activity to start the settings screen from, the installer is not
            // started here. If the context is not an Activity, the installer intent is sent
            // anyway.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && !context.getPackageManager().canRequestPackageInstalls()
                    && context instanceof Activity) {
                ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + context.getPackageName())), REQUEST_INSTALL_PERMISSION);
                return;
            }
            // The authority must match a FileProvider declared as package name plus .fileprovider,
            // and the file's directory must be one that provider exposes; otherwise getUriForFile
            // throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", mApkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content uri, and NEW_TASK allows the
            // start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
