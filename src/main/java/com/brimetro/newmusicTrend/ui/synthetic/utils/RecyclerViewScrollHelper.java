/*
 * Scroll listener that scales each visible RecyclerView child down by how far its left edge sits
 * from the list's start padding.
 */
package com.brimetro.newmusicTrend.ui.synthetic.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollHelper extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int childCount = recyclerView.getChildCount();
        // 子项离起始位置越远缩得越小，最多缩小 25%
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // Example: width 200 and left edge 100 past the padding give a ratio of 0.5 and a
            // scale of 0.875. Any offset of a full width or more caps the scale at 0.75.
            float v = 1.0f - Math.min(1.0f, Math.abs(childAt.getLeft() - recyclerView.getPaddingStart()) * 1.0f / childAt.getWidth()) * 0.25f;
            childAt.setScaleY(v);
            childAt.setScaleX(v);
        }
    }
}
