/*
 * Handles acceptance of the privacy sheet. It closes the sheet, stores the agreed flag in shared
 * preferences, initializes the application, and only then notifies the optional callback.
 */
package com.brimetro.newmusicTrend.ui.user.dialog;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppApplication;

class SureClickListener implements View.OnClickListener {
    final PrivacyDialog.Builder builder;
    final PrivacyDialog.YesClickListener listener;

    SureClickListener(PrivacyDialog.Builder builder, PrivacyDialog.YesClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        builder.dismiss();
        SPUtils.getInstance().put("agress_privacy_deal", true);
        // This runs after the flag is stored and before the callback, so the callback sees an
        // initialized application.
        AppApplication.initAll();
        if (listener != null) {
            this.listener.yes();
        }
    }
}
