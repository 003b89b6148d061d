/*
 * Shows a confirm/cancel dialog from the bind layout and notifies an optional listener on confirm;
 * both buttons close it.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;

public class BindDialog {

    public static class Builder extends BaseDialog.Builder<Builder>
            implements
            View.OnClickListener {

        private OnListener mListener;
        private final TextView tv_content;


        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.bind_dialog);
            tv_content = findViewById(R.id.tv_content);
            // 设置点击事件监听
            setOnClickListener(R.id.btn_confirm,R.id.btn_cancel);
        }

        /**
         * Returns the builder so calls can be chained; the listener may stay null, and then
         * confirm only closes the dialog.
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Confirm calls the listener, if set, with the underlying dialog before dismissing; cancel
         * only dismisses.
         */
        @SingleClick
        @Override
        public void onClick(View view) {

            int id = view.getId();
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
