package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;

/**
 * 粉丝支持对话框: asks whether to support the album; confirm hands on to the listener (the caller
 * goes on to buy).
 */
public final class FansDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
            setText("是否支持该唱片？");
        }
    }
}
