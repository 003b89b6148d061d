/*
 * Page transform for a ViewPager: the page on the left slides normally, while the page to the
 * right of the current one is held in place, fading and shrinking toward mMinScale instead of
 * sliding; pages beyond one width away are fully transparent.
 */
package com.brimetro.newmusicTrend.ui.home.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 缩小动画
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.75f;

    private float mMinScale = DEFAULT_MIN_SCALE;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            // 页面在屏幕左侧之外
            page.setAlpha(0);
        } else if (position <= 0) {
            // [-1,0]
            // Use the default slide transition when
            // moving to the left page
            page.setVisibility(View.VISIBLE);
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);

        } else if (position <= 1) {
            // (0,1]
            // 根据位置更改页面的不透明度
            page.setVisibility(View.VISIBLE);
            page.setAlpha(1 - position);

            // 抵消默认的滑动效果
            page.setTranslationX(pageWidth * -position);

            // 缩小页面
            float scaleFactor = mMinScale + (1 - mMinScale) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

            if(position == 1){
                page.setVisibility(View.INVISIBLE);
            }

        } else {
            // 页面在屏幕右侧之外
            page.setAlpha(0);
        }
    }
}
