package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Page area of the document browser screen (activity_browser_new).
 */
public class PDFView extends FrameLayout {

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
