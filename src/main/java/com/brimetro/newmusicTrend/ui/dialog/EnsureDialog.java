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

    /**
     * The dialogs on message_dialog (this one, YseNoDialog, StartingDialog, MessageDialog, ConfirmDialog,
     * ListenTsDialog and others): a title, a message, cancel and confirm; both buttons close the dialog, only
     * confirm reaches the listener.
     */
    public abstract static class ConfirmBuilder<B extends ConfirmBuilder<B>> extends CommonDialog.Builder<B> {

        protected final TextView mTitleView;
        protected final TextView mMessageView;
        protected final TextView mCancelView;
        protected final TextView mConfirmView;
        private OnListener mListener;

        protected ConfirmBuilder(Context context) {
            super(context);
            setContentView(R.layout.message_dialog);
            setGravity(Gravity.CENTER);
            mTitleView = findViewById(R.id.tv_title);
            mMessageView = findViewById(R.id.tv_message);
            mCancelView = findViewById(R.id.btn_cancel);
            mConfirmView = findViewById(R.id.btn_confirm);
            setOnClickListener(R.id.btn_cancel, R.id.btn_confirm);
        }

        @SuppressWarnings("unchecked")
        protected B setText(CharSequence text) {
            mMessageView.setText(text);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setTitle(CharSequence text) {
            mTitleView.setText(text);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setConfirm(CharSequence text) {
            mConfirmView.setText(text);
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
