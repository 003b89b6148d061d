package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;

import com.hjq.base.BaseDialog;

/**
 * Plain dialog builder; the play-list sheet builds on it for its own content.
 */
public final class CopyDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }
    }
}
