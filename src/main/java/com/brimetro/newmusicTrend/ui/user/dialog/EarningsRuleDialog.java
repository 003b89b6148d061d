/*
 * Builds a centered rule dialog. The constructor inflates the layout and wires the close icon to
 * dismiss. It also shows the description or hides its view when the description is empty. Optional
 * chained setters then fill the title and reveal an image loaded through GlideUtils.
 */
package com.brimetro.newmusicTrend.ui.user.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;

/**
 * 收益规则弹窗
 */
public class EarningsRuleDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Activity activity, String des) {
            this(activity, des, R.layout.dialog_earnings_rule);
        }

        public Builder(Activity activity, String des, @LayoutRes int id) {
            super(activity);

            setContentView(id);
            setGravity(Gravity.CENTER);
            findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
            TextView tvDes = findViewById(R.id.tv_des);
            // The description must not be null. An empty string sets the view to GONE, so it takes
            // no space in the layout.
            if (des.isEmpty()) {
                tvDes.setVisibility(View.GONE);
            } else {
                tvDes.setText(des);
            }
        }

        public Builder setTitle(String title) {
            TextView textView = findViewById(R.id.tv_title);
            textView.setText(title);
            return this;
        }

        /**
         * Makes iv_rule visible, then hands the URI to GlideUtils to fill it.
         */
        public Builder setImage(String uri) {
            ImageView view = findViewById(R.id.iv_rule);
            view.setVisibility(View.VISIBLE);
            GlideUtils.loadPicToBitmapView(getContext(), uri, view);
            return this;
        }
    }
}
