/*
 * Second step of a card-binding flow: it takes the bank code, identification number, name, phone
 * and record id from the launching Intent, tells the user a code was sent, and starts a 60-second
 * resend countdown. Confirming sends the id and the entered code to
 * AccountServiceRepository.getCheckCard and, on success, opens step 3 for a result. Resending
 * calls getOpenAccount with the stored details, which replaces the id and restarts the countdown.
 * A Timer thread decrements the shared count and posts messages to a main-looper Handler that
 * redraws the resend label. A 1011 result from step 3 is passed back to this screen's caller.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AccountSmBindStep2Activity extends AppActivity {

    private EditText edit_code;
    private TextView tv_code;
    private TextView tv_phone;
    private TitleBar exchangeCodeTB;
    /**
     * Record id sent with the check request; it starts as -1 when the Intent has no "id" extra,
     * and each successful resend replaces it.
     */
    private int id;
    private String identificationNumber;
    private String name;
    private String bankCode;
    private String phone;


    @Override
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                // Counts characters, not digits, so a 5- or 7-character entry is rejected here
                // before any dialog or request.
                if (this.edit_code.getText().toString().length() != 6) {
                    ToastUtils.show("请输入六位的验证码");
                    return;
                }
                showDialog();
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("id", id);
                hashMap.put("phoneCode", this.edit_code.getText().toString());
                hashMap.put("platform", "1");
                // The loading dialog is hidden first in either branch, so a failed check leaves
                // the screen usable with only a toast of the error.
                AccountServiceRepository.getCheckCard(this, hashMap, new DataResult.Result<Object>() {
                    @Override
                    public void onResult(DataResult<Object> result) {
                        hideDialog();
                        if (result.getResponseStatus().isSuccess()) {
                            // Opened for a result so that a 1011 from step 3 reaches
                            // onActivityResult below.
                            startActivityForResult(new Intent(AccountSmBindStep2Activity.this, AccountSmBindStep3Activity.class), 1021);
                        } else {
                            toast(result.getResponseStatus().getResponseCodeOrMsg());
                        }
                    }
                });

                break;
            case R.id.tv_code:
//                重新发送
                getOpenAccount();
                break;


        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSmBindStep2Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_sm_bind_step_2;
    }

    @Override
    protected void initView() {
        tv_code = findViewById(R.id.tv_code);
        tv_phone = findViewById(R.id.tv_phone);
        edit_code = findViewById(R.id.edit_code);
        exchangeCodeTB = findViewById(R.id.exchangeCodeTB);
        ((TitleBar) exchangeCodeTB).getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the title bar reports 1022 to the caller instead of the 1011
                // used when the flow completes.
                setResult(1022);
                finish();
            }
        });
        setOnClickListener(R.id.bt_sure, R.id.tv_code);
    }

    @Override
    protected void initData() {
        bankCode = getIntent().getStringExtra("bankCode");
        identificationNumber = getIntent().getStringExtra("identificationNumber");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        id = getIntent().getIntExtra("id", -1);
        // The countdown starts at once because the code is assumed sent by the earlier step, which
        // keeps the resend label disabled for the first 60 seconds.
        addTimer();
        tv_phone.setVisibility(View.VISIBLE);
        tv_phone.setText("已向您" + phone + "的手机号发送验证码，此验证码是由中金支付发出您有一次验证机会，验证失败需要重新获取验证码。");
        ToastUtils.show("验证码已发送");
    }

    private void getOpenAccount() {
        showDialog();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("bankCode", bankCode);
        hashMap.put("identificationNumber", identificationNumber);
        hashMap.put("name", name);
        // The phone is prefixed with a country code and colon, so 5551234 is sent as "86:5551234".
        hashMap.put("phone", "86" + ":" + phone);
        hashMap.put("platform", "1");
        AccountServiceRepository.getOpenAccount(this, hashMap, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                addTimer();
                // The new id replaces the old one, so a later confirm checks the code against the
                // latest send.
                id = result.getResult().getId();
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("已向您" + phone + "的手机号发送验证码，此验证码是由中金支付发出您有一次验证机会，验证失败需要重新获取验证码。");
                ToastUtils.show("验证码已发送");
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step 3 returns 1011 from both of its exits; this screen repeats it and finishes, so the
        // chain unwinds back to the original caller.
        if (resultCode == 1011) {
            setResult(1011);
            finish();
        }
    }

    Timer timer;
    /**
     * Seconds left in the countdown; it is written by the Timer thread and read by the Handler on
     * the main thread.
     */
    int count = 60;

    private void addTimer() {
        count = 60;
        tv_code.setEnabled(false);
        tv_code.setText("重新获取" + count + "s");
        tv_code.setTextColor(ContextCompat.getColor(this, R.color.color_text_link));
        // The old Timer is cancelled before a new one starts, so a resend never leaves two tasks
        // decrementing the same count.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // The first tick comes after 1 s: ticks 1–60 take count from 60 to 0 and show 59s down to
        // 0s, and tick 61 sends message 2, which re-enables resend.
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
        }, 1000, 1000);//定时任务
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the Timer here stops further ticks from posting to the Handler after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Bound to the main Looper so label updates from the Timer's background thread run on the UI
     * thread; what 1 redraws the seconds, what 2 ends the countdown.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_code.setText("重新获取" + count + "s");
                    break;
                case 2:
                    tv_code.setEnabled(true);
                    tv_code.setText("重新发送");
                    tv_code.setTextColor(ContextCompat.getColor(AccountSmBindStep2Activity.this, R.color.color_text_link));
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    break;
            }
        }
    };
}
