/*
 * Builds a bottom sheet that offers upload, gallery, camera and cancel, and forwards the chosen
 * action to an optional OnListener.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

/**
 * 铸造
 */
public class CastingDialog {

    public static class Builder extends BaseDialog.Builder<Builder> implements
            View.OnClickListener {

        private OnListener mListener;

        public Builder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_casting);
            setGravity(Gravity.BOTTOM);

            setOnClickListener(R.id.tv_upload, R.id.tv_gallery, R.id.tv_camera, R.id.tv_cancel);

        }

        /**
         * Returns the builder for chaining; without a listener, each option only closes the sheet.
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Each option calls its listener method only when a listener is set; cancel calls no
            // listener method.
            switch (view.getId()) {
                case R.id.tv_camera:
                    if (mListener != null) {
                        mListener.onCamera();
                    }
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_gallery:
                    if (mListener != null) {
                        mListener.onGallery();
                    }
                    break;
                case R.id.tv_upload:
                    if (mListener != null) {
                        mListener.onUpload();
                    }
                    break;
                default:
                    break;
            }
            // Runs after the switch for every id, so the sheet closes after any option, with the
            // listener already called.
            dismiss();
        }

    }

    /**
     * Every method must be implemented; each matches one option and runs before the sheet closes.
     */
    public interface OnListener<T> {

        /**
         * 上传文件
         */
        void onUpload();

        /**
         * 拍照
         */
        void onCamera();
        /**
         * 相册
         */
        void onGallery();
    }
}
