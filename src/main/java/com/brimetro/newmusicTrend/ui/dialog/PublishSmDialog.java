package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;

/**
 * 实名认证提示对话框: the wallet needs a verified name first; confirm hands on to the listener,
 * which opens the verification.
 */
public final class PublishSmDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
            setText("您还未完成实名认证，请先进行实名认证");
        }
    }

    public interface OnListener extends EnsureDialog.OnListener {
    }
}
