/*
 * Screen that only inflates its view binding; initView and initData are empty, so it shows its
 * layout with no data or behavior.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.databinding.ActivityIssueBinding;

public class IssueActivity extends AppActivity<ActivityIssueBinding> {
    @Override
    protected ActivityIssueBinding getViewBind() {
        return ActivityIssueBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
