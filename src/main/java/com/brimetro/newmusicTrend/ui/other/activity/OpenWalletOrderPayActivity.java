/*
 * Collects a payment-method choice for a wallet-opening or subscription charge, asks the presenter
 * to create the payment, and hands the returned payment data to the matching payment route.
 * initView reads the amount and subscribe flag from the intent and maps the checked radio button
 * to mPayType. onClick turns mPayType into a request map and calls subscribePay or getWalletPay,
 * depending on isSubscribe. The presenter replies through walletResultPay, which dispatches on
 * fields of PayBean. Success then arrives either through the EventBus subscriber or through the
 * PayAPI callback, and both lead to startResultActivity.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
import com.brimetro.newmusicTrend.ui.other.presenter.OrderPayPresenter;
import com.brimetro.newmusicTrend.ui.other.view.OrderPayView;
import com.brimetro.newmusicTrend.widget.upmp.PAY_TYPE;
import com.brimetro.newmusicTrend.widget.upmp.PayAPI;
import com.brimetro.newmusicTrend.widget.upmp.PayCallback;
import com.brimetro.newmusicTrend.widget.upmp.PayInfo;
import com.brimetro.newmusicTrend.widget.upmp.UPPayInfo;
import com.brimetro.pay.PayMessage;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OpenWalletOrderPayActivity extends BaseMVPActivity<OrderPayPresenter, OrderPayView> implements OrderPayView {

    private static final String IS_SUBSCRIBE = "isSubscribe";
    private Button orderPaySubmitBTN;
    /**
     * A value of -1 means nothing is selected yet; onClick refuses to submit until the radio
     * listener sets it to 1, 2 or 3.
     */
    private int mPayType = -1;
    /**
     * Set only once paySdk runs, and kept so onDestroy can release it.
     */
    private PayAPI payAPI;
    /**
     * Filled from the payNo of the presenter's response and forwarded to OpenSubscribeActivity; it
     * stays empty if no response has arrived.
     */
    private String outTradeNo = "";
    private boolean isSubscribe;

    /**
     * This entry point always sets the subscribe flag to true, so screens opened through it use
     * subscribePay and end in OpenSubscribeActivity. The amount string is shown exactly as given.
     */
    public static void start(Context context, String transactionPrice) {
        Intent intent = new Intent(context, OpenWalletOrderPayActivity.class);
        intent.putExtra("amount", transactionPrice);
        intent.putExtra(IS_SUBSCRIBE, true);
        context.startActivity(intent);
    }

    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter();
    }

    @Override
    protected OrderPayView getUi() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_wallet_order_pay;
    }

    @Override
    protected void initView() {
        // Defaults to false when the extra is absent, which selects getWalletPay and
        // OpenWalletPayResultActivity.
        isSubscribe = getIntent().getBooleanExtra(IS_SUBSCRIBE, false);
        String amount = getIntent().getStringExtra("amount");
        orderPaySubmitBTN = findViewById(R.id.orderPaySubmitBTN);
        ((TextView) findViewById(R.id.orderPayPriceTV)).setText(amount);
        ((RadioGroup) findViewById(R.id.orderPayTypeLL))
                .setOnCheckedChangeListener((group, checkedId) -> {
                    // Any checked id other than the two named icons falls through to 3, so a newly
                    // added radio button would share the type-3 channel tag and the tn-based route
                    // in walletResultPay.
                    if (R.id.orderPayAliIconIV == checkedId) {
                        mPayType = 2;
                    } else if (R.id.orderPayWeChatIconIV == checkedId) {
                        mPayType = 1;
                    } else {
                        mPayType = 3;
                    }
                });
        setOnClickListener(orderPaySubmitBTN);
    }

    @Override
    protected void initData() {
        // Registration lets onPayResult receive PayMessage posts, and it is balanced by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == orderPaySubmitBTN) {
            // With no selection, a toast asks the user to choose a payment method and no request
            // is sent.
            if (mPayType == -1) {
                ToastUtils.show("请选择支付方式");
                return;
            }
            // The request body holds a fixed appId and platform plus a channelTag picked from
            // mPayType; for example, checking the Ali radio gives mPayType 2, which sends "C004".
            Map<String, Object> map = new HashMap<>();
            map.put("appId", "ANDROID_MM");
            map.put("platform", 1);

            if (mPayType == 1) {
                map.put("channelTag", "C003");
            } else if (mPayType == 2) {
                map.put("channelTag", "C004");
            } else {
                map.put("channelTag", "C015");
            }

            // The same map goes to either endpoint, and isSubscribe alone decides which one.
            if (isSubscribe) {
                getPresenter().subscribePay(map);
            } else {
                getPresenter().getWalletPay(map);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops PayMessage delivery to a screen that is being torn down.
        // payAPI is released only if a payment flow was started.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (payAPI != null) {
            payAPI.release();
        }
    }

    @Override
    public void resultCrateOrder(PayBean2 payBean) {

    }

    @Override
    public void resultCrateOrder2(PayBean payBean, int pay_type) {

    }

    @Override
    public void resultPay(PayBean payBean, int pay_type) {

    }


    @Override
    public void walletResultPay(PayBean payBean) {
        // Stored before dispatch so that startResultActivity can forward it, whichever route
        // completes.
        outTradeNo = payBean.payNo;
        try {
            // Order matters here: an appid containing "wx" wins over a body containing "alipay".
            // Only when neither matches, the user chose type 3 and tn is non-null does the UPPAY
            // route run; otherwise nothing further happens.
            if (payBean.appid != null && payBean.appid.contains("wx")) {
                getPresenter().onWeChatPay(payBean, getActivity());
                return;
            }
            if (payBean.body != null && payBean.body.contains("alipay")) {
                getPresenter().onAliPay(payBean.body, getActivity());
                return;
            }
            if (mPayType == 3 && payBean.tn != null) {
                unionPayPay(payBean.tn);
            }
        } catch (NullPointerException e) {
            Log.e("exception", "数据返回异常");
        }
    }

    @Subscriber()
    public void onPayResult(PayMessage<String> msg) {
        // Only the keys paySuccess and payError react. Any other key, including the payH5Success
        // that startResultActivity posts, falls to the empty default.
        switch (msg.key) {
            case "paySuccess":
                startResultActivity();
                break;
            case "payError":
                ToastUtils.show("支付失败");
                break;
            default:
        }
    }

    private void unionPayPay(String tn) {
        UPPayInfo upPayInfo = new UPPayInfo();
        upPayInfo.tn = tn;
        paySdk(upPayInfo, PAY_TYPE.UPPAY);
    }

    public void paySdk(PayInfo payInfo, PAY_TYPE payType) {
        // The SDK is bound to the current top activity from ActivityUtils, not necessarily this
        // one. Only an UPPAY completion advances to the result screen; failure and cancel just
        // show a toast and leave the user here to retry.
        payAPI = PayAPI.get(ActivityUtils.getTopActivity(), payType).pay(payInfo, new PayCallback() {
            @Override
            public void onComplete(PAY_TYPE payType, String data) {
                if (payType == PAY_TYPE.UPPAY) {
                    startResultActivity();
                }
            }

            @Override
            public void onFail(PAY_TYPE payType, String msg) {
                ToastUtils.show("支付失败");
            }

            @Override
            public void onCancel(PAY_TYPE payType) {
                ToastUtils.show("取消支付");
            }
        });
    }

    private void startResultActivity() {
        // Success is broadcast before navigating. finish then removes this screen so that back
        // does not return to payment, and isSubscribe picks the next screen.
        EventBus.getDefault().post(new PayMessage("payH5Success", "支付成功"));
        if (isSubscribe) {
            startActivity(new Intent(this, OpenSubscribeActivity.class).putExtra("outTradeNo", outTradeNo));
        } else {
            startActivity(new Intent(this, OpenWalletPayResultActivity.class));
        }
        finish();
    }

}
