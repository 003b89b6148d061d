package com.brimetro.umeng;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share through Android's share sheet; analytics and WeChat sign-in are services that are not
 * rebuilt here: analytics records nothing and sign-in declines.
 */
public final class UmengClient {

    private static final String TAG = "UmengClient";

    private static UmengLogin.OnLoginWxListener sLoginWxListener;

    private UmengClient() {
    }

    /** Analytics stand-in: nothing is reported. */
    public static void init(Context context, String packageName, String channel) {
        Log.i(TAG, "analytics off (" + packageName + ", " + channel + ")");
    }

    /** Analytics stand-in: nothing is reported. */
    public static void initPlatform(Context context, String channel) {
    }

    /** Analytics stand-in: nothing is reported. */
    public static void onResume(Context context) {
    }

    /** Analytics stand-in: nothing is reported. */
    public static void onPause(Context context) {
    }

    /** Analytics stand-in: nothing is reported. */
    public static void updateUserInfo(String account) {
    }

    public static boolean isAppInstalled(Context context, Platform platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens Android's share sheet with the data: the picture (through the app's FileProvider)
     * when there is one, else title, description and link as text.
     */
    public static void share(Activity activity, Platform platform, UmengShare.ShareData data,
                             UmengShare.OnShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND);
        Bitmap bitmap = data.getBitmapTemp();
        try {
            if (bitmap != null) {
                File dir = new File(activity.getCacheDir(), "share");
                dir.mkdirs();
                File file = new File(dir, "share.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                send.setClipData(ClipData.newRawUri("", uri));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                send.setType("text/plain");
            }
            if (!data.isSharePic()) {
                StringBuilder text = new StringBuilder();
                for (String part : new String[]{data.getShareTitle(), data.getShareDescription(), data.getShareUrl()}) {
                    if (!TextUtils.isEmpty(part)) {
                        text.append(text.length() == 0 ? "" : "\n").append(part);
                    }
                }
                send.putExtra(Intent.EXTRA_SUBJECT, data.getShareTitle());
                send.putExtra(Intent.EXTRA_TEXT, text.toString());
            }
            activity.startActivity(Intent.createChooser(send, data.getShareTitle()));
            if (listener != null) {
                listener.onSucceed(platform);
            }
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }

    /** WeChat sign-in is not rebuilt: it declines. */
    public static void loginWx(String packageName, UmengLogin.OnLoginWxListener listener) {
        sLoginWxListener = listener;
        if (sLoginWxListener != null) {
            sLoginWxListener.onError("微信登录不可用");
        }
    }

    public static void unRegisterOnLoginWxListener() {
        sLoginWxListener = null;
    }
}
