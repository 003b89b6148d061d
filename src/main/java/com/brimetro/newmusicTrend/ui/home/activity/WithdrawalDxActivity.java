/*
 * Shows the screen where the user enters an SMS verification code, and runs one of four flows
 * chosen by the intent's "type" extra. The flows are: 1 withdrawal using the account phone, 2
 * bank-card binding, 3 bank payment, and 4 wallet or balance payment. The tv_code view requests a
 * code for the active flow and starts a 60-second countdown. That countdown runs on a Timer thread
 * and updates the UI through a main-looper Handler. The bt_sure button submits the typed code to
 * the matching endpoint, using state kept in fields (the order number, the binding id, the bank
 * data). Outcomes go back to the caller as result codes 1011, 1012 or 1022, either directly or
 * after a result screen or the order-overtime dialog.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.BindingCardMsgBean;
import com.brimetro.newmusicTrend.bean.PayResult;
import com.brimetro.newmusicTrend.bean.ZhongJinOrderBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.dialog.OrderOvertimeDialog;
import com.brimetro.newmusicTrend.ui.other.activity.PayResultActivity;
import com.brimetro.newmusicTrend.ui.other.activity.ZjPayResultActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 提现 输入短信验证码界面
 */
public class WithdrawalDxActivity extends AppActivity {
    private TitleBar exchangeCodeTB;
    private TextView tv_code, tv_phone;
    private EditText edit_code;
    /**
     * Selects the flow: 1 withdrawal, 2 card binding, 3 bank payment, 4 wallet or balance payment.
     * It is read once from the intent and defaults to 1.
     */
    private int type;
    /**
     * Only consulted when type is 4, where true routes the submit to checkBalancePay and false to
     * getOrderWalltPay.
     */
    private boolean balance;
    /**
     * Bank-reserved phone, masked for display in types 2 and 3 and sent with the binding request
     * in BindCodeMsg.
     */
    private String bankPhone;
    private String bankCode;
    /**
     * Binding record id: taken from the intent in type 2 (default -1), replaced by the id returned
     * from BindCodeMsg, and submitted by getBindCodeMsg.
     */
    private int id;
    /**
     * Built on first use and reused, so every later failure dialog only gets new content text.
     */
    private OrderOvertimeDialog.Builder builderov;
    /**
     * isPay and isFinish are always set as a pair, one true and one false, just before the
     * overtime dialog opens; its confirm button reads them to decide how to close.
     */
    private boolean isPay;
    private boolean isFinish;
    /**
     * Account phone from the session, used for the type 1 and type 4 masking and as the withdrawal
     * mobile.
     */
    private String phone;
    private PayResult payResult;
    /**
     * Order number from the intent, sent to the pay-request endpoints in OrderPay and
     * OrderWalltPay.
     */
    private String outTradeNo;
    /**
     * Starts as an empty string; the three payment submit methods refuse to proceed while it is
     * empty. It is filled from the intent and then overwritten by the pay-request response.
     */
    private String orderNo ="";
    private String mTitle = "";
    private String mAllMoney = "";
    /**
     * sxf and real_money are taken from the intent and only forwarded unchanged to the withdrawal
     * success screen.
     */
    private String sxf = "";
    private String real_money = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_dx;
    }

    @Override
    protected void initView() {
        tv_code = findViewById(R.id.tv_code);
        tv_phone = findViewById(R.id.tv_phone);
        edit_code = findViewById(R.id.edit_code);
        exchangeCodeTB = findViewById(R.id.exchangeCodeTB);
        // The title bar's back view reports result 1022 to the caller before closing, unlike the
        // system back path.
        exchangeCodeTB.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(1022);
                finish();
            }
        });
        // Both clickable views are routed to onClick, which dispatches on the view id and the
        // current type.
        setOnClickListener(R.id.tv_code, R.id.bt_sure);
    }

    /**
     * Card and amount data for the withdrawal, read only by Withdrawal and its success intent.
     */
    private BindingCardMsgBean bindingCardMsgBean = null;

    @Override
    protected void initData() {
        phone = Session.tryToGetUserInfo().getPhone();
        type = getIntent().getIntExtra("type", 1);
        balance = getIntent().getBooleanExtra("balance", false);
        bankPhone = getIntent().getStringExtra("bankphone");
        bankCode = getIntent().getStringExtra("bankCode");
        bindingCardMsgBean = (BindingCardMsgBean) getIntent().getSerializableExtra("bindingCardMsgBean");
        sxf = getIntent().getStringExtra("sxf");
        real_money = getIntent().getStringExtra("real_money");
        // getSwitch must run after the extras above are read, because it depends on type, phone
        // and bankPhone.
        getSwitch();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // This local holds the clicked view's id and shadows the binding-id field of the same name
        // inside this method.
        int id = view.getId();
        // The confirm button submits the entered code through the endpoint that belongs to the
        // active type.
        if (id == R.id.bt_sure) {
            if (type == 1) {//提现平台
                Withdrawal();
            } else if (type == 2) {//绑卡短信验证
                getBindCodeMsg();
            } else if (type == 3){//银行支付
                getOrderPay();
            } else if (type == 4){
                if (balance) {//余额
                    checkBalancePay();
                } else {
                    getOrderWalltPay();
                }
            }
        } else if (id == R.id.tv_code) {
            if (type == 1) {
                getVerificationCode(phone);
            } else if (type == 2){
                BindCodeMsg();//绑卡短信验证
            } else if (type == 3) {
                OrderPay();//银行支付短信获取验证码
            } else if (type == 4) {
                OrderWalltPay();//支付短信验证码
            }
        }
    }

    /**
     * Sets the code length per flow: 4 characters for the codes sent to the account phone (types 1
     * and 4) and 6 for the bank-side codes (types 2 and 3). It also shows a masked phone. Only
     * type 1 sends a request here; types 2 to 4 only start the countdown.
     */
    public void getSwitch() {
        if (type == 1) {//提现平台
            edit_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            getVerificationCode(phone);
            // Masking keeps characters 3–5 and the last four; "13812345678" becomes "123****5678".
            // A phone shorter than 6 characters makes substring throw.
            tv_phone.setText("已向您的绑定手机号" + phone.substring(3, 6) + "****" + phone.substring(phone.length()-4) + "发送短信验证码");
        } else if (type == 2){//绑卡短信验证
            edit_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // The binding id from the intent; -1 when the extra is absent.
            id = getIntent().getIntExtra("id", -1);
            ToastUtils.show("验证码已发送");
            addTimer();
            tv_phone.setText("已向您的绑定手机号" + bankPhone.substring(3, 6) + "****" + bankPhone.substring(bankPhone.length()-4) + "发送短信验证码");
        } else if (type == 3){//银行支付
            // Type 3 takes its order data from the intent; orderNo may later be replaced by
            // OrderPay's response.
            outTradeNo = getIntent().getStringExtra("outTradeNo");
            mAllMoney = getIntent().getStringExtra("mAllMoney");
            mTitle = getIntent().getStringExtra("mTitle");
            orderNo = getIntent().getStringExtra("orderNo");
            edit_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            tv_phone.setText("已向您的绑定手机号" + bankPhone.substring(3, 6) + "****" + bankPhone.substring(bankPhone.length()-4) + "发送短信验证码");
            addTimer();
        } else if (type == 4){
            // Type 4 reads the same order extras as type 3 but limits the code to 4 characters,
            // because it displays the account phone.
            outTradeNo = getIntent().getStringExtra("outTradeNo");
            orderNo = getIntent().getStringExtra("orderNo");
            mTitle = getIntent().getStringExtra("mTitle");
            mAllMoney = getIntent().getStringExtra("mAllMoney");
            edit_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            tv_phone.setText("已向您的绑定手机号" + phone.substring(3, 6) + "****" + phone.substring(phone.length()-4) + "发送短信验证码");
            addTimer();
        }
    }

    /**
     * 绑卡获取短信验证码
     */
    private void BindCodeMsg() {
        // The dialog is hidden in every branch of the callback, so a response always clears the
        // loading state.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("bankCode", bankCode);
        map.put("phone", bankPhone);
        map.put("platform", "1");

        AccountServiceRepository.getAccountAddCard(this, map, (responseBody -> {
            hideDialog();
            if (responseBody.getResponseStatus().isSuccess()) {
                // The new binding id replaces the one from the intent, so getBindCodeMsg submits
                // the latest record.
                id = responseBody.getResult().id;
                ToastUtils.show("验证码已发送");
                addTimer();
            } else {
                // Response code 19000 is not shown as an error; the screen reports 1011 and
                // closes, the same way getBindCodeMsg treats that code as success.
                if ("19000".equals(responseBody.getResponseStatus().getResponseCode())) {
                    setResult(1011);
                    finish();
                } else {
                    ToastUtils.show(responseBody.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        }));
    }

    /**
     * 绑卡提交 短信验证码
     */
    private void getBindCodeMsg() {
        // The binding code must be exactly 6 characters, which matches the input filter set for
        // type 2.
        if (edit_code.getText().toString().length() != 6) {
            ToastUtils.show("请输入六位的验证码");
            return;
        }
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("phoneCode", edit_code.getText().toString());
        map.put("platform", "1");

        AccountServiceRepository.getCheckCard(this, map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> responseBody) {
                hideDialog();
                // Success and response code 19000 both count as a bound card and return 1011 to
                // the caller.
                if (responseBody.getResponseStatus().isSuccess() || responseBody.getResponseStatus().getResponseCode().equals("19000")) {
                    ToastUtils.show("绑定成功");
                    setResult(1011);
                    finish();
                } else {
                    toast(responseBody.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * 提现接口
     */
    public void Withdrawal() {
        // The withdrawal code must be exactly 4 characters, which matches the type 1 input filter.
        if (edit_code.getText().toString().length() != 4) {
            ToastUtils.show("请输入四位的验证码");
            return;
        }
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // Every bindingCardMsgBean access assumes the intent carried that extra; without it these
        // lines throw.
        map.put("bankAccountName", bindingCardMsgBean.account);//银行卡户主姓名
        map.put("bankAccountNumber", bindingCardMsgBean.bankCode);
        map.put("mobile", phone);
        map.put("platform", 1);
        map.put("smsCodeType", "withdrawal");
        map.put("verificationCode", edit_code.getText().toString());
        // Amount in hundredths: value × 100, truncated by intValue. For example 12.34 becomes
        // 1234, and 12.345 becomes 1234.5, which truncates to 1234.
        map.put("withdrawApplyTotal", new BigDecimal(bindingCardMsgBean.withdrawApplyTotal).multiply(new BigDecimal(100)).intValue());

        MarketServiceRepository.getWithdrawalApply(this, map, (responseBody -> {
            hideDialog();
            if (responseBody.getResponseStatus().isSuccess()) {
                Intent intent = new Intent(this, WithdrawalSuccessActivity.class);
                intent.putExtra("bankCode", bindingCardMsgBean.bankCode);
                intent.putExtra("branchName", bindingCardMsgBean.branchName);
                intent.putExtra("money", bindingCardMsgBean.withdrawApplyTotal);
                intent.putExtra("sxf", sxf);
                intent.putExtra("real_money", real_money);
                // Request code 100; the success screen's 1011 or 1012 result is forwarded and this
                // screen closes in onActivityResult.
                startActivityForResult(intent, 100);
            } else {
                ToastUtils.show(responseBody.getResponseStatus().getResponseCodeOrMsg());
            }
        }));
    }

    /**
     * Requests a bank-payment code for outTradeNo with payType 3. On success the response's order
     * number becomes the one getOrderPay submits. Response code 6118 opens the dialog in
     * closing-with-1012 mode, and any other failure opens it in plain-close mode.
     */
    public void OrderPay() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("channelTag", "C001");//渠道标识
        map.put("orderNo", outTradeNo);//订单号
        map.put("payType", 3);//支付方式(传3)
        map.put("platform", 1);//平台(传1)
        map.put("redirectSource", 10);
        map.put("bankCode", bankCode);
        MarketServiceRepository.getMarketPlaceOrderPay(this, map, new DataResult.Result<ZhongJinOrderBean>() {
            @Override
            public void onResult(DataResult<ZhongJinOrderBean> responseBody) {
                hideDialog();
                if (responseBody.getResponseStatus().isSuccess()) {
                    // From here on orderNo holds the response's value, not the intent's, and the
                    // countdown restarts.
                    orderNo = responseBody.getResult().getOrderNo();
                    ToastUtils.show("验证码已发送");
                    addTimer();
                } else if (responseBody.getResponseStatus().getResponseCode().equals("6118")) {
                    isFinish = true;
                    isPay = false;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                } else {
                    isFinish = false;
                    isPay = true;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    public void getOrderPay() {
        if (edit_code.getText().toString().length() != 6) {
            ToastUtils.show("请输入六位的验证码");
            return;
        }
        // Guards against submitting without an order number from the intent or from a successful
        // OrderPay.
        if (orderNo.isEmpty()) {
            ToastUtils.show("订单号为空，请重新获取验证码");
            return;
        }
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("smsCode", edit_code.getText().toString());
        MarketServiceRepository.getCheckBankPay(this, map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> responseBody) {
                hideDialog();
                if (responseBody.getResponseStatus().isSuccess()) {
                    // The result screen gets the current orderNo and request code 1022; its 1011
                    // or 1012 result closes this screen too.
                    startActivityForResult(new Intent(getActivity(), ZjPayResultActivity.class).putExtra("orderNo", orderNo), 1022);
                } else if (responseBody.getResponseStatus().getResponseCode().equals("6118") || responseBody.getResponseStatus().getResponseCode().equals("5400") || responseBody.getResponseStatus().getResponseCode().equals("5401") || responseBody.getResponseStatus().getResponseCode().equals("5402") || responseBody.getResponseStatus().getResponseCode().equals("5403")) {
                    isFinish = true;
                    isPay = false;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                } else {
                    isFinish = false;
                    isPay = true;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * The wallet-payment code request works like OrderPay but sends only order, payType and
     * platform.
     */
    public void OrderWalltPay() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", outTradeNo);//订单号
        // This is only reached when type is 4, so payType is always sent as 4.
        map.put("payType", type);//支付方式
        map.put("platform", 1);//平台(传1)
        MarketServiceRepository.getMarketPlaceOrderPay(this, map, new DataResult.Result<ZhongJinOrderBean>() {
            @Override
            public void onResult(DataResult<ZhongJinOrderBean> responseBody) {
                hideDialog();
                if (responseBody.getResponseStatus().isSuccess()) {
                    orderNo = responseBody.getResult().getOrderNo();
                    ToastUtils.show("验证码已发送");
                    addTimer();
                } else if (responseBody.getResponseStatus().getResponseCode().equals("6118")) {
                    isFinish = true;
                    isPay = false;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                } else {
                    isFinish = false;
                    isPay = true;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Wallet submit: same 4-character and order-number checks as checkBalancePay, posted to the
     * wallet check endpoint.
     */
    public void getOrderWalltPay() {
        if (edit_code.getText().toString().length() != 4) {
            ToastUtils.show("请输入四位的验证码");
            return;
        }
        if (orderNo.isEmpty()) {
            ToastUtils.show("订单号为空，请重新获取验证码");
            return;
        }
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);//订单号
        map.put("platform", 1);//平台(传1)
        // The wallet and balance endpoints take the code as "secretCode", whereas the bank check
        // uses "smsCode".
        map.put("secretCode", edit_code.getText().toString());
        MarketServiceRepository.getCheckWalletPay(this, map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> responseBody) {
                hideDialog();
                if (responseBody.getResponseStatus().isSuccess()) {
                    startActivityForResult(new Intent(getActivity(), ZjPayResultActivity.class).putExtra("orderNo", orderNo), 1022);
                } else if (responseBody.getResponseStatus().getResponseCode().equals("6118") || responseBody.getResponseStatus().getResponseCode().equals("5400") || responseBody.getResponseStatus().getResponseCode().equals("5401") || responseBody.getResponseStatus().getResponseCode().equals("5402") || responseBody.getResponseStatus().getResponseCode().equals("5403")) {
                    isFinish = true;
                    isPay = false;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                } else {
                    isFinish = false;
                    isPay = true;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Balance submit for type 4 when the balance extra is true, using the order number and code
     * like the wallet path.
     */
    public void checkBalancePay() {
        if (edit_code.getText().toString().length() != 4) {
            ToastUtils.show("请输入四位的验证码");
            return;
        }
        if (orderNo.isEmpty()) {
            ToastUtils.show("订单号为空，请重新获取验证码");
            return;
        }
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);//订单号
        map.put("platform", 1);//平台(传1)
        map.put("secretCode", edit_code.getText().toString());
        NFTServiceRepository.checkBalancePay(this, map, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> responseBody) {
                hideDialog();
                if (responseBody.getResponseStatus().isSuccess()) {
                    // On success 1011 is set and the result screen opens, but this screen stays
                    // open. The caller gets 1011 only when it later finishes, for example through
                    // onActivityResult.
                    setResult(1011);
                    PayResultActivity.launch(getActivity(), "", "0", "", false, false);
                } else if (responseBody.getResponseStatus().getResponseCode().equals("6118") || responseBody.getResponseStatus().getResponseCode().equals("5400") || responseBody.getResponseStatus().getResponseCode().equals("5401") || responseBody.getResponseStatus().getResponseCode().equals("5402") || responseBody.getResponseStatus().getResponseCode().equals("5403")) {
                    isFinish = true;
                    isPay = false;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                } else {
                    isFinish = false;
                    isPay = true;
                    showOrderOvertimeDialog(responseBody.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void getVerificationCode(String mobile) {
        showDialog();
        // The send scene is always "withdrawal"; this method is called only for type 1, at start
        // and on resend.
        AccountServiceRepository.sendSmsCode(this, mobile, "withdrawal", "", "", new DataResult.Result<String>() {
            @Override
            public void onResult(DataResult<String> responseBody) {
                hideDialog();
                if (responseBody.getResponseStatus().isSuccess()) {
                    ToastUtils.show("验证码已发送");
                    addTimer();
                } else {
                    ToastUtils.show(responseBody.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * The counter is decremented on the Timer thread and read by the main-thread handler to draw
     * the label.
     */
    int count = 60;
    Timer timer;

    /**
     * Disables the code button and shows 60s, then ticks every second after a 1-second delay. Each
     * tick decrements count and posts message 1; once count is 0 the next tick posts message 2. So
     * "0s" appears at 60 s and the button comes back at about 61 s.
     */
    private void addTimer() {
        count = 60;
        tv_code.setEnabled(false);
        tv_code.setText("重新获取" + count + "s");
        tv_code.setTextColor(ContextCompat.getColor(this, R.color.color_text_link));
        timer = null;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (count != 0) {
                    count--;
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Timer callbacks run off the main thread, so every label change is posted to this main-looper
     * handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Redraws the countdown from the shared count.
                    tv_code.setText("重新获取" + count + "s");
                    break;
                // The countdown has ended: the button is re-enabled and the timer is cancelled so
                // that no more ticks are posted.
                case 2:
                    tv_code.setEnabled(true);
                    tv_code.setText("重新发送");
                    tv_code.setTextColor(ContextCompat.getColor(WithdrawalDxActivity.this, R.color.color_text_link));
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the screen is gone; messages already queued still
        // reach the handler.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Launches with no extras, so initData sees type 1, balance false and a null card bean.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawalDxActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child's 1011 or 1012 result, whatever the request code, is passed up unchanged and
        // this screen closes.
        if (resultCode == 1011) {
            setResult(1011);
            finish();
        }
        if (resultCode == 1012) {
            setResult(1012);
            finish();
        }
    }

    /**
     * 支付超时
     */
    private void showOrderOvertimeDialog(String content) {
        // The listener is attached once, but it reads isFinish and isPay at click time, so each
        // dialog uses the flags set just before it opened.
        if (builderov == null) {
            builderov = new OrderOvertimeDialog.Builder(this)
                    .setContentText(content)
                    .setListener(new OrderOvertimeDialog.OnListener() {
                        @Override
                        public void onOneConfirm(BaseDialog dialog) {
                            // Closing mode reports 1012 to the caller. The plain mode below closes
                            // without a new result, so the caller gets any earlier one or
                            // cancellation.
                            if (isFinish) {
                                setResult(1012);
                                finish();
                            }
                            if (isPay) {
                                finish();
                            }
                        }
                    });
        }
        // Content is reset on every call because the reused builder would otherwise show the first
        // failure's text.
        builderov.setContentText(content);
        builderov.show();
    }
}
