/*
 * Shows a bottom sheet with up, down and cancel options and reports the choice as a boolean
 * through OnSelectUpOrDown: true for tv_up, false for tv_down. Every click closes the sheet, and
 * cancel reports nothing.
 */
package com.brimetro.newmusicTrend.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;

public class BatchSelectDialog {

    public static class Builder extends BaseDialog.Builder<Builder>
            implements
            View.OnClickListener {


        private OnSelectUpOrDown onSelectUpOrDown;

        public interface OnSelectUpOrDown {
            void selectUpOrDown(boolean isOk);
        }

        /**
         * Must be set before the user taps up or down, because onClick calls the callback without
         * checking it for null.
         */
        public void setOnSelectUpOrDown(OnSelectUpOrDown onSelectUpOrDown) {
            this.onSelectUpOrDown = onSelectUpOrDown;
        }

        public Builder(Activity activity,boolean isIpfs) {
            super(activity);
            setContentView(R.layout.batch_select_dialog);
            setGravity(Gravity.BOTTOM);

            setOnClickListener(R.id.tv_cancel, R.id.tv_down, R.id.tv_up);
            TextView tv_up = findViewById(R.id.tv_up);
            TextView tv_down = findViewById(R.id.tv_down);

            // When isIpfs is true, both option labels are replaced with fixed text; otherwise the
            // layout's own labels stay.
            if (isIpfs){
                tv_up.setText("唱片");
                tv_down.setText("盲盒");
            }

        }

        @Override
        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.tv_down) {
                onSelectUpOrDown.selectUpOrDown(false);
            }

            if (id == R.id.tv_up) {
                onSelectUpOrDown.selectUpOrDown(true);
            }

            dismiss();
        }
    }

}
