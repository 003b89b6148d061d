/*
 * Shows the payment screen for an order and carries out payment from the account balance or by
 * bank card. initData takes either a one-order bean or a ZjPayBean from the intent, shows the
 * price, then asks the server for the usable balance and the order notice, while onResume
 * refreshes the password-free state each time the screen returns. The submit click branches on
 * mPayType: card payment loads the bound cards, and balance payment opens password entry or calls
 * the presenter, whose resultPayZj and resultPayZjError callbacks route onward. The ZjPayBean is
 * also cached on disk so that onPayResult can restart this screen with it.
 */
package com.brimetro.newmusicTrend.ui.other.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.mvp.BaseMVPActivity;
import com.brimetro.newmusicTrend.bean.OneOrderPostBean;
import com.brimetro.newmusicTrend.bean.ZhongJinOrderBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.dialog.ChoosePayDialog;
import com.brimetro.newmusicTrend.ui.dialog.OrderOvertimeDialog;
import com.brimetro.newmusicTrend.ui.dialog.WaitDialog;
import com.brimetro.newmusicTrend.ui.home.activity.BindCardActivity;
import com.brimetro.newmusicTrend.ui.home.activity.InputPwdActivity;
import com.brimetro.newmusicTrend.ui.home.activity.WithdrawalDxActivity;
import com.brimetro.newmusicTrend.ui.home.bean.MarCiccList;
import com.brimetro.newmusicTrend.ui.nftcd.bean.ZjPayBean;
import com.brimetro.newmusicTrend.ui.other.presenter.ZjOrderPayPresenter;
import com.brimetro.newmusicTrend.ui.other.view.ZjOrderPayView;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.ChoosePayBankListActivity;
import com.brimetro.newmusicTrend.ui.user.activity.MyWalletSettingActivity;
import com.brimetro.pay.PayMessage;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ZjOrderPayActivity extends BaseMVPActivity<ZjOrderPayPresenter, ZjOrderPayView> implements ZjOrderPayView {

    private TextView orderPayPriceTV,tvYe,ivYe,tvNoPwd,tv_one_order;
    private TextView tv_order_notice;
    /**
     * Filled only when isOneOrder is false; each reader of it is reached only in that mode,
     * because card pay cannot be picked in one-order mode and balance pay there goes straight to
     * InputPwdActivity.
     */
    ZjPayBean zjPayBean = null;
    private OneOrderPostBean oneOrderPostBean = null;
    /**
     * -1 未选择、3 银联快捷、4 余额
     */
    private int mPayType = -1;
    private ImageView iv_choose1,iv_choose2;
    private LinearLayout liner_choose1;
    private String mTitle = "";
    /**
     * Price as text, shown in orderPayPriceTV and parsed with Float.valueOf to compare against the
     * balance.
     */
    private String mAllMoney = "0.0";
    /**
     * 0 未设置密码
     */
    private int paymentPasswordStatus = -1;
    /**
     * 加载框
     */
    private BaseDialog mDialog;

    private OrderOvertimeDialog.Builder builderov;
    /**
     * isFinish is written by resultPayZjError and read when the overtime dialog is confirmed;
     * isOneOrder fixes which order source the whole screen uses.
     */
    private boolean isBox,isFinish,isOneOrder;
    /**
     * Password-free switch from getSecretFree; 1 lets balance payment go straight to getYePayData.
     */
    int status;

    private ChoosePayDialog.Builder choosePaybd;

    @SingleClick
    @Override
    public void onClick(View view) {
        // With no option picked mPayType stays -1, so a toast asks for a choice and nothing is
        // sent.
        if (view.getId() == R.id.orderPaySubmitBTN) {
            if (mPayType == -1) {
                ToastUtils.show("请选择支付方式");
                return;
            }

            // The loading dialog is hidden on any result; on failure nothing else happens. An
            // empty card list opens BindCardActivity, otherwise ChoosePayBankListActivity gets the
            // trade number, price and name; both use request code 100.
            if (mPayType == 3) {
                showDialog();
                AccountServiceRepository.getMarCiccList(ZjOrderPayActivity.this, new DataResult.Result<List<MarCiccList>>() {
                    @Override
                    public void onResult(DataResult<List<MarCiccList>> result) {
                        hideLoading();
                        if (result.getResponseStatus().isSuccess()) {
                            if (result.getResult().size() == 0) {
                                Intent intent = new Intent(ZjOrderPayActivity.this, BindCardActivity.class);
                                startActivityForResult(intent, 100);
                            } else {
                                Intent intent = new Intent(ZjOrderPayActivity.this, ChoosePayBankListActivity.class)
                                        .putExtra("outTradeNo", zjPayBean.outTradeNo)
                                        .putExtra("mAllMoney", zjPayBean.getActualPrice())
                                        .putExtra("mTitle", zjPayBean.nftName);
                                startActivityForResult(intent, 100);
                            }
                        }
                    }
                });
              }
            if (mPayType == 4) {
                // One-order mode hands the bean to the password screen with request code 1012 and
                // never calls the presenter from here.
                if (isOneOrder){
                    startActivityForResult(new Intent(this, InputPwdActivity.class).putExtra("type", 0)
                            .putExtra("oneOrderPostBean", oneOrderPostBean).putExtra("isOneOrder"
                                    , isOneOrder).putExtra("isBox",isBox), 1012);
                }else{
                    // With password-free on, payment starts at once; otherwise the prompt appears
                    // only when no payment password is set (0) and the "bztx" preference is not
                    // true, since SPUtils returns false for a missing key.
                    if (status == 1) {
                        getYePayData();
                    } else {
                        //未设置支付密码时弹框
                        if (paymentPasswordStatus == 0 && !SPUtils.getInstance().getBoolean("bztx")) {
                            ChoosePayDialog();
                        } else {
                            getYePayData();
                        }
                    }
                }

            }
        }else if (view.getId() == R.id.tv_notice) {
            //用户须知
            BrowserActivity.start(this, "https://music.example/purchaseInformation", "用户须知");
        }else if (view.getId() == R.id.liner_choose1) {
            // liner_choose1 is disabled by getQueryAccountBalance when the price exceeds the
            // balance, and a disabled view gets no clicks, so balance pay cannot be picked then.
            mPayType = 4;
            iv_choose1.setImageResource(R.drawable.ic_xz);
            iv_choose2.setImageResource(R.drawable.ic_unchoose);
        }else if (view.getId() == R.id.liner_choose2) {
            // Ignoring this option in one-order mode means mPayType can only become 4 there.
            if (isOneOrder){
                return;
            }
            mPayType = 3;
            iv_choose1.setImageResource(R.drawable.ic_unchoose);
            iv_choose2.setImageResource(R.drawable.ic_xz);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zj_order_pay;
    }

    @Override
    protected ZjOrderPayView getUi() {
        return this;
    }

    @Override
    protected void initView() {
        orderPayPriceTV = findViewById(R.id.orderPayPriceTV);
        tv_order_notice = findViewById(R.id.tv_order_notice);

        iv_choose1 = findViewById(R.id.iv_choose1);
        iv_choose2 = findViewById(R.id.iv_choose2);
        tvYe = findViewById(R.id.tv_y_e);
        tvNoPwd = findViewById(R.id.tv_no_pwd);
        tv_one_order = findViewById(R.id.tv_one_order);
        ivYe = findViewById(R.id.iv_y_e);
        liner_choose1 = findViewById(R.id.liner_choose1);

        // All four ids route to onClick above.
        setOnClickListener(R.id.orderPaySubmitBTN,R.id.tv_notice,R.id.liner_choose1,R.id.liner_choose2);
    }

    @Override
    protected void initData() {
        // Registration lets onPayResult receive PayMessage events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        isOneOrder = getBoolean("isOneOrder",false);
        if (isOneOrder){
            tv_one_order.setVisibility(View.VISIBLE);
            isBox = getBoolean("isBox",false);
            oneOrderPostBean = (OneOrderPostBean) getIntent().getSerializableExtra("oneOrderPostBean");
            mAllMoney = oneOrderPostBean.getActualPrice();
            orderPayPriceTV.setText(mAllMoney);
        }else{
            zjPayBean = (ZjPayBean) getIntent().getSerializableExtra("ZjPayBean");
            mTitle = zjPayBean.nftName;
            mAllMoney = zjPayBean.getActualPrice();
            // Stored on disk so onPayResult can rebuild the screen from it after this instance
            // ends.
            CacheDiskStaticUtils.put("zjPayBean", zjPayBean);
            orderPayPriceTV.setText(mAllMoney);
        }
        // Both requests run asynchronously; the balance check reads mAllMoney, so it must come
        // after the price is set above.
        getQueryAccountBalance();
        getMarketNoticeConfig();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume means that returning from wallet settings, where a password may
        // have been set, refreshes status and paymentPasswordStatus before the next submit.
        getSecretFree();
    }
    @Override
    protected ZjOrderPayPresenter createPresenter() {
        return new ZjOrderPayPresenter();
    }

    /**
     * 获取下单须知
     */
    public void getMarketNoticeConfig() {
        MarketServiceRepository.getMarketNoticeConfig(this, result -> {
            if (result.getResponseStatus().isSuccess() && result.getResult() != null && result.getResult().orderNotice != null) {
                tv_order_notice.setText(result.getResult().orderNotice);
            }
        });
    }

    /**
     * 获取是否开启小额免密
     */
    private void getSecretFree() {
        AccountServiceRepository.getSecretFree(result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                // These two values steer the balance branch of onClick.
                paymentPasswordStatus = result.getResult().paymentPasswordStatus;
                status = result.getResult().status;
                if (status == 0) {
                    tvNoPwd.setText("小额免密未开启");
                    //没开
                } else {//开
                    tvNoPwd.setText("小额免密已开启");
                }
                // The label is shown only when systemStatus is 1 and hidden for any other value.
                if (result.getResult().systemStatus == 1) {
                    tvNoPwd.setVisibility(View.VISIBLE);
                    //开
                } else {//没开
                    tvNoPwd.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 查询交易账户可用余额
     */
    public void getQueryAccountBalance() {
        MarketServiceRepository.getQueryAccountBalance(this, result -> {
            if (result.getResponseStatus().isSuccess()) {
                DecimalFormat decimalFormata = new DecimalFormat("0.##");
                // usableAmount is divided by 100 as a float; for example 5000 gives 50.0, shown
                // through "0.##" as ￥50, and 12345 gives ￥123.45.
                Float num = (float) result.getResult().usableAmount / 100;
                // For example a price of "99.9" against 50.0 greys the balance text and icon and
                // disables the balance option; the amount is still shown below.
                if (Float.valueOf(mAllMoney) > num) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_balance_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    int color = getResources().getColor(R.color.share_text_hint2);
                    tvYe.setTextColor(color);
                    ivYe.setTextColor(color);
                    ivYe.setCompoundDrawables(drawable, null, null, null);
                    liner_choose1.setEnabled(false);
                }
                tvYe.setText("￥"+decimalFormata.format(num));
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    public void getYePayData() {
        // Only the balance branch reaches here, so payType is the current mPayType together with
        // the trade number and platform 1.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", zjPayBean.outTradeNo);
        map.put("payType", mPayType);
        map.put("platform", 1);
        // The presenter answers through resultPayZj on success or resultPayZjError on failure.
        getPresenter().marketCreatePay(mPayType, map);
    }

    @Override
    public void resultPayZj(ZhongJinOrderBean zhongJinOrderBean, int payType) {
        // Password-free orders go straight to the result screen with request code 1022; otherwise
        // secretType "PWD" opens password entry and "SMS" opens the code screen with request code
        // 100, and any other type does nothing.
        if (zhongJinOrderBean.isFreeSecret()) {
          startActivityForResult(new Intent(getActivity(), ZjPayResultActivity.class)
                    .putExtra("orderNo", zhongJinOrderBean.getOrderNo()),1022);
        } else {
            if (zhongJinOrderBean.getSecretType().equals("PWD")) {
                startActivity(new Intent(this, InputPwdActivity.class).putExtra("type", 0)
                        .putExtra("orderNo", zhongJinOrderBean.getOrderNo()));
            } else if (zhongJinOrderBean.getSecretType().equals("SMS")) {
                ToastUtils.show("验证码已发送");
                Intent intent = new Intent(this, WithdrawalDxActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("orderNo", zhongJinOrderBean.getOrderNo());
                intent.putExtra("mAllMoney", mAllMoney);
                intent.putExtra("mTitle", mTitle);
                intent.putExtra("outTradeNo", zjPayBean.outTradeNo);
                startActivityForResult(intent, 100);
            }
        }

    }

    @Override
    public void resultPayZjError(String msg, int payType) {
        // With code 6118, confirming the dialog closes this screen; with any other code,
        // confirming leaves it open.
        if (payType == 6118) {
            isFinish = true;
            showOrderOvertimeDialog(msg);
        } else {
            isFinish = false;
            showOrderOvertimeDialog(msg);
        }
    }

    @Subscriber
    public void onPayResult(PayMessage<String> message) {
        // Any PayMessage restarts this screen from the cached bean and closes the current
        // instance, so balance and password-free state are loaded again.
        ZjPayBean zjPayBean1 = (ZjPayBean) CacheDiskStaticUtils.getSerializable("zjPayBean", ZjPayBean.class);
        startActivity(new Intent(this, ZjOrderPayActivity.class)
                .putExtra("ZjPayBean", zjPayBean1));
        finish();
    }

    private void showOrderOvertimeDialog(String msg) {
        // The builder is made on the first call only, and its text is set to the latest message on
        // every call. isFinish is read when confirm is clicked, so its latest value applies.
        if (builderov == null) {
            builderov = new OrderOvertimeDialog.Builder(this).setContentText(msg).setListener(new OrderOvertimeDialog.OnListener() {
                @Override
                public void onOneConfirm(BaseDialog dialog) {
                    if (isFinish) {
                        finish();
                    }
                }
            });
        }
        builderov.setContentText(msg);
        builderov.show();
    }

    /**
     * Built once and reused; onDx goes on with balance payment without setting a password, while
     * onConfirm opens wallet settings, after which onResume refreshes the state.
     */
    private void ChoosePayDialog() {
        if (choosePaybd == null) {
            choosePaybd = new ChoosePayDialog.Builder(this).setListener(new ChoosePayDialog.OnListener() {
                @Override
                public void onDx(BaseDialog dialog) {
                    getYePayData();
                }

                @Override
                public void onConfirm(BaseDialog dialog) {
                    startActivity(new Intent(ZjOrderPayActivity.this, MyWalletSettingActivity.class));
                }

            });
        }
        choosePaybd.show();
    }
    /**
     *加载中
     */
    @Override
    public void showDialog() {
        // Without a context no dialog can be built, so the call is skipped.
        if (getContext() == null) {
            return;
        }

        // One WaitDialog is kept and reused; the isShowing check stops a second show while it is
        // already up.
        if (mDialog == null) {
            mDialog = new WaitDialog.Builder(getContext())
                    .create();
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     *隐藏加载中
     */
    @Override
    public void hideLoading() {
        // Relies on showDialog having created mDialog first; the card path is the caller here and
        // always calls showDialog before it.
        mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super ends event delivery to this instance before it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests resultCode rather than requestCode, so any screen started from here that
        // returns 1012 closes this one too.
        if (resultCode == 1012) {
            finish();
        }
    }
}
