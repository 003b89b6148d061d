/*
 * Shows a centered confirm/cancel dialog in which each of the two buttons gets its own anonymous
 * click listener instead of the builder handling clicks.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

public class ChangeDialog {

    public static class Builder extends BaseDialog.Builder<Builder>
            {

        private OnListener mListener;


        public Builder(Activity activity) {
            super(activity);

            setContentView(R.layout.change_dialog);
            setGravity(Gravity.CENTER);
            TextView cancel =findViewById(R.id.tv_cancel);
            TextView confirm =findViewById(R.id.btn_confirm);
            // Cancel only dismisses and does not call OnListener.onCancel.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Confirm reports through onSelected with the underlying dialog and then dismisses;
            // mListener is read at click time, so setListener may be called after construction.
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSelected(getDialog());
                    }
                    dismiss();
                }
            });

        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }



    }


    /**
     * Implementers must provide onSelected; onCancel has an empty default, so overriding it is
     * optional.
     */
    public interface OnListener {
        /**
         * 点击确定
         */
        void onSelected(BaseDialog dialog);

        /**
         * 点击取消
         */
        default void onCancel(BaseDialog dialog) {
        }
    }
}
