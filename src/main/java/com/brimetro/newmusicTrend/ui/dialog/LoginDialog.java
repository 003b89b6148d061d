/*
 * Runs sign-in in a full-width bottom dialog over an RxAppCompatActivity. On the SMS path,
 * sendCode requests a code and starts a 60-second countdown on the get-code button. Then login
 * checks the phone, the code and the agreement before calling the repository. On the WeChat path,
 * loginWx hands off to the Umeng client, and its callback onSucceed exchanges the union id for a
 * session. Both paths end in loginSuccess. dismiss tears down the WeChat callback and the
 * countdown so neither outlives the dialog.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.manager.LoginHelper;
import com.brimetro.newmusicTrend.ui.other.activity.BrowserActivity;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.umeng.Platform;
import com.brimetro.umeng.UmengClient;
import com.brimetro.umeng.UmengLogin;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import org.simple.eventbus.EventBus;

/**
 * 登录弹窗: phone number and SMS code (4 digits) sign-in, or WeChat. The agreement must be ticked
 * first. On sign-in the session is stored, SessionEvent 1000 is posted and the dialog closes.
 */
public final class LoginDialog extends AppCompatDialog implements UmengLogin.OnLoginWxListener {

    /**
     * Optional callback, run after the session is stored and the event posted, just before the
     * dialog closes.
     */
    public interface OnLoginListener {
        void onLoginSuccess();
    }

    private final RxAppCompatActivity activity;
    private final OnLoginListener listener;
    private final EditText etPhone;
    private final EditText etCode;
    private final TextView tvGetCode;
    private final CheckBox cbAgree;
    /**
     * The running code countdown, or null when none is running; dismiss cancels it.
     */
    private CountDownTimer timer;

    /**
     * @param activity the screen the dialog sits on (every screen of the app is an RxAppCompatActivity)
     * @param listener told after a sign-in, may be null
     */
    public LoginDialog(Activity activity, OnLoginListener listener) {
        super(activity, R.style.BottomDialog2);
        // The cast throws ClassCastException for any Activity that is not an RxAppCompatActivity.
        this.activity = (RxAppCompatActivity) activity;
        this.listener = listener;
        setContentView(R.layout.dialog_login);
        Window window = getWindow();
        // getWindow can return null, so gravity and full width are only applied when a window
        // exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        cbAgree = findViewById(R.id.cb_agree);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        tvGetCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_wx).setOnClickListener(v -> loginWx());
        findViewById(R.id.tv_agreement).setOnClickListener(v ->
                BrowserActivity.start(activity, "https://docs.example/serverText", "用户协议"));
        findViewById(R.id.tv_privacy).setOnClickListener(v ->
                BrowserActivity.start(activity, "https://docs.example/privacyText", "隐私政策"));
    }

    private String getPhone() {
        // Trimmed so surrounding spaces neither fail the 11-character check nor reach the server.
        return etPhone.getText().toString().trim();
    }

    private void sendCode() {
        // Only the length is checked, so any 11 characters pass; the number is then sent with an
        // 86: country prefix.
        if (getPhone().length() != 11) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // Disabled before the request so a second tap cannot ask for another code. It is enabled
        // again on failure, or by onFinish when the countdown ends.
        tvGetCode.setEnabled(false);
        AccountServiceRepository.sendSmsCode(activity, "86:" + getPhone(), "login_cy", "", "", result -> {
            if (result.getResponseStatus().isSuccess()) {
                ToastUtils.show("验证码已发送");
                startTimer();
            } else {
                tvGetCode.setEnabled(true);
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    private void startTimer() {
        // Counts 60 seconds in 1-second ticks. Integer division floors, so 42,600 ms left shows
        // 42s.
        timer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s后可重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新发送");
            }
        }.start();
    }

    private boolean checkAgree() {
        // Shows the hint and returns false while the box is unticked; both sign-in paths stop on
        // false.
        if (!cbAgree.isChecked()) {
            ToastUtils.show("请先阅读并同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    private void login() {
        String code = etCode.getText().toString().trim();
        if (getPhone().length() != 11) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        // Exactly 4 characters after trimming. The checks run phone, then code, then agreement, so
        // only the first failure shows a toast.
        if (code.length() != 4) {
            ToastUtils.show("请输入4位验证码");
            return;
        }
        if (!checkAgree()) {
            return;
        }
        // No password is passed; the code goes instead, under the same login_cy scene that
        // sendCode used.
        AccountServiceRepository.loginPassword(activity, "86:" + getPhone(), null, code, "login_cy", result -> {
            if (result.getResponseStatus().isSuccess()) {
                loginSuccess(result.getResult());
            } else {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            }
        });
    }

    private void loginSuccess(Session session) {
        LoginHelper.loginSuccess(session);
        EventBus.getDefault().post(new SessionEvent(1000));
        // The listener runs after the session is stored and the event posted, and before dismiss,
        // which also stops the countdown and the WeChat callback.
        if (listener != null) {
            listener.onLoginSuccess();
        }
        dismiss();
    }

    private void loginWx() {
        if (!checkAgree()) {
            return;
        }
        // The agreement is checked before the install check, so an unticked box never opens
        // WeChat. The dialog itself receives the result.
        if (UmengClient.isAppInstalled(activity, Platform.WECHAT)) {
            UmengClient.loginWx(activity.getPackageName(), this);
        } else {
            ToastUtils.show("请先安装微信");
        }
    }

    @Override
    public void onSucceed(String unionId) {
        AccountServiceRepository.loginByWeChat(activity, unionId, result -> {
            // The result is tested for a Session before its status, so a Session result signs in
            // whatever the status says.
            if (result.getResult() instanceof Session) {
                loginSuccess((Session) result.getResult());
            } else if (!result.getResponseStatus().isSuccess()) {
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
            } else {
                // The WeChat account has no phone bound yet: sign in with the phone instead.
                ToastUtils.show("请先使用手机号登录");
            }
        });
    }

    @Override
    public void onError(String message) {
        // A null or empty message is dropped without a toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }

    /**
     * A cancelled WeChat authorisation leaves the dialog open and shows nothing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void dismiss() {
        // Every close that goes through dismiss (the close icon, a successful sign-in) unregisters
        // the WeChat callback and stops the countdown. timer is reset to null so a later dismiss
        // skips it.
        super.dismiss();
        UmengClient.unRegisterOnLoginWxListener();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
