package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.brimetro.newmusicTrend.ui.home.view.SongSheetTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的页歌单标签：推荐歌单、收藏歌单
 */
public class SongSheetIndicatorAdapter extends CommonNavigatorAdapter {

    private final String[] mTitles = {"推荐歌单", "收藏歌单"};
    private final ViewPager2 mViewPager;

    public SongSheetIndicatorAdapter(ViewPager2 viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SongSheetTitleView titleView = new SongSheetTitleView(context);
        titleView.setText(mTitles[index]);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setNormalColor(Color.parseColor("#999999"));
        titleView.setSelectedColor(Color.parseColor("#333333"));
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            if (mListener != null) {
                mListener.onSelect(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(SizeUtils.dp2px(3));
        indicator.setLineWidth(SizeUtils.dp2px(16));
        return indicator;
    }

    private OnIndicatorSelectListener mListener;

    public void setOnIndicatorSelectListener(OnIndicatorSelectListener listener) {
        mListener = listener;
    }

    public interface OnIndicatorSelectListener {
        void onSelect(int dex);
    }
}
