/*
 * Builds a one-button notice dialog from the bank error layout; btn_confirm is the only registered
 * click target, and tapping it dismisses the dialog.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

public class BankErrorDialog {

    public static class Builder extends BaseDialog.Builder<Builder>
            implements
            View.OnClickListener {

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.bank_error_dialog);
            // 设置点击事件监听
            setOnClickListener(R.id.btn_confirm);
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }
}
