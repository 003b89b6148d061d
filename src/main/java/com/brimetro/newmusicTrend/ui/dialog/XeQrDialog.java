package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;

/**
 * 关闭小额免密确认对话框: confirm hands on to the listener, which turns it off.
 */
public final class XeQrDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
            setText("确定关闭小额免密功能？关闭后使用余额支付将进行短信验证");
        }
    }

    public interface OnListener extends EnsureDialog.OnListener {
    }
}
