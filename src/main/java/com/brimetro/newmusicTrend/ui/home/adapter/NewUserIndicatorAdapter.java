package com.brimetro.newmusicTrend.ui.home.adapter;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 我的页的标签: the market page's tabs with the one title 我的.
 */
public class NewUserIndicatorAdapter extends RecordIndicatorAdapter {

    public NewUserIndicatorAdapter(ViewPager2 viewPager) {
        super(viewPager, "我的");
    }
}
