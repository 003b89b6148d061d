/*
 * Callback contract through which a presenter returns order-creation results and payment results
 * to a view, two of them carrying an extra int type, besides the loading and toast hooks
 * redeclared from BaseView.
 */
package com.brimetro.newmusicTrend.ui.other.view;

import com.brimetro.newmusicTrend.app.mvp.BaseView;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;

public interface OrderPayView extends BaseView {

    @Override
    void hideLoading();

    public void resultCrateOrder(PayBean2 bean);
    public void resultCrateOrder2(PayBean bean,int ntftype);
    public void walletResultPay(PayBean payBean);
    public void resultPay(PayBean payBean,int ntftype);

    @Override
    void showLoading();

    @Override
    void showToastTip(CharSequence tip);
}
