package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

/**
 * 订单超时提示: the message and one button, which closes it and reaches the listener.
 */
public final class OrderOvertimeDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mMessageView;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            setGravity(Gravity.CENTER);
            mMessageView = findViewById(R.id.tv_message);
            findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            setOnClickListener(R.id.btn_confirm);
        }

        public Builder setContentText(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (mListener != null) {
                mListener.onOneConfirm(getDialog());
            }
        }
    }

    public interface OnListener {

        void onOneConfirm(BaseDialog dialog);
    }
}
