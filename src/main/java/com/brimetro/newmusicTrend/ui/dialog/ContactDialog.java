/*
 * Builds a centred notice on message_dialog with a fixed title, message and acknowledgement label,
 * showing a single button.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;

/**
 * 联系我们: tells the user how to reach customer service; both buttons close it.
 */
public final class ContactDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            setGravity(Gravity.CENTER);
            ((TextView) findViewById(R.id.tv_title)).setText("联系我们");
            ((TextView) findViewById(R.id.tv_message)).setText("如有疑问，请在工作日联系在线客服");
            findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.btn_confirm)).setText("我知道了");
            // Both ids are registered although btn_cancel is hidden. A GONE view takes no taps, so
            // only the confirm button reaches onClick, which dismisses.
            setOnClickListener(R.id.btn_cancel, R.id.btn_confirm);
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }
}
