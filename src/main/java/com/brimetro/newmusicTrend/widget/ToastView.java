/*
 * Builds the toast's TextView for the toast library. Padding and corner radius are given in dp and
 * turned into pixels with the screen density; text size is in sp.
 */
package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

/**
 * The app's toast: white text on a rounded translucent black box in the middle of the screen.
 */
public final class ToastView implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView textView = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3, 24 dp becomes 72 px left and right and 12 dp becomes 36 px top and bottom;
        // the int cast drops fractions.
        int h = (int) (24 * density);
        int v = (int) (12 * density);
        textView.setPadding(h, v, h, v);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC makes the black about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        return textView;
    }
}
