/*
 * View contract that only redeclares BaseView's loading, hiding and toast callbacks, adding no
 * methods.
 */
package com.brimetro.newmusicTrend.ui.other.view;

import com.brimetro.newmusicTrend.app.mvp.BaseView;

public interface PayResultView extends BaseView {

    @Override
    void showLoading();

    @Override
    void hideLoading();

    @Override
    void showToastTip(CharSequence tip);
}
