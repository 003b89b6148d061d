/*
 * The send and confirm buttons both use the one phone number given at construction. Send asks the
 * server for a code of type cancel and toasts the outcome. Confirm checks the typed code and
 * passes it to the listener. The dialog never dismisses itself, so the listener decides what
 * happens next.
 */
package com.brimetro.newmusicTrend.ui.user.dialog;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * 短信验证码对话框: sends a code to the account's phone and hands the code typed in to the listener.
 */
public final class VerificationCodeDialog extends AppCompatDialog {

    public interface ClickListener {
        void onClick(String smsCode);
    }

    public VerificationCodeDialog(RxAppCompatActivity activity, String phone, ClickListener listener) {
        super(activity);
        setContentView(R.layout.verification_code_dialog);
        TextView phoneView = findViewById(R.id.tv_phone);
        EditText codeView = findViewById(R.id.et_code);
        phoneView.setText(phone);
        // Each tap sends a new request; when it fails, the toast shows the server's code or
        // message.
        findViewById(R.id.tv_send).setOnClickListener(v ->
                AccountServiceRepository.sendSmsCode(activity, phone, "cancel", "", "", result ->
                        ToastUtils.show(result.getResponseStatus().isSuccess() ? "验证码已发送" : result.getResponseStatus().getResponseCodeOrMsg())));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String code = codeView.getText().toString().trim();
            // Because of trim, input made only of spaces counts as empty, so the listener never
            // receives a blank code.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            listener.onClick(code);
        });
    }
}
