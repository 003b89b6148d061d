package com.brimetro.newmusicTrend.ui.listenmusic.dialog;

import android.content.Context;

import com.brimetro.newmusicTrend.ui.dialog.EnsureDialog;

/**
 * 提示对话框: a message with cancel and confirm; the confirm text is set by the caller.
 */
public final class ListenTsDialog {

    public static final class Builder extends EnsureDialog.ConfirmBuilder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public Builder setMsgText(CharSequence text) {
            return setText(text);
        }

        public Builder setMsgConfirm(CharSequence text) {
            return setConfirm(text);
        }
    }
}
