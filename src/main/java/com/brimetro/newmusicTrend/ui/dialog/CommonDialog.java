package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;

import com.hjq.base.BaseDialog;

/**
 * 项目通用的对话框基类: the builder the app's own dialogs extend.
 */
public final class CommonDialog {

    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        public Builder(Context context) {
            super(context);
        }
    }
}
