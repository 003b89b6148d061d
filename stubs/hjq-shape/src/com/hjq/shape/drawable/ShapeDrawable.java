// Stand-in for hjq ShapeView (com.hjq.shape), which no registry here serves.
package com.hjq.shape.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A rectangle (with per-corner radii) or an oval, filled with a colour or a linear gradient and outlined
 * with a stroke of a colour or a gradient.
 */
public class ShapeDrawable extends Drawable {

    public static final int RECTANGLE = 0;
    public static final int OVAL = 1;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    private final int mShape;
    private final int mFillColor;
    private final int[] mFillGradient;
    private final boolean mVertical;
    private final int mStrokeColor;
    private final int[] mStrokeGradient;
    private final float mStrokeWidth;
    /** top-left, top-right, bottom-right, bottom-left */
    private final float[] mRadii;

    public ShapeDrawable(int shape, int fillColor, int[] fillGradient, boolean vertical, int strokeColor,
                         int[] strokeGradient, float strokeWidth, float[] radii) {
        mShape = shape;
        mFillColor = fillColor;
        mFillGradient = fillGradient;
        mVertical = vertical;
        mStrokeColor = strokeColor;
        mStrokeGradient = strokeGradient;
        mStrokeWidth = strokeWidth;
        mRadii = radii.clone();
        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        super.onBoundsChange(bounds);
        mRect.set(bounds);
        // The stroke is drawn on the path's line: half of it inside the bounds.
        mRect.inset(mStrokeWidth / 2, mStrokeWidth / 2);
        mPath.reset();
        // In this stub, any shape type other than OVAL is drawn as a rounded rectangle, while the
        // ShapeView library also draws line and ring shapes.
        if (mShape == OVAL) {
            mPath.addOval(mRect, Path.Direction.CW);
        } else {
            float[] r = {mRadii[0], mRadii[0], mRadii[1], mRadii[1], mRadii[2], mRadii[2], mRadii[3], mRadii[3]};
            mPath.addRoundRect(mRect, r, Path.Direction.CW);
        }
        mFillPaint.setShader(gradient(mFillGradient));
        mStrokePaint.setShader(gradient(mStrokeGradient));
    }

    private Shader gradient(int[] colors) {
        if (colors == null) {
            return null;
        }
        return mVertical
                ? new LinearGradient(0, mRect.top, 0, mRect.bottom, colors, null, Shader.TileMode.CLAMP)
                : new LinearGradient(mRect.left, 0, mRect.right, 0, colors, null, Shader.TileMode.CLAMP);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mFillGradient == null) {
            mFillPaint.setColor(mFillColor);
        }
        canvas.drawPath(mPath, mFillPaint);
        if (mStrokeWidth > 0) {
            if (mStrokeGradient == null) {
                mStrokePaint.setColor(mStrokeColor);
            }
            canvas.drawPath(mPath, mStrokePaint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        if (mShape == OVAL) {
            outline.setOval(getBounds());
        } else {
            outline.setRoundRect(getBounds(), mRadii[0]);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mFillPaint.setAlpha(alpha);
        mStrokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mFillPaint.setColorFilter(colorFilter);
        mStrokePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
