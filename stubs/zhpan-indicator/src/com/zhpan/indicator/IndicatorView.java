// Stand-in for the zhpan indicator library (com.zhpan.indicator), not served here: a row of one
// slider per page, the current page's slider in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private IndicatorOptions mOptions = new IndicatorOptions();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorOptions(IndicatorOptions options) {
        mOptions = options;
    }

    public void setPageSize(int pageSize) {
        mOptions.setPageSize(pageSize);
    }

    public int getCurrentPosition() {
        return mOptions.getCurrentPosition();
    }

    public void setCurrentPosition(int position) {
        mOptions.setCurrentPosition(position);
    }

    /** Re-measures and redraws after the page size, position or options changed. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = mOptions.getPageSize();
        int width = count <= 0 ? 0 : count * mOptions.getSliderWidth() + (count - 1) * mOptions.getSliderGap();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mOptions.getSliderHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mOptions.getPageSize();
        if (count <= 1) return;
        float w = mOptions.getSliderWidth();
        float h = mOptions.getSliderHeight();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()
                - (count * w + (count - 1) * mOptions.getSliderGap())) / 2f;
        float top = (getHeight() - h) / 2f;
        for (int i = 0; i < count; i++) {
            // The checked colour jumps to the new page only once it is selected, unlike the
            // library's IndicatorView, which takes scroll offsets through onPageScrolled and moves
            // the checked slider along as the pages scroll.
            mPaint.setColor(i == mOptions.getCurrentPosition() ? mOptions.getCheckedSliderColor() : mOptions.getNormalSliderColor());
            mRect.set(left, top, left + w, top + h);
            if (mOptions.getIndicatorStyle() == IndicatorOptions.STYLE_CIRCLE) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(w, h) / 2f, mPaint);
            } else {
                canvas.drawRoundRect(mRect, h / 2f, h / 2f, mPaint);
            }
            left += w + mOptions.getSliderGap();
        }
    }
}
