// Stand-in for hjq TitleBar (com.hjq.bar), which no registry here serves.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.ITitleBarStyle;

/** The light look: a white bar, a dark title and a dark back arrow. */
public class LightBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getBackground(Context context) {
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public Drawable getBackIcon(Context context) {
        // The back arrow here is a chevron drawn in code, while the library's light style loads
        // its back arrow from a drawable resource.
        return new ArrowDrawable(0xFF222222, context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getTitleColor() {
        return 0xFF222222;
    }

    @Override
    public int getSideTitleColor() {
        return 0xFF666666;
    }

    @Override
    public int getLineColor() {
        return 0xFFECECEC;
    }

    /** A left-pointing chevron, 20 dp square. */
    private static final class ArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final int mSize;

        ArrowDrawable(int color, float density) {
            mSize = Math.round(20 * density);
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2 * density);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            mPath.reset();
            mPath.moveTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.2f);
            mPath.lineTo(getBounds().left + w * 0.35f, getBounds().top + h * 0.5f);
            mPath.lineTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.8f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
