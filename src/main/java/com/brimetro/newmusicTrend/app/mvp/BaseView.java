package com.brimetro.newmusicTrend.app.mvp;

/**
 * What a presenter may ask of its screen besides its own results.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showToastTip(CharSequence tip);
}
