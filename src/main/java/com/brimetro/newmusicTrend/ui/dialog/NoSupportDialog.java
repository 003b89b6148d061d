/*
 * Shows a fixed notice dialog whose confirm button is registered by id, so its clicks reach
 * onClick, which only dismisses the dialog.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

public class NoSupportDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {
        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.nosupport_dialog);
            setOnClickListener(R.id.btn_confirm);
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
