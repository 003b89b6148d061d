package com.brimetro.newmusicTrend.ui.detail.other

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Gap between the cards of the horizontal digital-hobby row: every card but the first is pushed
 * right by the gap.
 */
class DetailSpaceItemDecoration : RecyclerView.ItemDecoration() {
    private val space = SizeUtils.dp2px(10f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}
