package com.brimetro.newmusicTrend.ui.homepage.fragment

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Turns the pages of the recommendation banners like the faces of a cube: each page pivots on
 * the edge it shares with its neighbour.
 */
class CubeTransFormer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position < -1 || position > 1) {
            page.rotationY = 0f
            return
        }
        page.pivotX = if (position < 0) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }
}
