/*
 * Gives every item the same margin of half the space on each side.
 */
package com.brimetro.newmusicTrend.ui.home.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个条目四周留出相同的间距（搜索历史标签用）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbours add up to a full gap. With space 20, each side gets 10, items sit 20 apart
        // and the outer edges get 10. With space 15, integer division gives 7 per side and 14
        // between items.
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}
