/*
 * Paints lines in a colour resource between list items. getItemOffsets leaves mSize pixels below
 * each item in a vertical list, or to its right in a horizontal one, and onDraw fills exactly that
 * strip for each attached child. setParam must come before layout: until then mSize is 0, so no
 * gap is reserved and nothing visible is drawn.
 */
package com.brimetro.newmusicTrend.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured line between the items of a list: below each item for a vertical list
 * (LinearLayoutManager.VERTICAL), right of it for a horizontal one.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;
    private final int mOrientation;
    private final Paint mPaint = new Paint();
    /**
     * Line thickness in pixels; 0 until setParam is called.
     */
    private int mSize;

    public SpacesItemDecoration(Context context, int orientation) {
        mContext = context;
        mOrientation = orientation;
    }

    /**
     * colorRes is a colour resource, size the line's thickness in pixels.
     */
    public SpacesItemDecoration setParam(int colorRes, int size) {
        mPaint.setColor(ContextCompat.getColor(mContext, colorRes));
        mSize = size;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The strip spans the child's width below it, the last item included: a child with
                // left 0, right 300 and bottom 120, with mSize 4, gets the rect from (0,120) to
                // (300,124).
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
