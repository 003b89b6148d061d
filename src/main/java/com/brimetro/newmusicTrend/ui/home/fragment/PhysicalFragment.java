package com.brimetro.newmusicTrend.ui.home.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.hjq.base.FragmentPagerAdapter;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppFragment;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.IndicatorAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PhysicalFragment extends AppFragment<OrderActivity> {

    private static final String IS_BOX = "isBox";
    private static final String TYPE = "type";
    /**
     * The system recreates fragments through this no-argument constructor, with the arguments from
     * the other constructor restored from the saved Bundle.
     */
    public PhysicalFragment() {
    }

    public PhysicalFragment(boolean isBox, int type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBox", isBox);
        bundle.putInt(TYPE, type);
        setArguments(bundle);
    }

    public static PhysicalFragment newInstance(boolean isBox, int type) {
        return new PhysicalFragment(isBox, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_order;
    }

    @Override
    protected void initData() {

    }

    private final String[] mTitles = {"首发订单", "市集购买", "市集寄售"};

    private int currentItem = 0;

    @Override
    protected void initView() {
        boolean isBox = getArguments().getBoolean(IS_BOX);
        int type = getArguments().getInt(TYPE);
        // && binds tighter than ||, so the second tab is asked for only for type 4002 when isBox is
        // true or type 3002 when it is false. The pager has one page, so every combination shows it.
        if (isBox && type == 4002 || !isBox && type == 3002) {
            currentItem = 1;
        }
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        ViewPager viewPager = findViewById(R.id.vp);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter(mTitles, viewPager));
        magicIndicator.setNavigator(commonNavigator);
        FragmentPagerAdapter<PhysicalOrderFragment> adapter = new FragmentPagerAdapter<>(this);
        adapter.setLazyMode(true);
        adapter.addFragment(PhysicalOrderFragment.newInstance(isBox));
        viewPager.setAdapter(adapter);
        // The indicator and the pager both start on currentItem, kept within the pages, before
        // binding, so later swipes move the indicator from the same tab.
        magicIndicator.onPageSelected(Math.min(currentItem, adapter.getCount() - 1));
        viewPager.setCurrentItem(currentItem);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
