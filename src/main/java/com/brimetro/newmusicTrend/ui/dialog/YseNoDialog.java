package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;

/**
 * 发布确认对话框: the record's name and price in the message; confirm reaches the listener.
 */
public final class YseNoDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder setNftName(CharSequence text) {
            return setText(text);
        }
    }

    public interface OnListener extends EnsureDialog.OnListener {
    }
}
