/*
 * initView finds the browser view and configures it, and initData loads the page into it. The
 * field is assigned in the first step and read in the second, so that order is needed.
 */
package com.brimetro.newmusicTrend.ui.home.fragment.records;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppFragment;
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity;
import com.brimetro.newmusicTrend.widget.BrowserView;

/**
 * 市场页的公告标签：公告网页
 */
public class AnnouncementFragment extends AppFragment<HomeActivity> {

    /**
     * Assigned in initView and used in initData.
     */
    private BrowserView mBrowserView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_announcement;
    }

    @Override
    protected void initView() {
        mBrowserView = findViewById(R.id.browser_view);
        mBrowserView.setLifecycleOwner(this);
        // Uses the stock BrowserView client, with no overrides of its own.
        mBrowserView.setBrowserViewClient(new BrowserView.BrowserViewClient());
    }

    @Override
    protected void initData() {
        // The same notice page the first-sell tab opens.
        mBrowserView.loadUrl("https://music.app.example/notice");
    }
}
