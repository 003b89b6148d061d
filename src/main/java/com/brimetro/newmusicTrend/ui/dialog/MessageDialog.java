package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

/**
 * 消息对话框: a title, a message, cancel and confirm.
 */
public final class MessageDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private OnListener mListener;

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

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Both buttons close the dialog; only confirm reaches the listener.
            dismiss();
            if (view == mConfirmView && mListener != null) {
                mListener.onConfirm(getDialog());
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);
    }
}
