/*
 * Supplies the tab titles and underline indicator for a navigator tied to a ViewPager2. Each
 * string becomes one title that scales and changes colour, and a tap on a title moves the pager to
 * that index. Subclasses pass their own titles through the protected constructor. They can swap
 * the title view class or add work to a tap through the two protected hooks, and the text size and
 * colours set in getTitleView stay shared.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.brimetro.newmusicTrend.ui.home.view.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 市场页的标签：首发、市场、公告
 */
public class RecordIndicatorAdapter extends CommonNavigatorAdapter {

    private final String[] mTitles;
    private final ViewPager2 mViewPager;

    public RecordIndicatorAdapter(ViewPager2 viewPager) {
        // The public constructor fixes three tabs, so getCount returns 3 and the indexes run from
        // 0 to 2.
        this(viewPager, "首发", "市场", "公告");
    }

    /** The same tabs with other titles (NewUserIndicatorAdapter, SongSheetIndicatorAdapter). */
    protected RecordIndicatorAdapter(ViewPager2 viewPager, String... titles) {
        mViewPager = viewPager;
        // The varargs array is kept as given: its length is the tab count, and index i of the
        // pager shows mTitles[i].
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = newTitleView(context);
        titleView.setText(mTitles[index]);
        // Titles are grey #999999 when not selected and dark #333333 when selected, and the colour
        // transition title view blends between the two as the pager scrolls.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.parseColor("#333333"));
        titleView.setOnClickListener(v -> onTitleClick(index));
        return titleView;
    }

    protected ColorTransitionPagerTitleView newTitleView(Context context) {
        return new ScaleTransitionPagerTitleView(context);
    }

    protected void onTitleClick(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed 16dp width set below instead of following the
        // title's width; the line is 3dp high.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setLineWidth(SizeUtils.dp2px(16));
        return indicator;
    }
}
