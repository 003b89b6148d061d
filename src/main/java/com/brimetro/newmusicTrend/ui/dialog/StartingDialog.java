package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;

/**
 * 下单提示对话框: shows the server's message about an order in progress; confirm hands on to the
 * listener (the callers open the order list).
 */
public final class StartingDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder setContent(CharSequence text) {
            return setText(text);
        }
    }

    public interface OnListener extends EnsureDialog.OnListener {
    }
}
