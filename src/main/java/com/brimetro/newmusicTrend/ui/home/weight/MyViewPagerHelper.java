/*
 * Registers a callback that forwards each page event to the indicator with the same arguments.
 * Each call registers a new callback, so binding one pager twice makes the indicator receive every
 * event twice.
 */
package com.brimetro.newmusicTrend.ui.home.weight;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ViewPagerHelper 的 ViewPager2 版本：让指示器跟随页面滑动
 */
public class MyViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left, and positionOffset runs from 0 to 1 toward
                // position + 1. This lets the indicator move between tabs while the finger drags.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page by code or by swipe moves the indicator the same way.
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
