/*
 * A TextView that always reports itself as focused, so a marquee set on it keeps scrolling without
 * holding real focus.
 */
package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 实现走马灯效果
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Returning true unconditionally makes the marquee run even while another view has focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
