/*
 * Wraps ConfirmBuilder with string-resource overloads. Each overload resolves its id through
 * getString and forwards to the CharSequence setter, so both forms end on the same views.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * 消息对话框: a title, a message, cancel and confirm.
 */
public final class MessageDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            return setText(text);
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /**
         * Sets the cancel label only; cancel still just closes the dialog.
         */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }
    }

    /**
     * Adds nothing to EnsureDialog.OnListener, so it can be passed to the inherited setListener
     * and is told when confirm is tapped.
     */
    public interface OnListener extends EnsureDialog.OnListener {
    }
}
