/*
 * A screen with day, month and all-time tabs whose clicks only change the tabs' look, plus a back
 * button that closes it. The selected tab gets a white background with radius 5 and bold text, and
 * the other two go transparent with normal text. No data is loaded, and initData is empty.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.databinding.ActivityMetaEquityBinding;

public class MetaEquityActivity extends AppActivity<ActivityMetaEquityBinding> {


    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Each case restyles all three tabs, so exactly one looks selected whatever was chosen
            // before.
            case R.id.tv_day:
                mBD.tvDay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#ffffff")).setRadius(5).intoBackground();
                mBD.tvMonth.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvAll.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvDay.setTypeface(null, Typeface.BOLD);
                mBD.tvMonth.setTypeface(null, Typeface.NORMAL);
                mBD.tvAll.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.tv_month:
                mBD.tvDay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvMonth.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#ffffff")).setRadius(5).intoBackground();
                mBD.tvAll.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvDay.setTypeface(null, Typeface.NORMAL);
                mBD.tvMonth.setTypeface(null, Typeface.BOLD);
                mBD.tvAll.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.tv_all:
                mBD.tvDay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvMonth.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvAll.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#ffffff")).setRadius(5).intoBackground();
                mBD.tvDay.setTypeface(null, Typeface.NORMAL);
                mBD.tvMonth.setTypeface(null, Typeface.NORMAL);
                mBD.tvAll.setTypeface(null, Typeface.BOLD);
                break;
        }
    }

    @Override
    protected ActivityMetaEquityBinding getViewBind() {
        return ActivityMetaEquityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Routes clicks on the three tabs and the back button to onClick.
        setOnClickListener(R.id.tv_day, R.id.tv_month, R.id.tv_all, R.id.back);
    }

    @Override
    protected void initData() {

    }
}
