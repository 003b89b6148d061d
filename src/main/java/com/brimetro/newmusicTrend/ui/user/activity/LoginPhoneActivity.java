/*
 * Collects a phone number on the login screen, requests a login SMS code once 11 digits are typed,
 * and opens LoginCodeActivity if sending succeeds. initView registers with EventBus and wires the
 * back button. initData focuses the number field, brings up the keyboard and installs the text
 * watcher that drives both the progress bar and the send call. The last entered number stays in
 * edit_num_Str so that a later SmsCheckEvent can resend the request with the event's ticket and
 * randstr. A SessionEvent of type 1000 closes the screen, and onDestroy unregisters from EventBus.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.event.SmsCheckEvent;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LoginPhoneActivity extends AppActivity {
    private ImageView iv_back;
    private EditText edit_num;
    /**
     * Latest text of edit_num, refreshed on every edit and reused by onSmsMessage for the resend.
     */
    private String edit_num_Str;
    private ProgressBar progress_bar_parent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy so the two subscriber methods below stop
        // receiving events once the activity is gone.
        EventBus.getDefault().register(this);
        iv_back = findViewById(R.id.iv_back);
        progress_bar_parent = findViewById(R.id.progress_bar_parent);
        edit_num = findViewById(R.id.edit_num);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        edit_num.setFocusable(true);
        edit_num.setFocusableInTouchMode(true);
        edit_num.requestFocus();

        // Waits 300 ms before touching the keyboard; toggleSoftInput flips the current state, so
        // the keyboard is shown only if it is hidden at that moment.
        new Handler().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) edit_num.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(
                    0, InputMethodManager.HIDE_NOT_ALWAYS);
        }, 300);

        edit_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                edit_num_Str = edit_num.getText().toString();
                // Integer division runs first, so progress moves in steps toward 11 digits: 5
                // digits give 500/11 = 45, so the bar shows 45, and 11 digits give 1100/11 = 100.
                progress_bar_parent.setProgress((int) (100 * (Math.round(edit_num_Str.length() * 100 / 11) / 100.0)));
                // Fires on every edit that leaves exactly 11 characters, so deleting a digit and
                // typing it again sends another request.
                if (edit_num_Str.length() == 11) {
                    getVerificationCode("86:" + edit_num_Str, "", "");
                }
            }
        });
    }

    private void getVerificationCode(String phoneNumber, String sTicket, String sRandStr) {
        // The dialog opened here is closed in the callback whether sending succeeded or failed.
        showDialog();
        AccountServiceRepository.sendSmsCode(this, phoneNumber, "login_cy", sTicket, sRandStr, new DataResult.Result<String>() {
            @Override
            public void onResult(DataResult<String> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    ToastUtils.show("验证码已发送");
                    LoginCodeActivity.start(LoginPhoneActivity.this, phoneNumber);
                } else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    @Subscriber
    public void onLoginSuccess(SessionEvent event) {
        // Only type 1000 closes the screen; every other type is ignored.
        switch (event.type) {
            case 1000:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onSmsMessage(SmsCheckEvent event) {
        // Only a ret of 0 triggers the resend; any other value leaves the screen as it is.
        if (event.ret == 0) {
            getVerificationCode("86:" + edit_num_Str, event.ticket, event.randstr);
        }
    }
}
