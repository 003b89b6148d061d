package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;

/**
 * 下单提示对话框: the caller puts its own listener on btn_confirm; cancel only closes it.
 */
public final class OrderNoticeDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            setGravity(Gravity.CENTER);
            ((TextView) findViewById(R.id.tv_title)).setText("下单须知");
            setOnClickListener(R.id.btn_cancel);
        }

        /** The notice text (may be null while the notice has not loaded). */
        public Builder setDes(CharSequence text) {
            ((TextView) findViewById(R.id.tv_message)).setText(text);
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }
}
