/*
 * Shows a payment choice dialog that cannot be cancelled, with a confirm button, a second choice
 * button and a toggle row. Both buttons notify an optional listener and close the dialog. The
 * toggle row flips the shared-preference flag "bztx" and its check icon but leaves the dialog
 * open.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;

/**
 * 选择支付方式
 */
public class ChoosePayDialog {

    public static class Builder extends BaseDialog.Builder<Builder>
            implements
            View.OnClickListener {

        private OnListener mListener;
        private final TextView tv_content;
        private final ImageView iv_bztx;
        private final LinearLayout liner_bztx;


        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_choose_pay);
            tv_content = findViewById(R.id.tv_content);
            iv_bztx = findViewById(R.id.iv_bztx);
            liner_bztx = findViewById(R.id.liner_bztx);

            // 设置点击事件监听
            setOnClickListener(R.id.btn_confirm, R.id.btn_dx, R.id.liner_bztx);

            // Back presses and outside touches are both disabled, so the dialog closes only
            // through btn_confirm or btn_dx.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int id = view.getId();

            // Each button calls its listener method, if set, with the underlying dialog before
            // dismissing.
            if (id == R.id.btn_confirm) {
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
                dismiss();
            }
            if (id == R.id.btn_dx) {

                if (mListener != null) {
                    mListener.onDx(getDialog());
                }
                dismiss();
            }

            // Reads the stored flag, which is false if it was never saved, then writes the
            // opposite value and shows the matching icon: false becomes true with icon_xz, and
            // true becomes false with icon_wxz.
            if (id == R.id.liner_bztx) {
                boolean bztx = SPUtils.getInstance().getBoolean("bztx");
                if (bztx) {
                    iv_bztx.setImageResource(R.mipmap.icon_wxz);
                    SPUtils.getInstance().put("bztx", false);
                } else {
                    iv_bztx.setImageResource(R.mipmap.icon_xz);
                    SPUtils.getInstance().put("bztx", true);
                }
            } 

        }
    }

    public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击单选
         */
        void onDx(BaseDialog dialog);

    }
}
