/*
 * A pager tab title that keeps its base class's color transition and sets a bold typeface on both
 * enter and leave, so the title stays bold whether selected or not; unlike
 * ScaleTransitionPagerTitleView it applies no scaling.
 */
package com.brimetro.newmusicTrend.ui.home.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SongSheetTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 1f;

    public SongSheetTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);

        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
