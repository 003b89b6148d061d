/*
 * Draws a single dashed line through the middle of the view. The path is rebuilt from the current
 * size on each draw, so the line follows any resize.
 */
package com.brimetro.newmusicTrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dashed line between the two halves of a coupon: horizontal when the view is wider than high,
 * vertical otherwise.
 */
public class DashView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width and dash lengths scale with density: at density 3 the line is 3 px wide
        // with 12 px dashes and 9 px gaps.
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFDDDDDD);
        mPaint.setStrokeWidth(density);
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        // A square view counts as horizontal; the line sits at half the height, e.g. y 10 in a 20
        // px tall view.
        if (getWidth() >= getHeight()) {
            mPath.moveTo(0, getHeight() / 2f);
            mPath.lineTo(getWidth(), getHeight() / 2f);
        } else {
            mPath.moveTo(getWidth() / 2f, 0);
            mPath.lineTo(getWidth() / 2f, getHeight());
        }
        canvas.drawPath(mPath, mPaint);
    }
}
