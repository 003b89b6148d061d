package com.brimetro.newmusicTrend.ui.home.activity;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;

/**
 * 引导页: the boot pages (extra "bootPageListBean") for a signed-in user who has not seen them;
 * "home" leaves for the home screen.
 */
public final class StarGuideActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star_guide3;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_home).setOnClickListener(v -> {
            HomeActivity.start(this);
            finish();
        });
    }

    @Override
    protected void initData() {
    }
}
