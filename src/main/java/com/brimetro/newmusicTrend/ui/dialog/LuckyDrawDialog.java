/*
 * Builds a centred one-button result dialog on message_dialog, with the title chosen by isWin.
 * setData and setTitle both write the message line.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.bean.InvitationDetailBean;

/**
 * Result of one draw on the invitation page: a win shows the prize, a miss shows the reason the
 * caller passes to setTitle. The button closes it.
 */
public final class LuckyDrawDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mTitleView;
        private final TextView mMessageView;

        public Builder(Context context, boolean isWin) {
            super(context);
            setContentView(R.layout.message_dialog);
            setGravity(Gravity.CENTER);
            mTitleView = findViewById(R.id.tv_title);
            mMessageView = findViewById(R.id.tv_message);
            mTitleView.setText(isWin ? "恭喜中奖" : "很遗憾");
            findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.btn_confirm)).setText("我知道了");
            setOnClickListener(R.id.btn_cancel, R.id.btn_confirm);
        }

        public Builder setData(InvitationDetailBean data) {
            // Leaves the message unchanged when data or its rewardName is null; a rewardName of X
            // shows 获得X.
            if (data != null && data.rewardName != null) {
                mMessageView.setText("获得" + data.rewardName);
            }
            return this;
        }

        /**
         * Writes the message view, the same one setData writes, so whichever of the two runs last
         * sets the text.
         */
        public Builder setTitle(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }
}
