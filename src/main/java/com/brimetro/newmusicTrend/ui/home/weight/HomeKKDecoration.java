/*
 * Gives the horizontal row outer margins of 16dp and gaps of 16dp between items.
 */
package com.brimetro.newmusicTrend.ui.home.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 首页金刚区（横向列表）的间距：首尾贴边留白，条目之间留空
 */
public class HomeKKDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // NO_POSITION (-1), which occurs during removal, matches neither end, so such a view gets
        // 8dp on both sides.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 4 items, the first gets 16 left and 8 right and the last gets 8 left and 16 right.
        // Neighbours add up to a 16dp gap. A single item gets 16 on both sides.
        outRect.left = position == 0 ? SizeUtils.dp2px(16) : SizeUtils.dp2px(8);
        outRect.right = position == count - 1 ? SizeUtils.dp2px(16) : SizeUtils.dp2px(8);
    }
}
