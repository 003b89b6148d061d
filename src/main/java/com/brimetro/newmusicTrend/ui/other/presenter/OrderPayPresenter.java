/*
 * Wraps the order and payment requests for NFT purchases and transfers. Each request method shows
 * loading, calls NFTServiceRepository, hides loading in the callback, and then either passes the
 * result to a view method or shows the server message as a toast. Every view call checks viewUi
 * for null, because the view may be gone when the response arrives. The wallet and subscription
 * payments report through the same walletResultPay method. Alipay and WeChat launches are handed
 * straight to PayUtils.
 */
package com.brimetro.newmusicTrend.ui.other.presenter;

import android.app.Activity;

import com.brimetro.newmusicTrend.app.mvp.BasePresenter;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean;
import com.brimetro.newmusicTrend.ui.other.view.OrderPayView;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.utils.pay.PayUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderPayPresenter extends BasePresenter<OrderPayView> {
    public void createOrder(Map<String, Object> map) {
        if (viewUi != null) {
            viewUi.showLoading();
        }
        NFTServiceRepository.crateOrder(rxAppCompatActivity, map, result -> {
            // Loading is hidden before the success check, so the spinner clears on both outcomes.
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            if (result.getResponseStatus().isSuccess()) {
                if (viewUi != null) {
                    viewUi.resultCrateOrder(result.getResult());
                }
            } else {
                if (viewUi != null) {
                    viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * payType is not read here; it is handed back unchanged with the result so the view can branch
     * on it.
     */
    public void createPay(int payType, Map<String, Object> map) {
        if (viewUi != null) {
            viewUi.showLoading();
        }
        NFTServiceRepository.cratePay(rxAppCompatActivity, map, result -> {
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            if (result.getResponseStatus().isSuccess()) {
                if (viewUi != null) {
                    viewUi.resultPay(result.getResult(), payType);
                }
            } else {
                if (viewUi != null) {
                    viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }


    public void getWalletPay(Map<String, Object> map) {
        if (viewUi != null) {
            viewUi.showLoading();
        }
        NFTServiceRepository.getWalletPay(rxAppCompatActivity, map, result -> {
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            if (result.getResponseStatus().isSuccess()) {
                if (viewUi != null) {
                    viewUi.walletResultPay(result.getResult());
                }
            } else {
                if (viewUi != null) {
                    viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }


    /**
     * 订阅支付
     */
    public void subscribePay(Map<String, Object> map) {
        if (viewUi != null) {
            viewUi.showLoading();
        }
        NFTServiceRepository.subscribePay(rxAppCompatActivity, map, result -> {
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            if (result.getResponseStatus().isSuccess()) {
                if (viewUi != null) {
                    // This uses the same callback as getWalletPay, so the view receives the two
                    // results in the same way.
                    viewUi.walletResultPay(result.getResult());
                }
            } else {
                if (viewUi != null) {
                    viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }


    /**
     * 转赠订单请求参数，每次调用时重用
     */
    private HashMap<String, String> map;

    public void crateOrderTransfer(int paymentType, String body, String toAddress, String cdNftId) {
        if (viewUi != null) {
            viewUi.showLoading();
        }
        // The map is created on first use and cleared each call, so no key from an earlier
        // transfer is sent again.
        if (map == null) {
            map = new HashMap<>();
        }
        map.clear();
        map.put("toAddress", toAddress);
        map.put("body", body);
        // businessType is fixed at "2" for transfers, and paymentType is sent as text, so 3
        // becomes "3".
        map.put("businessType", "2");
        map.put("cdNftId", cdNftId);
        map.put("paymentType", paymentType + "");
        NFTServiceRepository.crateOrderTransfer(rxAppCompatActivity, map, result -> {
            if (viewUi != null) {
                viewUi.hideLoading();
            }
            if (result.getResponseStatus().isSuccess()) {
                if (viewUi != null) {
                    // paymentType is echoed back so the view knows which payment path to follow
                    // for the new order.
                    viewUi.resultCrateOrder2(result.getResult(),paymentType);
                }
            } else {
                if (viewUi != null) {
                    viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }


    public void onAliPay(String sign, Activity context) {
        // sign is the signed order string from the server, passed untouched to the shared PayUtils
        // instance.
        PayUtils.INSTANCE.onAliPay(sign, context);
    }


    public void onWeChatPay(PayBean payBean, Activity contxet) {
        PayUtils.INSTANCE.onWeChatPay(payBean, contxet);
    }
}
