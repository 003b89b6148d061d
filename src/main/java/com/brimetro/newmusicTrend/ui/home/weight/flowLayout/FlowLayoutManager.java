/*
 * onLayoutChildren places every item in rows and records totalHeight. scrollVerticallyBy keeps
 * scrollOffset between 0 and totalHeight minus the view height and shifts the children by the
 * amount scrolled. Each layout pass reads scrollOffset, so a relayout keeps the current scroll.
 */
package com.brimetro.newmusicTrend.ui.home.weight.flowLayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：条目从左到右排列，一行放不下就换行（标签、搜索历史用）
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * The content height from the last layout, padding included. scrolling is clamped against it.
     */
    private int totalHeight = 0;
    /**
     * How far the content is scrolled up, in pixels. It is never below 0.
     */
    private int scrollOffset = 0;

    @Override
    public boolean isAutoMeasureEnabled() {
        // RecyclerView measures itself by running this layout, so a wrap_content height fits the
        // rows.
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is detached and then added back. All items stay attached, not only the
        // visible ones.
        detachAndScrapAttachedViews(recycler);
        // An empty list resets the scroll so a later fill starts at the top.
        if (getItemCount() == 0) {
            totalHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // Wraps only when the item would pass the right edge and is not first on its row. For
            // example, with right at 300 and x at 250, an item 80 wide moves to the next row. An
            // item wider than the row still gets a row to itself.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // The top is shifted by scrollOffset so the items keep the scroll position they had
            // before the relayout.
            layoutDecoratedWithMargins(child, x, y - scrollOffset, x + w, y + h - scrollOffset);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row's height and the bottom padding complete the total.
        totalHeight = y + lineHeight + getPaddingBottom();
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // If the content shrank, the offset is clamped. For example, an offset of 400 with total
        // 900 and height 600 gives a maximum of 300, so the children move down by 100.
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalHeight - getHeight());
        // For example, at offset 50 a dy of -80 consumes only -50. With a maximum of 300 and
        // offset 250, a dy of 100 consumes 50.
        int consumed = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += consumed;
        // Content moves opposite to the scroll, so scrolling down shifts the children up.
        offsetChildrenVertical(-consumed);
        // A return smaller than dy tells RecyclerView the edge was reached.
        return consumed;
    }
}
