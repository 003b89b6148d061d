/*
 * Changes the account's phone in two requests: applyCode asks for a code for the typed number, and
 * verify sends the number with the code. The get-code button is disabled from the request until
 * the 60-second CountDownTimer ends or the request fails, so the button cannot start a second code
 * request meanwhile. After a verified change, the user details are fetched again into Session
 * while the screen closes. onDestroy cancels the timer.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号: a code is sent to the new number (apply), then the number and code are verified; on
 * success the user details are fetched again so the new number shows.
 */
public class ModifyPhoneActivity extends AppActivity {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    /**
     * Set only after a code was sent. onDestroy cancels it so no tick touches the views after the
     * screen is gone.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        setTitle("修改手机号");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        TextView tvPhone = findViewById(R.id.tv_phone);
        // The current number is shown masked through CommonUtils.phoneNumAsterisk, and only when
        // the session holds a user.
        if (Session.tryToGetUserInfo() != null) {
            tvPhone.setText("当前手机号 " + CommonUtils.phoneNumAsterisk(Session.tryToGetUserInfo().getPhone()));
        }
        tvGetCode.setOnClickListener(v -> applyCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> verify());
    }

    @Override
    protected void initData() {
    }

    private String getPhone() {
        return etPhone.getText().toString().trim();
    }

    private void applyCode() {
        // Only the length is checked, after spaces are trimmed from both ends.
        if (getPhone().length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", getPhone());
        tvGetCode.setEnabled(false);
        AccountServiceRepository.modifyPhone(map, result -> {
            if (result.getResponseStatus().isSuccess()) {
                toast("验证码已发送");
                timer = new CountDownTimer(60_000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division gives whole seconds, so 59400 ms left shows
                        // "59s后可重新获取".
                        tvGetCode.setText(millisUntilFinished / 1000 + "s后可重新获取");
                    }

                    @Override
                    public void onFinish() {
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("重新发送");
                    }
                }.start();
            } else {
                tvGetCode.setEnabled(true);
                toast(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    private void verify() {
        String code = etCode.getText().toString().trim();
        // The number is checked again here because verify can be tapped without applyCode having
        // run.
        if (getPhone().length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", getPhone());
        map.put("smsCode", code);
        showDialog();
        AccountServiceRepository.verifyPhone(map, result -> {
            hideDialog();
            if (result.getResponseStatus().isSuccess()) {
                toast("修改成功");
                // The details request is not awaited: finish() runs right away. Session gets the
                // new details only if that request succeeds, and a failure there is silent.
                AccountServiceRepository.getUserInfo(Session.tryToGetAccount(), info -> {
                    if (info.getResponseStatus().isSuccess()) {
                        Session.setUserInfoDetail(info.getResult());
                    }
                });
                finish();
            } else {
                toast(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
