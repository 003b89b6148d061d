/*
 * Builds a one-button notice on the shared ConfirmBuilder, hiding cancel in the constructor. It
 * keeps its own listener of this file's OnListener type, and its onClick replaces the inherited
 * one. Any tap dismisses, then calls onOneConfirm if a listener is set.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.View;

import com.hjq.base.BaseDialog;

/**
 * 订单超时提示: the message and one button, which closes it and reaches the listener.
 */
public final class OrderOvertimeDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            mCancelView.setVisibility(View.GONE);
        }

        public Builder setContentText(CharSequence text) {
            return setText(text);
        }

        /**
         * This overload takes this file's OnListener. The inherited setListener still exists, but
         * the onClick below never calls the listener it stores.
         */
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
