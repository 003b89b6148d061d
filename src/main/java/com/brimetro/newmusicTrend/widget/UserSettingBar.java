package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.hjq.widget.layout.SettingBar;

/**
 * A row of the user settings screen (label left, state such as the WeChat binding right).
 */
public class UserSettingBar extends SettingBar {

    public UserSettingBar(Context context) {
        super(context);
    }

    public UserSettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The right-hand icon the layout gave this row, kept while it is hidden. */
    private Drawable mArrow;

    /**
     * Shows or hides the arrow after the right text (a bound WeChat row has no arrow).
     */
    public void setRightArrow(boolean show) {
        if (mArrow == null) {
            mArrow = getRightView().getCompoundDrawables()[2];
        }
        getRightView().setCompoundDrawablesWithIntrinsicBounds(null, null, show ? mArrow : null, null);
    }
}
