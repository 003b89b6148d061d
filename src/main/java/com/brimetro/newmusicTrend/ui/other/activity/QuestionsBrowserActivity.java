/*
 * Starts this browser screen on a help page, with the url and title passed as extras under those
 * keys.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Help pages (issue details, feedback form, unsupported banks) in the app's browser.
 */
public class QuestionsBrowserActivity extends BrowserActivity {

    public static void start(Context context, String url, String title) {
        // A null or empty url opens nothing, so no screen is started.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, QuestionsBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
