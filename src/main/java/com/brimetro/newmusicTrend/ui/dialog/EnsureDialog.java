package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

/**
 * 确认关联对话框: the message and a confirm that reaches the listener. Its ConfirmBuilder also serves
 * YseNoDialog and StartingDialog, which differ only in the names their callers use.
 */
public final class EnsureDialog {

    public static final class Builder extends ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder setMessage(CharSequence text) {
            return setText(text);
        }
    }

    /** A message, cancel and confirm; both buttons close the dialog, only confirm reaches the listener. */
    public abstract static class ConfirmBuilder<B extends ConfirmBuilder<B>> extends CommonDialog.Builder<B> {

        private final TextView mMessageView;
        private final TextView mConfirmView;
        private OnListener mListener;

        ConfirmBuilder(Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            setGravity(Gravity.CENTER);
            mMessageView = findViewById(R.id.tv_message);
            mConfirmView = findViewById(R.id.btn_confirm);
            setOnClickListener(R.id.btn_cancel, R.id.btn_confirm);
        }

        @SuppressWarnings("unchecked")
        B setText(CharSequence text) {
            mMessageView.setText(text);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setListener(OnListener listener) {
            mListener = listener;
            return (B) this;
        }

        @Override
        public void onClick(View view) {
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
