/*
 * Confirms a balance recharge to a bank card with an SMS code. The bank name, bank code and amount
 * come from the launching intent, and the phone comes from the session. An SMS code is requested
 * as soon as data loads; on success the phone is masked into a hint and a 60-second countdown
 * starts on the resend label. Submitting a non-empty code sends the charge in cents, and a success
 * opens the result screen. A Timer thread changes the shared count, and a main-looper Handler is
 * the only place the label is updated.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BalanceRechargeActivity extends AppActivity {
    private TextView tv_code, tv_msg, tv_phone_str;
    private EditText edit_code;

    private String amount, bankCode, bankName, phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    protected void initView() {
        tv_code = findViewById(R.id.tv_code);
        tv_msg = findViewById(R.id.tv_msg);
        tv_phone_str = findViewById(R.id.tv_phone_str);
        edit_code = findViewById(R.id.edit_code);
        // These extras are read without checks, and amount must parse as a decimal, or the
        // BigDecimal in getCharge throws.
        bankName = getIntent().getStringExtra("bankName");
        bankCode = getIntent().getStringExtra("bankCode");
        amount = getIntent().getStringExtra("amount");
        setOnClickListener(R.id.tv_sure);
    }

    @Override
    protected void initData() {
        // The same phone is used both to request the SMS code and as the mobile field of the
        // charge.
        phone = Session.tryToGetUserInfo().getPhone();
        getVerificationCode(phone);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            // An empty code only shows a prompt, and no request is sent.
            if (edit_code.getText().toString().isEmpty()) {
                ToastUtils.show("请输入验证码");
                return;
            }
            getCharge();
        }
    }

    private void getCharge() {
        Map<String, Object> map = new HashMap<>();
        //分
        map.put("amount", new BigDecimal(amount).multiply(new BigDecimal(100)).intValue());
        map.put("bankCardNumber", bankCode);
        map.put("bankName", bankName);
        map.put("mobile", phone);
        map.put("platform", 1);
        map.put("payType", 3);
        map.put("smsCodeType", "charge");
        map.put("verificationCode", edit_code.getText().toString());
        showDialog();
        AccountServiceRepository.getCharge(map, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                // The order number is passed as text via String.valueOf together with the original
                // amount string.
                startActivityForResult(new Intent(this, RechargeResultActivity.class).putExtra("orderNo", String.valueOf(result.getResult()))
                        .putExtra("amount",amount), 1022);
            } else {
                // Failures show inline under the input, prefixed with an asterisk, instead of as a
                // toast.
                tv_msg.setText("*" + result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    private void getVerificationCode(String phone) {
        showDialog();
        AccountServiceRepository.sendSmsCode(this, phone, "charge", "", "", result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("验证码已发送");
                // Shows characters 3 to 5 and the last four: "13812345678" becomes "123****5678".
                tv_phone_str.setText("已向您" + phone.substring(3, 6) + "****" + phone.substring(phone.length() - 4) + "手机号发送短信验证，请输入正确的短信验证码。");
                addTimer();
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    /**
     * Shared by the timer thread, which decrements it, and the handler, which displays it.
     */
    int count = 60;

    private void addTimer() {
        count = 60;
        tv_code.setEnabled(false);
        tv_code.setText("重新获取" + count + "s");
        tv_code.setTextColor(ContextCompat.getColor(this, R.color.color_text_link));
        if (timer == null) {
            timer = null;
        }
        timer = new Timer();
        // The first tick comes after one second, then one each second. From 60 the label counts
        // down to 0s, and the next tick sends message 2 to restore the label.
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

    Timer timer;

    /**
     * Bound to the main looper so view changes run on the UI thread. Message 1 refreshes the
     * seconds, and message 2 re-enables resending and stops the timer.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_code.setText("重新获取" + count + "s");
                    break;
                case 2:
                    tv_code.setEnabled(true);
                    tv_code.setText("重新发送");
                    tv_code.setTextColor(ContextCompat.getColor(BalanceRechargeActivity.this, R.color.color_text_link));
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
        // Stops the timer thread so it no longer posts ticks after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1011 is passed back to the caller and closes this screen; any other
        // result leaves it open.
        if(resultCode==1011){
            setResult(1011);
            finish();
        }
    }
}
