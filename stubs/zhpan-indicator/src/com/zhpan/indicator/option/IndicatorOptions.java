// Stand-in for the zhpan indicator library (com.zhpan.indicator), not served here: how an
// IndicatorView draws its sliders. Sizes are in pixels.
package com.zhpan.indicator.option;

public class IndicatorOptions {

    /** Draws circles; any other style draws rounded bars of sliderWidth by sliderHeight. */
    public static final int STYLE_CIRCLE = 0;

    private int indicatorStyle = STYLE_CIRCLE;
    private int slideMode;
    private int normalSliderColor = 0x66FFFFFF;
    private int checkedSliderColor = 0xFFFFFFFF;
    private int sliderGap = 12;
    /**
     * One width serves both normal and checked sliders in this stub, unlike the library, which
     * keeps separate normal and checked slider widths.
     */
    private int sliderWidth = 12;
    private int sliderHeight = 12;
    private int pageSize;
    private int currentPosition;

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public int getSlideMode() {
        return slideMode;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
    }

    public int getNormalSliderColor() {
        return normalSliderColor;
    }

    public int getCheckedSliderColor() {
        return checkedSliderColor;
    }

    public int getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
    }

    public int getSliderWidth() {
        return sliderWidth;
    }

    public void setSliderWidth(int sliderWidth) {
        this.sliderWidth = sliderWidth;
    }

    public int getSliderHeight() {
        return sliderHeight;
    }

    public void setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
