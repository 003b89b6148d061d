/*
 * Shows an order's amount, order number and payment deadline, lets the user pick a payment method,
 * and starts payment through the presenter. onClick builds a request map from the PayBean2 extra
 * and the chosen mPayType, unless transfer extras are present, in which case it places a transfer
 * order instead. The presenter answers through resultPay or resultCrateOrder2, which hand off to
 * the UPPay flow via PayAPI, to CPCNPay, or to the password or SMS screens for balance payments.
 * Outcomes come back through EventBus PayMessage events, PayAPI callbacks, or the delayed status
 * query run in onResume, and most of them open PayResultActivity. Values loaded at start
 * (mPayType, status, paymentPasswordStatus) are shared fields that onClick reads later.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.cpcn.cpcn_pay_sdk.ZhifubaoCallback;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.CdNfrEnablePayWayBean;
import com.brimetro.newmusicTrend.bean.PayResult;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.dialog.BrowserDialog;
import com.brimetro.newmusicTrend.ui.dialog.ChoosePayDialog;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InputPwdActivity;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalDxActivity;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.home.fragment.NewUserLoginFragment;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean;
import com.brimetro.newmusicTrend.ui.nftcd.bean.PayBean2;
import com.brimetro.newmusicTrend.ui.other.presenter.OrderPayPresenter;
import com.brimetro.newmusicTrend.ui.other.view.OrderPayView;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletSettingActivity;
import com.brimetro.newmusicTrend.utils.CommonUtils;
import com.brimetro.newmusicTrend.utils.HandlerUtils;
import com.brimetro.newmusicTrend.widget.upmp.PAY_TYPE;
import com.brimetro.newmusicTrend.widget.upmp.PayAPI;
import com.brimetro.newmusicTrend.widget.upmp.PayCallback;
import com.brimetro.newmusicTrend.widget.upmp.PayInfo;
import com.brimetro.newmusicTrend.widget.upmp.UPPayInfo;
import com.brimetro.pay.PayMessage;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单详情 支付
 */
public class OrderPayActivity extends BaseMVPActivity<OrderPayPresenter, OrderPayView> implements OrderPayView {
    private TextView orderPayPriceTV;
    private TextView orderPayNumTV;
    private TextView tv_y_e;
    private TextView tv_no_pwd;
    private Button orderPaySubmitBTN;
    private RadioButton orderPayAliIconIV;
    private RadioButton orderPayCbIconIV;
    private RadioButton order_balance;
    private LinearLayout liner_cb;
    private RelativeLayout relative_balance;
    private RadioButton orderPayWeChatIconIV;
    private RadioButton orderYsfIconIV;
    private TextView tv_y_e2;
    private TextView tv_djs;
    private TextView tv_cb;


    /**
     * Supplies notifyUrl, orderType, outTradeNo and amount for the pay request and the status
     * query. The transfer launch overload never puts it, so it stays null on that path.
     */
    private PayBean2 payBean2 = null;

    /**
     * Stays -1 until a radio button is checked, and onClick refuses to pay while it is -1. onClick
     * also treats 0 like 2, although the radio listener never sets 0.
     */
    private int mPayType = -1;
    // 支付方式 -1-未选择，1-微信，2-支付宝，3-cb，4-余额，5-云闪付
    private String mTitle = "";
    private String mMoney = "0.0";
    /**
     * Set from the same MONEY extra as mMoney. getQueryAccountBalance parses it as a number, and
     * the value is forwarded to the result and SMS screens.
     */
    private String mAllMoney = "0.0";
    private String mCdNftId;
    /**
     * Absolute deadline in epoch milliseconds. 0 means no countdown is shown.
     */
    private long closeTime;
    private DetailsListBean.ListBean mListBean;
    private PayAPI payAPI;
    private int mCount;
    private static final String TITLE = "title";
    private static final String MONEY = "money";
    private static final String COUNT = "count";
    private static final String CD_NFT_ID = "cdNftId";
    private static final String LIST_BEAN = "listBean";
    /**
     * Only forwarded to PayResultActivity.
     */
    private boolean isBox;

    private static final String CAST_IDS = "castIds";
    private static final String TO_ADDRESS = "toAddress";

    /**
     * When either one is non-empty, the activity is in transfer mode: onClick calls
     * crateOrderTransfer, and onPayResult shows a toast instead of the result screen.
     */
    String castIds, toAddress;

    /**
     * Purchase launch without a goodsType extra. cdNftId goes through String.valueOf(Object), so a
     * null id arrives as the text "null".
     */
    public static void launch(Activity activity, String title, String money, String cdNftId, int count, PayBean2 payBean2, long closeTime, boolean isBox) {
        Intent lIntent = new Intent(activity, OrderPayActivity.class);
        lIntent.putExtra(TITLE, title);
        lIntent.putExtra(MONEY, money);
        lIntent.putExtra(CD_NFT_ID, String.valueOf(cdNftId));
        lIntent.putExtra(COUNT, count);
        lIntent.putExtra("closeTime", closeTime);
        lIntent.putExtra("payBean2", payBean2);
        lIntent.putExtra("isBox", isBox);
        activity.startActivity(lIntent);
    }

    public static final String GOODS_TYPE = "goodsType";
    /**
     * Read in initData and only passed on to PayResultActivity.
     */
    private int goodsType;

    /**
     * Same as the overload above, plus goodsType for the result screen.
     */
    public static void launch(Activity activity, String title, String money, String cdNftId, int count, PayBean2 payBean2, long closeTime, boolean isBox, int goodsType) {
        Intent lIntent = new Intent(activity, OrderPayActivity.class);
        lIntent.putExtra(TITLE, title);
        lIntent.putExtra(MONEY, money);
        lIntent.putExtra(CD_NFT_ID, String.valueOf(cdNftId));
        lIntent.putExtra(COUNT, count);
        lIntent.putExtra("closeTime", closeTime);
        lIntent.putExtra("payBean2", payBean2);
        lIntent.putExtra("isBox", isBox);
        lIntent.putExtra(GOODS_TYPE, goodsType);
        activity.startActivity(lIntent);
    }

    /**
     * Transfer launch. It puts no title, closeTime or payBean2, so initData reads closeTime as 0
     * and hides the countdown.
     */
    public static void launch(Activity activity, String money, String castIds, String toAddress, String nftId) {
        Intent lIntent = new Intent(activity, OrderPayActivity.class);
        lIntent.putExtra(CAST_IDS, castIds);
        lIntent.putExtra(TO_ADDRESS, toAddress);
        lIntent.putExtra(MONEY, money);
        lIntent.putExtra(CD_NFT_ID, String.valueOf(nftId));
        activity.startActivity(lIntent);
    }


    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter();
    }

    @Override
    protected void initView() {
        // Read before any network call so that every later result-screen launch can forward it.
        isBox = getBoolean("isBox");
        tv_y_e = findViewById(R.id.tv_y_e);
        tv_y_e2 = findViewById(R.id.tv_y_e);
        tv_no_pwd = findViewById(R.id.tv_no_pwd);
        orderPaySubmitBTN = findViewById(R.id.orderPaySubmitBTN);
        orderPayPriceTV = findViewById(R.id.orderPayPriceTV);
        orderPayNumTV = findViewById(R.id.orderPayNumTV);
        orderPayAliIconIV = findViewById(R.id.orderPayAliIconIV);
        orderPayCbIconIV = findViewById(R.id.orderPayCbIconIV);
        order_balance = findViewById(R.id.order_balance);
        orderPayWeChatIconIV = findViewById(R.id.orderPayWeChatIconIV);
        orderYsfIconIV = findViewById(R.id.orderYsfIconIV);
        liner_cb = findViewById(R.id.liner_cb);
        relative_balance = findViewById(R.id.relative_balance);
        tv_djs = findViewById(R.id.tv_djs);
        tv_cb = findViewById(R.id.tv_cb);
        RadioGroup orderPayTypeLL = findViewById(R.id.orderPayTypeLL);
        // Maps the checked button id to mPayType. Any id other than the four listed, including the
        // WeChat button, falls through to 1.
        orderPayTypeLL.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.orderPayAliIconIV == i) {
                    mPayType = 2;
                } else if (R.id.orderYsfIconIV == i) {
                    mPayType = 5;
                } else if (R.id.order_balance == i) {
                    mPayType = 4;
                } else if (R.id.orderPayCbIconIV == i) {
                    mPayType = 3;
                } else {
                    mPayType = 1;
                }
            }
        });

        setOnClickListener(orderPaySubmitBTN);
    }

    @Override
    protected void initData() {
        // Runs after initView, because it writes into the views that initView looked up.
        goodsType = getInt(GOODS_TYPE);
        // Must be paired with the unregister in onDestroy, or the subscriber would outlive the
        // activity.
        EventBus.getDefault().register(this);
        mTitle = getIntent().getStringExtra(TITLE);
        mAllMoney = mMoney = getIntent().getStringExtra(MONEY);
        mCdNftId = getIntent().getStringExtra(CD_NFT_ID);
        closeTime = getIntent().getLongExtra("closeTime", 0);
        mCount = getIntent().getIntExtra(COUNT, 0);
        mListBean = (DetailsListBean.ListBean) getIntent().getSerializableExtra(LIST_BEAN);
        castIds = getIntent().getStringExtra(CAST_IDS);
        toAddress = getIntent().getStringExtra(TO_ADDRESS);

        payBean2 = (PayBean2) getIntent().getSerializableExtra("payBean2");

        orderPayPriceTV.setText(mMoney);
        // Example: a closeTime 10 minutes ahead starts a timer of about 600000 ms. A deadline
        // already past gives a non-positive duration, and CountDownTimer then calls onFinish
        // straight away.
        if (closeTime == 0) {
            tv_djs.setVisibility(View.INVISIBLE);
        } else {
            // The countdown runs until closeTime; its onFinish switches the button to the
            // return-to-list text.
            closeTime(closeTime - System.currentTimeMillis());
        }
        orderPayNumTV.setText("订单号：" + mCdNftId);

        // These three requests run concurrently. Only cdNftEnablePayWay shows the loading dialog,
        // while both it and getSecretFree hide it.
        cdNftEnablePayWay();
        getQueryAccountBalance();

        getSecretFree();
    }

    public CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that onTick and onFinish stop writing to views after destroy,
        // and payAPI is released after any UPPay flow.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (payAPI != null) {
            payAPI.release();
        }
        super.onDestroy();
    }

    @Override
    public void resultCrateOrder(PayBean2 payBean) {
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == orderPaySubmitBTN) {
            // This relies on the exact text that the countdown's onFinish sets. Once the order has
            // expired, the button leaves for the order list instead of paying.
            if (orderPaySubmitBTN.getText().toString().equals("返回订单列表")) {
                HomeActivity.start(Utils.getApp(), NewUserLoginFragment.class);
                startActivity(new Intent(getActivity(), OrderActivity.class));
                finish();
                return;
            } else {
                if (mPayType == -1) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
            }
            // 传 castIds
            if (!TextUtils.isEmpty(castIds) || !TextUtils.isEmpty(toAddress)) {
                getPresenter().crateOrderTransfer(mPayType, castIds, toAddress, mCdNftId);
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("account", Session.tryToGetAccount());
            // Only type 3 gets the other appId and platform 2. Every other type uses the Android
            // pair with platform 1.
            if (mPayType == 3) {
                params.put("appId", "IOS_CY");
            } else {
                params.put("appId", "ANDROID_CY");
            }

            params.put("notifyUrl", payBean2.getNotifyUrl());
            params.put("orderType", payBean2.getOrderType());
            params.put("outTradeNo", payBean2.getOutTradeNo());

            if (mPayType == 3) {
                params.put("platform", 2);
            } else {
                params.put("platform", 1);
            }
            params.put("totalAmount", payBean2.getAmount());

            // Each type sends a fixed channelTag string as written. Type 4 is handled on the spot
            // and returns, so the shared createPay call at the end never fires twice.
            if (mPayType == 1) {
                params.put("channelTag", "C021");
            } else if (mPayType == 0 || mPayType == 2) {
                params.put("channelTag", "C023");
            } else if (mPayType == 3) {
                params.put("channelTag", "C001");
            } else if (mPayType == 5) {
                params.put("channelTag", "C015");
            } else if (mPayType == 4) {
                params.put("channelTag", "C016");
                // Example: with status 1, the balance payment goes straight to createPay. With
                // status 0, paymentPasswordStatus 0 and the "bztx" preference false, the choice
                // dialog appears. paymentPasswordStatus starts at -1, so a click before
                // getSecretFree answers also pays directly.
                if (status == 1) {
                    getPresenter().createPay(mPayType, params);
                } else {
                    if (paymentPasswordStatus == 0 && !SPUtils.getInstance().getBoolean("bztx")) {
                        ChoosePayDialog(params);
                    } else {
                        getPresenter().createPay(mPayType, params);
                    }
                }
                return;
            }
            getPresenter().createPay(mPayType, params);

        }
    }

    /**
     * Picks the flow from the response body rather than from payType. An appid containing "wx" is
     * checked first, then a resultUrl containing "alipay". Anything else only shows a retry toast.
     */
    @Override
    public void resultCrateOrder2(PayBean payBean, int payType) {
        if (payBean.appid != null && payBean.appid.contains("wx")) {
            getPresenter().onWeChatPay(payBean, getActivity());
            return;
        }
        if (payBean.resultUrl != null && payBean.resultUrl.contains("alipay")) {
            getPresenter().onAliPay(payBean.resultUrl, getActivity());
            return;
        }
        ToastUtils.show("支付信息获取失败，请重试");

    }

    /**
     * Dispatches on the payType the presenter echoes back. Type 5 starts UPPay with the tn, type 4
     * continues the balance flow, and type 3 is treated as already paid. Other types start CPCNPay
     * and rely on runnableStatus for their outcome.
     */
    @Override
    public void resultPay(PayBean payBean, int payType) {
        if (payType == 5) {
            unionPayPay(payBean.getTn());
        } else if (payType == 4) {
            // With freeSecret set, no further check is needed, so the result screen opens with
            // status "0" and this screen closes.
            if (payBean.freeSecret) {//PWD,SMS
                PayResultActivity.launch(getActivity(), "", "0", "", false, false, goodsType);
                finish();
            } else if (payBean.secretType.equals("PWD")) {
                Intent intent = new Intent(OrderPayActivity.this, InputPwdActivity.class).putExtra("type", 0);
                intent.putExtra("orderNo", payBean.getOrderNo());
                intent.putExtra("balance", true);
                startActivityForResult(intent, 100);
            } else if (payBean.secretType.equals("SMS")) {
                ToastUtils.show("验证码已发送");
                Intent intent = new Intent(OrderPayActivity.this, WithdrawalDxActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("orderNo", payBean.getOrderNo());
                intent.putExtra("mAllMoney", mAllMoney);
                intent.putExtra("mTitle", mTitle);
                intent.putExtra("outTradeNo", payBean2.getOutTradeNo()).putExtra("balance", true);

                startActivityForResult(intent, 100);
            }
        } else if (payType == 3) {
            PayResultActivity.launch(getActivity(), mTitle, "0", mAllMoney, false, isBox, goodsType);
            // The first argument is 1 only when mPayType is 1 and 2 otherwise. The record is
            // serialized to JSON and stored by BrowserDialog.
            payResult = new PayResult(mPayType == 1 ? 1 : 2, 1, payBean2.getOutTradeNo(), "下单成功");
            BrowserDialog.playResultSave(JSON.toJSONString(payResult));
        } else {
            if (payType == 1) {
                // This flag is set before leaving for the external payment app, so that
                // runnableStatus queries the order status when the user comes back.
                SPUtils.getInstance().put("is_zhongjin_wx_ali_pay", true);
                Bundle info = null;
                try {
                    // WX_APPID is read from the application's manifest meta-data.
                    info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                CPCNPay.weixinPay(this, String.valueOf(info.get("WX_APPID")), payBean.getTn());
            }
            if (payType == 0 || payType == 2) {
                SPUtils.getInstance().put("is_zhongjin_wx_ali_pay", true);
                // The callback ignores its result. The outcome is taken from the order-status
                // query in runnableStatus instead. A false return means the payment could not be
                // launched.
                boolean call = CPCNPay.zhifubaoPay(this, payBean.getTn(), new ZhifubaoCallback() {
                    @Override
                    public void onResult(com.cpcn.cpcn_pay_sdk.PayResult payResult) {
                    }
                });
                if (!call) {
                    //调用支付宝支付失败
                    ToastUtils.showShort("调用支付宝支付失败");
                }
            }
        }

    }

    @Override
    public void walletResultPay(PayBean payBean) {
    }

    /**
     * Receives PayMessage events posted on the default EventBus. Only the "payError" and
     * "paySuccess" keys are handled, and any other key is ignored.
     */
    @Subscriber
    public void onPayResult(PayMessage<String> payMessage) {
        String mkey = payMessage.key;
        switch (mkey) {
            case "payError":
                // In purchase mode, a failure opens the result screen with status "1" and saves a
                // failure record. In transfer mode, only the message text is shown.
                if (TextUtils.isEmpty(castIds) && TextUtils.isEmpty(toAddress)) {
                    PayResultActivity.launch(getActivity(), mTitle, "1", mAllMoney, false, isBox, goodsType);
                    payResult = new PayResult(1, 0, "", "下单失败");
                    BrowserDialog.playResultSave(JSON.toJSONString(payResult));
                } else {
                    ToastUtils.show(payMessage.getValue());
                }
                break;
            case "paySuccess":
                if (TextUtils.isEmpty(castIds) && TextUtils.isEmpty(toAddress)) {
                    PayResultActivity.launch(getActivity(), mTitle, "0", mAllMoney, false, isBox, goodsType);
                    payResult = new PayResult(mPayType == 1 ? 1 : 2, 1, payBean2.getOutTradeNo(), "下单成功");
                    BrowserDialog.playResultSave(JSON.toJSONString(payResult));
                } else {
                    ToastUtils.show(payMessage.getValue());
                    finish();
                    // After a successful transfer, the tagged event tells subscribers to refresh
                    // the user's music list.
                    EventBus.getDefault().post(new BaseResponseBean(), "updateAllUserMusicList");
                }
                break;
            default:
                break;
        }
    }

    PayResult payResult;

    /**
     * 查询支持的支付方式
     */
    public void cdNftEnablePayWay() {
        showDialog();
        // Joins every payType into one string, so [1, 4] becomes "1,4,". Each button is then shown
        // or hidden by a substring test on that string. A failed call or an empty list leaves
        // visibility as the layout sets it.
        NFTServiceRepository.cdNftEnablePayWay(mCdNftId, new DataResult.Result<List<CdNfrEnablePayWayBean>>() {
            @Override
            public void onResult(DataResult<List<CdNfrEnablePayWayBean>> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    if (result.getResult().size() != 0) {
                        String type = "";
                        for (int index = 0; index < result.getResult().size(); index++) {
                            type = type + result.getResult().get(index).getPayType() + ",";
                        }
                        if (type.contains("1")) {
                            orderPayWeChatIconIV.setVisibility(View.VISIBLE);
                        } else {
                            orderPayWeChatIconIV.setVisibility(View.GONE);
                        }

                        if (type.contains("5")) {
                            orderYsfIconIV.setVisibility(View.VISIBLE);
                        } else {
                            orderYsfIconIV.setVisibility(View.GONE);
                        }

                        if (type.contains("2")) {
                            orderPayAliIconIV.setVisibility(View.VISIBLE);
                        } else {
                            orderPayAliIconIV.setVisibility(View.GONE);
                        }

                        // Type 3 also toggles its balance row, and type 4 does the same with its
                        // row below.
                        if (type.contains("3")) {
                            orderPayCbIconIV.setVisibility(View.VISIBLE);
                            liner_cb.setVisibility(View.VISIBLE);
                        } else {
                            orderPayCbIconIV.setVisibility(View.GONE);
                            liner_cb.setVisibility(View.GONE);
                        }

                        if (type.contains("4")) {
                            order_balance.setVisibility(View.VISIBLE);
                            relative_balance.setVisibility(View.VISIBLE);
                        } else {
                            order_balance.setVisibility(View.GONE);
                            relative_balance.setVisibility(View.GONE);
                        }
                    }

                }
            }
        });
    }

    public void getQueryAccountBalance() {
        // usableAmount is divided by 100 and formatted with "0.##". For example, 12345 shows
        // "￥123.45" and 5000 shows "￥50". mAllMoney must parse as a number for the comparison.
        MarketServiceRepository.getQueryAccountBalance(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                tv_cb.setText(result.getResult().cb);

                DecimalFormat df = new DecimalFormat("0.##");
                float data = result.getResult().usableAmount / (float) 100;
                // When the order costs more than the usable balance, the balance row is greyed out
                // and its radio button disabled, so type 4 cannot be chosen.
                if (Float.valueOf(mAllMoney) > data) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_balance_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    int Color = getResources().getColor(R.color.share_text_hint2);
                    tv_y_e.setTextColor(Color);
                    tv_y_e2.setTextColor(Color);
                    tv_y_e2.setCompoundDrawables(drawable, null, null, null);
                    order_balance.setEnabled(false);
                }
                tv_y_e.setText("￥" + df.format(data));
            }
        });
    }

    /**
     * Loaded by getSecretFree. 0 shows the "not enabled" text, and any other value the "enabled"
     * one. onClick lets a balance payment skip the dialog only when this is 1.
     */
    private int status;

    /**
     * Stays -1 until getSecretFree succeeds. Only 0 can trigger the choice dialog in onClick.
     */
    private int paymentPasswordStatus = -1;

    private void getSecretFree() {
        // Also hides the loading dialog opened by cdNftEnablePayWay. The label appears only when
        // systemStatus is 1.
        AccountServiceRepository.getSecretFree(result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {

                paymentPasswordStatus = result.getResult().paymentPasswordStatus;


                status = result.getResult().status;
                if (status == 0) {
                    tv_no_pwd.setText("小额免密未开启");
                } else {
                    tv_no_pwd.setText("小额免密已开启");
                }
                if (result.getResult().systemStatus == 1) {
                    tv_no_pwd.setVisibility(View.VISIBLE);
                } else {
                    tv_no_pwd.setVisibility(View.GONE);
                }
            }
        });
    }

    private ChoosePayDialog.Builder choosePaybd;

    /**
     * The builder is created on the first call and reused after that. Confirm opens wallet
     * settings without paying, and the other action pays with the balance anyway.
     */
    private void ChoosePayDialog(Map<String, Object> params) {
        if (choosePaybd == null) {
            choosePaybd = new ChoosePayDialog.Builder(this)
                    .setListener(new ChoosePayDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            startActivity(new Intent(OrderPayActivity.this, MyWalletSettingActivity.class));
                        }

                        @Override
                        public void onDx(BaseDialog dialog) {
                            getPresenter().createPay(mPayType, params);
                        }
                    });
        }
        choosePaybd.show();
    }

    /**
     * Wraps the tn from resultPay in a UPPayInfo for the UPPAY channel.
     */
    private void unionPayPay(String tn) {
        UPPayInfo payInfo = new UPPayInfo();
        payInfo.tn = tn;
        paySdk(payInfo, PAY_TYPE.UPPAY);
    }

    public void paySdk(PayInfo payInfo, PAY_TYPE type) {
        // Uses the current top activity as host and keeps the returned PayAPI, so that onDestroy
        // can release it. onComplete acts only for UPPAY results.
        payAPI = PayAPI.get(ActivityUtils.getTopActivity(), type).pay(payInfo, new PayCallback() {
            @Override
            public void onComplete(PAY_TYPE payType, String response) {
                if (payType == PAY_TYPE.UPPAY) {
                    PayResultActivity.launch(getActivity(), mTitle, "0", mAllMoney, false, isBox, goodsType);
                    payResult = new PayResult(mPayType == 1 ? 1 : 2, 1, payBean2.getOutTradeNo(), "下单成功");
                    BrowserDialog.playResultSave(JSON.toJSONString(payResult));
                }
            }

            @Override
            public void onFail(PAY_TYPE type, String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onCancel(PAY_TYPE type) {
                ToastUtils.show("取消支付");

            }
        });
    }

    public void closeTime(long timeStamp) {
        // Ticks once per second. Each tick rewrites the button text, so it reads "确认支付" until
        // onFinish replaces it with the text that onClick checks for.
        countDownTimer = new CountDownTimer(timeStamp, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String s = CommonUtils.formatCountDown(millisUntilFinished);
                // 转换日：小时：分钟：秒
                tv_djs.setText("付款倒计时 " + s);
                orderPaySubmitBTN.setText("确认支付");
            }

            @Override
            public void onFinish() {
                //设置结束按钮
                orderPaySubmitBTN.setText("返回订单列表");
                tv_djs.setText("订单已超时");
                tv_djs.setTextColor(Color.parseColor("#DD4948"));

            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1011 is the only result code acted on. Any other result from the PWD or SMS screen keeps
        // this screen open.
        if (resultCode == 1011) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected OrderPayView getUi() {
        return this;
    }

    /**
     * Does nothing unless a CPCNPay flow has set the flag. The flag is cleared before the query,
     * so later resumes do not query again. A status of 1 or 3 counts as paid ("0"), and any other
     * value opens the screen with "1". A failed query opens "1" and saves a failure record.
     */
    Runnable runnableStatus = new Runnable() {
        @Override
        public void run() {
            if (SPUtils.getInstance().getBoolean("is_zhongjin_wx_ali_pay")) {
                showDialog();
                SPUtils.getInstance().put("is_zhongjin_wx_ali_pay", false);
                AccountServiceRepository.getQueryOrderStatus(payBean2.getOutTradeNo(), 1, result -> {
                    hideLoading();
                    if (result.getResponseStatus().isSuccess()) {
                        if (result.getResult().getStatus() != 1 && result.getResult().getStatus() != 3) {
                            PayResultActivity.launch(getActivity(), mTitle, "1", mAllMoney, false, isBox, goodsType);
                        } else {
                            PayResultActivity.launch(getActivity(), mTitle, "0", mAllMoney, false, isBox, goodsType);
                        }
                        payResult = new PayResult(mPayType == 1 ? 1 : 2, 1, payBean2.getOutTradeNo(), "下单成功");
                        BrowserDialog.playResultSave(JSON.toJSONString(payResult));

                    } else {
                        PayResultActivity.launch(getActivity(), mTitle, "1", mAllMoney, false, isBox, goodsType);
                        payResult = new PayResult(1, 0, "", "下单失败");
                        BrowserDialog.playResultSave(JSON.toJSONString(payResult));
                    }
                });
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The short delay runs the status check after the user returns from the payment app.
        HandlerUtils.getInstance().getMainHander().postDelayed(runnableStatus, 100);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the callback stops the pending check if the screen pauses within the delay.
        HandlerUtils.getInstance().getMainHander().removeCallbacks(runnableStatus);
    }
}
