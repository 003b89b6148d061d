// Stand-in for ShapeBlurView (net.center.blurview), not served here. It draws its shape (rectangle
// with rounded corners, circle or oval) filled with a translucent overlay colour over what lies
// behind it: the frosted panel in plain form, without blurring the pixels underneath.
package net.center.blurview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {

    public static final int RECTANGLE = 0;
    public static final int CIRCLE = 1;
    public static final int OVAL = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mCornerRadius;
    private int mMode;

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeBlurView);
        mCornerRadius = a.getDimension(R.styleable.ShapeBlurView_blur_corner_radius, 0f);
        mPaint.setColor(a.getColor(R.styleable.ShapeBlurView_blur_overlay_color, 0x99FFFFFF));
        mMode = a.getInt(R.styleable.ShapeBlurView_blur_mode, RECTANGLE);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mRect.set(0, 0, getWidth(), getHeight());
        if (mMode == CIRCLE) {
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(mRect.width(), mRect.height()) / 2f, mPaint);
        } else if (mMode == OVAL) {
            canvas.drawOval(mRect, mPaint);
        } else {
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
        }
    }
}
