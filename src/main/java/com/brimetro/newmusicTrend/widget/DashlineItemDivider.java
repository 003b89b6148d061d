/*
 * Gives every list item a 2-pixel gap at its bottom, and in onDraw strokes one dashed grey line
 * per attached child through that gap, from the list's left padding to its right padding.
 */
package com.brimetro.newmusicTrend.widget;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A grey dashed line under each item of a vertical list.
 */
public class DashlineItemDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public DashlineItemDivider() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFDDDDDD);
        mPaint.setStrokeWidth(2);
        // Dashes of 8 pixels with gaps of 6, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{8, 6}, 0));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            mPath.reset();
            // The 2-wide stroke is centred on its path, so y = bottom + 1 fills exactly the gap
            // from getItemOffsets: a child ending at 100 gets a line covering 100 to 102.
            mPath.moveTo(parent.getPaddingLeft(), child.getBottom() + 1);
            mPath.lineTo(parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1);
            c.drawPath(mPath, mPaint);
        }
    }
}
