/*
 * Reuses the market tab styling with two song-sheet titles and a different title view class. A tap
 * first switches the pager through the parent, then passes the tapped index to the registered
 * listener. With no listener set, only the pager moves.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.brimetro.newmusicTrend.ui.home.view.SongSheetTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 我的页歌单标签：推荐歌单、收藏歌单 (the market page's tabs with song-sheet titles; a tap also tells the listener)
 */
public class SongSheetIndicatorAdapter extends RecordIndicatorAdapter {

    public SongSheetIndicatorAdapter(ViewPager2 viewPager) {
        super(viewPager, "推荐歌单", "收藏歌单");
    }

    @Override
    protected ColorTransitionPagerTitleView newTitleView(Context context) {
        return new SongSheetTitleView(context);
    }

    @Override
    protected void onTitleClick(int index) {
        super.onTitleClick(index);
        if (mListener != null) {
            mListener.onSelect(index);
        }
    }

    /**
     * Holds at most one listener: each call to setOnIndicatorSelectListener replaces the previous
     * one, and passing null stops notifications.
     */
    private OnIndicatorSelectListener mListener;

    public void setOnIndicatorSelectListener(OnIndicatorSelectListener listener) {
        mListener = listener;
    }

    public interface OnIndicatorSelectListener {
        void onSelect(int dex);
    }
}
