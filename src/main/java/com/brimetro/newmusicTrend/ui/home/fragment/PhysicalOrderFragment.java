/*
 * Sets up a scrollable tab strip over a pager of two order lists, each a
 * PhysicalOrderTypeFragment: the first built with type 0 and status 0, the second with type 1 and
 * status 1. The flag given to newInstance is stored in the arguments under the "type" key and read
 * back as a boolean in initView. Tabs take their labels from the titles passed to addFragment.
 */
package com.brimetro.newmusicTrend.ui.home.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppFragment;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;

public class PhysicalOrderFragment extends AppFragment<OrderActivity> {
    private final static String TYPE = "type";

    /**
     * Callers go through newInstance so the flag travels in the arguments; the no-argument
     * constructor below is the one Android uses when it recreates the fragment, and the arguments
     * are restored with it.
     */
    private PhysicalOrderFragment(boolean isBox) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(TYPE, isBox);
        setArguments(bundle);
    }

    public PhysicalOrderFragment() {
    }

    public static PhysicalOrderFragment newInstance(boolean isBox) {
        return new PhysicalOrderFragment(isBox);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        boolean isBox = getArguments().getBoolean(TYPE);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager mViewPager = findViewById(R.id.vp);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        FragmentPagerAdapter<PhysicalOrderTypeFragment> adapter = new FragmentPagerAdapter<>(this);
        // The first number is the type and the second the status; type 0 is the page where the
        // child shows the address prompt.
        adapter.addFragment(PhysicalOrderTypeFragment.newInstance(0, 0),"待发货");
        adapter.addFragment(PhysicalOrderTypeFragment.newInstance(1, 1),"已发货");
        mViewPager.setAdapter(adapter);
        // The tabs are filled from the adapter's page titles, so the adapter must be set on the
        // pager before this call.
        tabLayout.setupWithViewPager(mViewPager);
    }

}
