/*
 * Converts dp to pixels, rounding to the nearest: 10 dp at density 2.625 gives 26.25 plus 0.5,
 * which truncates to 26.
 */
package com.brimetro.newmusicTrend.utils;

import android.content.Context;

/**
 * Sizes for images and grids.
 */
public final class ImageUtilJ {

    private ImageUtilJ() {}

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
