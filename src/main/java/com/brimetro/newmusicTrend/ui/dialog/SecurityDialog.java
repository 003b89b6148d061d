package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

/**
 * 安全提示: a notice about binding only one's own card; its button just closes it.
 */
public class SecurityDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {
        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.security_dialog);
            setOnClickListener(R.id.btn_confirm);
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
