package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;

/**
 * 确认对话框: callers put their own listener on btn_confirm; until then both buttons only close it.
 */
public final class ConfirmDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            setGravity(Gravity.CENTER);
            mTitleView = findViewById(R.id.tv_title);
            mMessageView = findViewById(R.id.tv_message);
            mCancelView = findViewById(R.id.btn_cancel);
            mConfirmView = findViewById(R.id.btn_confirm);
            setOnClickListener(R.id.btn_cancel, R.id.btn_confirm);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setConfirmMessage(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancelGone() {
            mCancelView.setVisibility(View.GONE);
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }
}
