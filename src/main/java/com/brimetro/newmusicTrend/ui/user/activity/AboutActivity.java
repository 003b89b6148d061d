/*
 * Screen that shows the about_activity layout, with no view setup or data loading of its own.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;

public final class AboutActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.about_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }
}
