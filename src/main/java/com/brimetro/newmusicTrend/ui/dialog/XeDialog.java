package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;

/**
 * 开启小额免密对话框: the caller's message with the limit; confirm hands on to the listener (the
 * caller opens the SMS check that turns it on).
 */
public final class XeDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setText(CharSequence text) {
            return super.setText(text);
        }
    }

    public interface OnListener extends EnsureDialog.OnListener {
    }
}
