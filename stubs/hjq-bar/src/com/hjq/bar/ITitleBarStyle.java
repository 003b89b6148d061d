// Stand-in for hjq TitleBar (com.hjq.bar), which no registry here serves.
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The default look of every {@link TitleBar}, set once by {@link TitleBar#setDefaultStyle}. */
public interface ITitleBarStyle {

    Drawable getBackground(Context context);

    /** The left icon of a bar whose layout names none. */
    Drawable getBackIcon(Context context);

    int getTitleColor();

    /** The colour of the left and right texts. */
    int getSideTitleColor();

    /** The colour of the line under the bar. */
    int getLineColor();
}
