/*
 * Shows a notice that offers to open this app's system details settings page. The cancel icon only
 * closes the dialog, while confirm launches the settings intent for the app's own package and then
 * closes it.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

/**
 * Builds a dialog with two actions.
 */
public class NoticeDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {
        /**
         * Cancel icon and confirm button, each with its own listener set in the constructor.
         */
        private final ImageView iv_cancel;
        private final Button btn_confirm;

        /**
         * Inflates notice_dialog, then attaches the listeners.
         */
        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.notice_dialog);

            iv_cancel = findViewById(R.id.iv_cancel);
            btn_confirm = findViewById(R.id.btn_confirm);

            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去系统设置中开启权限
                    Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName(), true);
                    // Opens the app details page built by IntentUtils for the current package
                    // name.
                    startActivity(intent);
                    // Dismissed after launching, so the dialog is already closed when the user
                    // returns from settings.
                    dismiss();
                }
            });
        }

        /**
         * Both buttons above have their own view listeners, so they do not pass through this
         * method; it simply dismisses.
         */
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
