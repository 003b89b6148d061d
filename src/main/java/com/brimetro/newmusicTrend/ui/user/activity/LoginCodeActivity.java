/*
 * Second step of phone login: the user types a four-digit SMS code, and entering the fourth digit
 * logs in without a button. initData starts a 60-second resend countdown; a Timer thread changes
 * the shared count each second and posts messages to a main-thread Handler, which updates the
 * resend text and re-enables resending when the count reaches zero. Tapping resend clears the
 * field and requests a new code, restarting the countdown only if the request succeeds. A
 * successful login passes the Session to LoginHelper, posts a SessionEvent and closes the screen.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.EncryptUtils;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.manager.LoginHelper;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

public class LoginCodeActivity extends AppActivity {
    private static String PHONE = "phone";
    private TextView tv_phone_code;
    private TextView tv_get_verification_code;
    private EditText edit_code;
    private String edit_code_Str;
    private String phone;
    private ProgressBar progress_bar_parent;
    /**
     * Seconds left before a resend is allowed; the timer thread changes it and the handler reads
     * it on the main thread.
     */
    int count = 60;
    Timer timer;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, LoginCodeActivity.class);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initView() {
        // Reads the phone under the same PHONE key that start writes into the intent.
        phone = getString(PHONE);
        tv_phone_code = findViewById(R.id.tv_phone_code);
        tv_get_verification_code = findViewById(R.id.tv_djs);
        edit_code = findViewById(R.id.edit_code);
        progress_bar_parent = findViewById(R.id.progress_bar_parent);
        tv_get_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_code.setText("");
                getVerificationCode(phone);
            }
        });
        // After a 500 ms delay, asks the input method to show the keyboard for the code field.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) edit_code.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(edit_code, 0);
            }
        }, 500);
    }

    private void getVerificationCode(String phone) {
        showDialog();
        // login_cy names the SMS purpose; loginPassword sends the same value as
        // captchaVerification when logging in by code.
        AccountServiceRepository.sendSmsCode(this, phone, "login_cy", "", "", new DataResult.Result<String>() {
            @Override
            public void onResult(DataResult<String> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    ToastUtils.show("验证码已发送");
                    addTimer();
                } else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    @Override
    protected void initData() {
        addTimer();
        tv_phone_code.setText("验证码已发送至 +" + phone);
        edit_code.setFocusable(true);
        edit_code.setFocusableInTouchMode(true);
        edit_code.requestFocus();
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edit_code_Str = edit_code.getText().toString();
                int textCount = edit_code_Str.length();
                // Fills the bar by a quarter per digit: 3 digits give 300 / 4 = 75, and 75 / 100.0
                // * 100.0 stays 75.
                progress_bar_parent.setProgress((int) (Math.round((textCount * 100) / 4) / 100.0 * 100.0));
                // log in automatically once all 4 digits are entered
                if (textCount == 4) {
                    // The password is null here, so loginPassword takes the code-login branch.
                    loginPassword(phone, null, edit_code_Str);
                }
            }
        });
    }

    /**
     * Message 1 refreshes the remaining seconds; message 2 restores the resend link and cancels
     * the timer so no further ticks arrive.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_get_verification_code.setText(count + "s后可重新获取");
                    break;
                case 2:
                    tv_get_verification_code.setEnabled(true);
                    tv_get_verification_code.setText("重新发送");
                    tv_get_verification_code.setTextColor(ContextCompat.getColor(LoginCodeActivity.this, R.color.color7e7f7f));
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    break;
            }
        }
    };

    private void addTimer() {
        count = 60;
        tv_get_verification_code.setEnabled(false);
        tv_get_verification_code.setText(count + "s后可重新获取");
        tv_get_verification_code.setTextColor(ContextCompat.getColor(this, R.color.light_gray));
        timer = null;
        timer = new Timer();
        // The first tick comes after one second and then every second: 60 counts down to 0 over 60
        // ticks, and the 61st tick sends message 2.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (count == 0) {
                    handler.sendEmptyMessage(2);
                } else {
                    count--;
                    handler.sendEmptyMessage(1);
                }
            }
        }, 1000, 1000);
    }

    /**
     * 手机+验证码登录
     */
    public void loginPassword(String phone, String password, String loginCode) {
        String securityPassword = null;
        String captchaVerification = null;
        // A non-empty password is sent as securityPassword, hashed as the MD5 of the password
        // repeated twice; otherwise the request is a code login tagged login_cy.
        if (!TextUtils.isEmpty(password)) {
            password = EncryptUtils.encryptMD5ToString(password + password);
            securityPassword = password;
        } else {
            captchaVerification = "login_cy";
        }
        showDialog();
        AccountServiceRepository.loginPassword(this,
                phone, securityPassword, loginCode, captchaVerification, new DataResult.Result<Session>() {
                    @Override
                    public void onResult(DataResult<Session> result) {
                        hideDialog();
                        if (result.getResponseStatus().isSuccess()) {
                            LoginHelper.loginSuccess(result.getResult());
                            EventBus.getDefault().post(new SessionEvent(1000));
                            finish();
                        } else {
                            toast(result.getResponseStatus().getResponseCodeOrMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer thread from posting further countdown messages after the
        // screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
