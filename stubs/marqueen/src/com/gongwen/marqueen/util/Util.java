// Stand-in for the MarqueeView library (com.gongwen.marqueen), not served here: its dp/px helpers.
package com.gongwen.marqueen.util;

import android.content.Context;

public class Util {

    /** dp to px at the screen's density, rounded to the nearest pixel. */
    public static int dp2Px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** px to dp at the screen's density, rounded to the nearest dp. */
    public static int px2Dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
