/*
 * Wraps the shared ConfirmBuilder with the setter names callers use for the message and confirm
 * text, and can hide the cancel button. Its onClick replaces the inherited one and only dismisses.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * 确认对话框: callers put their own listener on btn_confirm; until then both buttons only close it.
 */
public final class ConfirmDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder setMessage(CharSequence text) {
            return setText(text);
        }

        public Builder setConfirmMessage(CharSequence text) {
            return setConfirm(text);
        }

        /**
         * Only hides the view; it stays registered for clicks.
         */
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
