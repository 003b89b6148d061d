/*
 * Sends the payment request for a resale order through MarketServiceRepository and reports back to
 * the view, with loading shown around the call. Success passes the result and the caller's payType
 * to resultPayZj. A failure goes to resultPayZjError as the numeric code 6118 when the server
 * returned that response code, and as -1 otherwise.
 */
package com.brimetro.newmusicTrend.ui.other.presenter;

import com.brimetro.newmusicTrend.app.mvp.BasePresenter;
import com.brimetro.newmusicTrend.ui.other.view.ZjOrderPayView;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;

import java.util.Map;

public class ZjOrderPayPresenter extends BasePresenter<ZjOrderPayView> {

    /**
     * 转卖订单支付
     *
     * @param map 参数
     */
    public void marketCreatePay(int payType, Map<String, Object> map) {
        if (viewUi != null) {
            viewUi.showLoading();
        }
        MarketServiceRepository.getMarketPlaceOrderPay(rxAppCompatActivity, map, result -> {
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            if (result.getResponseStatus().isSuccess()) {
                if (viewUi != null) {
                    viewUi.resultPayZj(result.getResult(), payType);
                }
            } else {
                // Only the exact string "6118" is kept as a distinct code, and every other failure
                // becomes -1; the server message is passed on in both cases.
                if (result.getResponseStatus().getResponseCode().equals("6118")) {
                    if (viewUi != null) {
                        viewUi.resultPayZjError(result.getResponseStatus().getResponseCodeOrMsg(), 6118);
                    }
                } else {
                    if (viewUi != null) {
                        viewUi.resultPayZjError(result.getResponseStatus().getResponseCodeOrMsg(), -1);
                    }
                }
            }
        });
    }
}
