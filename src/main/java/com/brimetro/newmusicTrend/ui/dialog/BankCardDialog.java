/*
 * Shows a confirm/cancel dialog whose text view shows the caller's content string. Both buttons
 * close it, and confirm first notifies the listener set through setListener.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

public class BankCardDialog {

    public static class Builder extends BaseDialog.Builder<Builder>
            implements
            View.OnClickListener {

        private OnListener mListener;
        private TextView tv_wh;


        /**
         * The layout must be set before tv_wh is looked up, because tv_wh is found in that layout
         * and its text is set right away from content.
         */
        public Builder(Activity activity,String content) {
            super(activity);
            setContentView(R.layout.bank_card_dialog);
            tv_wh = findViewById(R.id.tv_wh);
            tv_wh.setText(content);
            // 设置点击事件监听
            setOnClickListener(R.id.btn_confirm,R.id.btn_cancel);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Confirm passes the underlying dialog to the listener, if one is set, and then
            // dismisses; with no listener it only closes.
            if (id == R.id.btn_confirm) {
                if (mListener != null) {
                    mListener.onConfirm(getDialog());
                }
                dismiss();
            }
            if (id==R.id.btn_cancel){
                dismiss();
            }
        }
    }

     public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);
    }
}
