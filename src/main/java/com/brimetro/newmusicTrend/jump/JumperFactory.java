package com.brimetro.newmusicTrend.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Makes the jumper for a link: web links open in the app's browser screen; any other link has
 * no jumper.
 */
public class JumperFactory {

    private static final String BROWSER = "com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity";

    public interface Jumper {
        boolean jump(Activity activity, Uri uri, boolean fromPush);
    }

    public Jumper create(Uri uri) {
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
            return (activity, link, fromPush) -> {
                Intent intent = new Intent();
                intent.setClassName(activity, BROWSER);
                intent.putExtra("url", link.toString());
                intent.putExtra("title", "");
                activity.startActivity(intent);
                return true;
            };
        }
        return null;
    }
}
