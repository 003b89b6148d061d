/*
 * Verifies an SMS code before the user sets a new payment password or resets an existing one, then
 * hands off to InputPwdActivity. The "type" extra picks the flow. A value of 0 uses the session
 * user's phone and requests a code at once. Any other value expects "phone", "bankCode" and
 * "identificationNumber" extras and starts the countdown straight away, without a request here.
 * Each successful send calls addTimer, whose background Timer counts down through handler on the
 * main thread to lock and later re-enable the resend button. A successful check returns a token
 * that is passed to InputPwdActivity, and certain result codes from it close this screen and are
 * passed back to the caller.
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

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.PayMenPasswordCheckBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.InputPwdActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码
 */
public class PasswordMessageActivity extends AppActivity {
    private TextView tv_code, tv_msg,tv_phone_str;
    private EditText edit_code;
    private TitleBar title_bar;
    /**
     * Cancelled and cleared when the count reaches zero or when the activity is destroyed.
     */
    Timer timer;
    /**
     * Seconds left before the resend button is enabled again; written by the timer thread and read
     * by handler.
     */
    int count = 60;
    /**
     * Stays -1 until initData reads the extra; any value other than 0 takes the reset branches.
     */
    private int type = -1;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_message;
    }

    @Override
    protected void initView() {
        tv_code = findViewById(R.id.tv_code);
        tv_msg = findViewById(R.id.tv_msg);
        tv_phone_str = findViewById(R.id.tv_phone_str);
        edit_code = findViewById(R.id.edit_code);
        title_bar = findViewById(R.id.title_bar);
        setOnClickListener(R.id.tv_sure, R.id.tv_code);

    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            //没有密码  设置新密码

            title_bar.setTitle("\u8bbe\u7f6e\u65b0\u5bc6\u7801");
            // Kept for the notice text that getPaymentPasswordSendSms builds after the code is
            // sent.
            phone = Session.tryToGetUserInfo().getPhone();
            getPaymentPasswordSendSms();
        } else {
            title_bar.setTitle("\u91cd\u7f6e\u652f\u4ed8\u5bc6\u7801");
            // In the reset flow the code is taken as already sent before this screen opens, so
            // only the notice and the countdown start here.
            ToastUtils.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
            // Needs a non-null "phone" extra of at least four characters, otherwise the substring
            // calls throw. An 11-digit number such as 13812345678 is masked as 138****5678.
            tv_phone_str.setText("\u5df2\u5411\u60a8" + getIntent().getStringExtra("phone").substring(0, 3) + "****" + getIntent().getStringExtra("phone").substring(getIntent().getStringExtra("phone").length() - 4) + "\u624b\u673a\u53f7\u53d1\u9001\u77ed\u4fe1\u9a8c\u8bc1\uff0c\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u77ed\u4fe1\u9a8c\u8bc1\u7801\u3002");
            addTimer();

        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_sure) {
            // An empty code stops here, before any request is made or the loading dialog is shown.
            if(edit_code.getText().toString().isEmpty()){
                ToastUtils.show("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                return;
            }
            // type chooses both the check endpoint and the type extra passed on to
            // InputPwdActivity: 1 for a new password, 3 for a reset.
            if (type == 0) {
                getPaymentPasswordCheck();
            } else {
                resetPaymentPasswordCheck();

            }

        }
        if (v.getId() == R.id.tv_code) {
            // The resend button is disabled while a countdown runs, so this branch runs only when
            // no countdown is active.
            if (type == 0) {
                getPaymentPasswordSendSms();
            } else {
                resetPaymentPasswordSendSms();

            }
        }

    }

    //设置新密码的发送短信
    private void getPaymentPasswordSendSms(){

        showDialog();
        Map<String,Object> params = new HashMap<>();
        // platform is sent as the string "1" here, while the reset requests send the integer 1.
        params.put("platform","1");
        AccountServiceRepository.getPaymentPasswordSendSms(params, (DataResult<Object> result) -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                tv_phone_str.setText("\u5df2\u5411\u60a8" +phone .substring(3, 6) + "****" + phone.substring(phone.length() - 4) + "\u624b\u673a\u53f7\u53d1\u9001\u77ed\u4fe1\u9a8c\u8bc1\uff0c\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u77ed\u4fe1\u9a8c\u8bc1\u7801\u3002");
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button enabled for another try.
                addTimer();

            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    //设置新密码的验证短信
    private void getPaymentPasswordCheck(){
        showDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("platform","1");
        params.put("verificationCode",edit_code.getText().toString());
        AccountServiceRepository.getPaymentPasswordCheck(params, (DataResult<PayMenPasswordCheckBean> result) -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                // The token from the check goes with the request to InputPwdActivity. Request code
                // 2023 is used, but onActivityResult acts only on the result code that activity
                // sets.
                startActivityForResult(new Intent(this, InputPwdActivity.class).putExtra("type",1).putExtra("step",1).putExtra("token",result.getResult().getToken()),2023);

            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    //重置密码的发送短信
    public void resetPaymentPasswordSendSms() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("bankCode", getIntent().getStringExtra("bankCode"));
        params.put("identificationNumber", getIntent().getStringExtra("identificationNumber"));
        // The raw extra is sent with an "86:" prefix, in both the send request and the check
        // request.
        params.put("phone", "86:" + getIntent().getStringExtra("phone"));
        params.put("platform", 1);

        AccountServiceRepository.resetPaymentPasswordSendSms(params, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    ToastUtils.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                    tv_phone_str.setText("\u5df2\u5411\u60a8" + getIntent().getStringExtra("phone").substring(0, 3) + "****" + getIntent().getStringExtra("phone").substring(getIntent().getStringExtra("phone").length() - 4) + "\u624b\u673a\u53f7\u53d1\u9001\u77ed\u4fe1\u9a8c\u8bc1\uff0c\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u77ed\u4fe1\u9a8c\u8bc1\u7801\u3002");
                    addTimer();
                } else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    //重置密码的校验验证码
    public void resetPaymentPasswordCheck() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("verificationCode", edit_code.getText().toString());
        params.put("phone", "86:" + getIntent().getStringExtra("phone"));
        params.put("platform", 1);
        AccountServiceRepository.resetPaymentPasswordCheck(params, new DataResult.Result<PayMenPasswordCheckBean>() {
            @Override
            public void onResult(DataResult<PayMenPasswordCheckBean> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    startActivityForResult(new Intent(PasswordMessageActivity.this, InputPwdActivity.class).putExtra("type", 3).putExtra("step", 1).putExtra("token", result.getResult().getToken()), 2023);

                } else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    private void addTimer() {
        // Resetting to 60 restarts the countdown from the top each time a code is sent.
        count = 60;
        tv_code.setEnabled(false);
        tv_code.setText("\u91cd\u65b0\u83b7\u53d6" + count + "s");
        tv_code.setTextColor(ContextCompat.getColor(this, R.color.color_text_link));
        timer = null;
        timer = new Timer();
        // The first tick comes after one second and then every second. Over sixty ticks the count
        // drops from 60 to 0, each tick redrawing the label. The sixty-first tick sends message 2,
        // so the button comes back after about sixty-one seconds.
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
     * Bound to the main looper because TimerTask runs on the Timer's own thread, and views may
     * only be touched from the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    tv_code.setText("\u91cd\u65b0\u83b7\u53d6" + count + "s");

                    break;
                case 2:
                    tv_code.setEnabled(true);
                    tv_code.setText("\u91cd\u65b0\u53d1\u9001");
                    tv_code.setTextColor(ContextCompat.getColor(PasswordMessageActivity.this, R.color.color_text_link));
                    // Cancelling stops further ticks; without it the timer would keep posting
                    // message 2 every second.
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
        // Stops the background timer so it does not keep posting to handler after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 1011 and 2023 from InputPwdActivity are passed up with setResult before
        // closing, so the screen that opened this one can close in turn. Other codes leave this
        // screen open.
        if (resultCode == 1011) {
            setResult(1011);
            finish();
        }
        if (resultCode == 2023) {
            setResult(2023);
            finish();
        }
        if (resultCode == 2023) {
            setResult(2023);
            finish();
        }

    }

}
