/*
 * Shows a bottom-aligned dialog with gallery, camera and cancel buttons. onClick forwards a camera
 * or gallery tap to the optional OnListener, then closes the dialog.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

public class StarChooseDialog {

    public static class Builder
            extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_star_choose);
            setGravity(Gravity.BOTTOM);
            // Registers the three ids with the builder's click handling, which the onClick
            // override below receives.
            setOnClickListener(R.id.tv_gallery, R.id.tv_camera, R.id.tv_cancel);
        }


        /** 设置监听 */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_camera:
                    if (mListener != null) {
                        mListener.onCamera();
                    }
                    break;
                case R.id.tv_gallery:
                    if (mListener != null) {
                        mListener.onGallery();
                    }
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                default:
                    break;
            }

            // Runs after every case, so each of the three buttons closes the dialog, including
            // after a listener callback.
            dismiss();
        }
    }


    /**
     * T is not used by either method.
     */
    public interface OnListener<T> {

        /** 点击相机 */
        void onCamera();

        /** 点击相册 */
        void onGallery();
    }


}
