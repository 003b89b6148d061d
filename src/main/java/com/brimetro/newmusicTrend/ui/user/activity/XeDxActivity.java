/*
 * Turns on small-amount password-free payment once the user confirms an SMS code sent to their own
 * phone. initData reads the phone from the session and requests a "check" code straight away; a
 * successful send shows a masked number and starts a 60-second resend countdown. A Timer thread
 * lowers the shared count and posts messages to a main-looper Handler, which updates or re-enables
 * the resend button. Confirming sends the typed code with the same "check" type. On success the
 * screen closes; otherwise the error is shown inline.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class XeDxActivity extends AppActivity {
    private TextView tv_code,tv_phone_str,tv_msg;
    private EditText edit_code;
    private String phone;

    @Override
    protected void initView() {
        tv_code = findViewById(R.id.tv_code);
        tv_phone_str =  findViewById(R.id.tv_phone_str);
        tv_msg =  findViewById(R.id.tv_msg);
        edit_code = findViewById(R.id.edit_code);
        setOnClickListener(R.id.tv_sure);
        // Resending reuses the phone field filled in initData; the button is disabled during the
        // countdown, so it cannot trigger overlapping requests then.
        tv_code.setOnClickListener(v -> getVerificationCode(phone));
    }


    @Override
    protected void initData() {
        phone = Session.tryToGetUserInfo().getPhone();
        getVerificationCode(phone);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure){
            // Only emptiness is checked, so a code of spaces still reaches the server.
            if (edit_code.getText().toString().isEmpty()) {
                ToastUtils.show("请输入验证码");
                return;
            }
            setSecretFree();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xe_dx;
    }


    private void getVerificationCode(String phone) {
        showDialog();
        AccountServiceRepository.sendSmsCode(this, phone, "check", "", "", result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("验证码已发送");
                // Keeps the first three and last four digits, e.g. "13812345678" becomes
                // "138****5678".
                tv_phone_str.setText("已向您"+phone.substring(0,3)+"****"+phone.substring(phone.length()-4) + "手机号发送短信验证，请输入正确的短信验证码。");
                // The countdown starts only after a successful send; on failure the button stays
                // enabled so the user can retry at once.
                addTimer();
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    Timer timer;
    /**
     * Written on the Timer thread and read on the main thread by the handler.
     */
    int count = 60;

    private void addTimer() {
        count = 60;
        tv_code.setEnabled(false);
        tv_code.setText("重新获取" + count + "s");
        tv_code.setTextColor(ContextCompat.getColor(this, R.color.color_text_link));
        timer = null;
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {


            @Override
            public void run() {
                // The tick at 1s shows 59s and the tick at 60s shows 0s; the tick at 61s finds
                // count at 0 and sends message 2.
                if (count != 0) {
                    count--;
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        };
        // The first tick comes one second after scheduling, so "60s" set in addTimer stays up for
        // a full second.
        timer.schedule(timerTask, 1000, 1000);
    }

    // 1: countdown tick, 2: countdown finished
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
                    tv_code.setTextColor(ContextCompat.getColor(XeDxActivity.this, R.color.color_text_link));
                    // Cancelling here stops further ticks; the null check keeps a second finish
                    // message from touching a cleared timer.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    break;
            }
        }
    };

    private void setSecretFree() {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", 1);
        map.put("smsCodeType", "check");
        map.put("status", 1);
        map.put("verificationCode", edit_code.getText().toString());
        showDialog();
        AccountServiceRepository.setSecretFree(map, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("小额免密已开启");
                finish();
            } else {
                // On failure the screen stays open and the server message appears under the input,
                // prefixed with an asterisk.
                tv_msg.setText("*"+result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread from posting more messages to the handler after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
