/*
 * Builds a small centered loading box in code: a default ProgressBar on a rounded, shaded
 * background. The 24 dp padding and 8 dp corners are scaled by the screen density.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hjq.base.BaseDialog;

/**
 * 等待加载对话框: a spinner on a rounded dark box in the middle of the screen.
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (24 * density);
            LinearLayout box = new LinearLayout(context);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xB3000000);
            background.setCornerRadius(8 * density);
            box.setBackground(background);
            box.addView(new ProgressBar(context));
            setContentView(box);
            setGravity(Gravity.CENTER);
            // The window behind is not dimmed; only the box itself is shaded.
            setBackgroundDimEnabled(false);
        }
    }
}
