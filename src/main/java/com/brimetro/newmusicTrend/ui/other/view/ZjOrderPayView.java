/*
 * Callback contract for a view receiving either a ZhongJinOrderBean payment result or an error
 * code string, each with an int type, plus BaseView's loading and toast hooks.
 */
package com.brimetro.newmusicTrend.ui.other.view;

import com.brimetro.newmusicTrend.app.mvp.BaseView;
import com.brimetro.newmusicTrend.bean.ZhongJinOrderBean;

public interface ZjOrderPayView extends BaseView {

    @Override
    void hideLoading();

    public void resultPayZj(ZhongJinOrderBean payBeanZhongJin,int type);
    public void resultPayZjError(String code,int type);

    @Override
    void showLoading();

    @Override
    void showToastTip(CharSequence tip);
}
