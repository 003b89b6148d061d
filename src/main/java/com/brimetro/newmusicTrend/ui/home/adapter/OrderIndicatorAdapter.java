/*
 * Builds the order page's tab titles by taking each title view from the base indicator adapter
 * and, when the flag given at construction is set, adding a red dot to the second title. The flag
 * is final and has no setter, so turning the dot on or off needs a new adapter.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 订单页标题指示器：boxOrder 为 true（有待支付的盲盒订单）时第二个标题带红点
 */
public class OrderIndicatorAdapter extends IndicatorAdapter {

    private final boolean boxOrder;

    public OrderIndicatorAdapter(String[] titles, ViewPager viewPager, boolean boxOrder) {
        super(titles, viewPager);
        this.boxOrder = boxOrder;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        IPagerTitleView titleView = super.getTitleView(context, index);
        // Index 1 is the second title. The cast requires the base class to return a TextView, and
        // the 6dp size becomes the dot's intrinsic bounds, drawn to the right of the text.
        if (boxOrder && index == 1) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            dot.setSize(SizeUtils.dp2px(6), SizeUtils.dp2px(6));
            ((TextView) titleView).setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null);
        }
        return titleView;
    }
}
