/*
 * Shows a paged ranking list for the account named by the "idolNameAccount" intent extra, with
 * day, month and all-time tabs. Two fields are shared by every path: type picks the ranking kind
 * and page picks the page. A tab click resets both before querying, pull-to-refresh resets only
 * page, and load-more advances it. Each response fills the header (avatar, name, rank,
 * contribution) and either replaces or extends the list. Pages hold 10 items, and a short page
 * ends paging.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.databinding.ActivityGuestBinding;
import com.brimetro.newmusicTrend.ui.home.adapter.GuestRecyclerAdapter;
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GuestActivity extends AppActivity<ActivityGuestBinding> {

    private GuestRecyclerAdapter guestRecyclerAdapter;

    /**
     * Read once in initView before the first query and sent unchanged with every request. It is
     * null if the extra is absent.
     */
    private String idolNameAccount;

    @SingleClick
    @Override
    public void onClick(View v) {
        // Clicks on views other than these four fall through with no effect.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_day:
                // Each tab sets its type, restarts at page 1 and clears the no-more-data flag, so
                // load-more works again after a previous tab reached its end. The chosen tab gets
                // a translucent white background with radius 7, and the other two are cleared to
                // transparent.
                type = 0;
                page = 1;
                mBD.smartRefreshLayout.resetNoMoreData();
                queryOriginUniverseVipList();
                mBD.tvDay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#33ffffff")).setRadius(7).intoBackground();
                mBD.tvMonth.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvAll.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                break;
            case R.id.tv_month:
                type = 2;
                page = 1;
                mBD.smartRefreshLayout.resetNoMoreData();
                queryOriginUniverseVipList();
                mBD.tvDay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvMonth.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#33ffffff")).setRadius(7).intoBackground();
                mBD.tvAll.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                break;
            case R.id.tv_all:
                type = 3;
                page = 1;
                mBD.smartRefreshLayout.resetNoMoreData();
                queryOriginUniverseVipList();
                mBD.tvDay.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvMonth.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#00000000")).intoBackground();
                mBD.tvAll.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#33ffffff")).setRadius(7).intoBackground();
                break;
        }
    }


    /**
     * Changed only by the tab clicks and read by every query, so refresh and load-more stay on the
     * current tab.
     */
    int type = 0;//0-日榜 2-月榜 3-总榜
    /**
     * Starts at 1. Refresh and tab clicks reset it, load-more increments it, and a failed response
     * steps it back.
     */
    int page = 1;//页码

    @Override
    protected ActivityGuestBinding getViewBind() {
        return ActivityGuestBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        idolNameAccount = getIntent().getStringExtra("idolNameAccount");

        setOnClickListener(R.id.tv_day, R.id.tv_month, R.id.tv_all, R.id.back);

        // The adapter is created before any query runs, because the callback writes into it.
        guestRecyclerAdapter = new GuestRecyclerAdapter(this);
        mBD.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBD.recyclerView.setAdapter(guestRecyclerAdapter);



        mBD.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current tab and only returns to the first page, which the
                // callback then replaces.
                page = 1;
                queryOriginUniverseVipList();
            }
        });

        mBD.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. If the response fails, the callback undoes it,
                // so the same page is asked for again next time.
                page++;
                queryOriginUniverseVipList();
            }
        });

        // Initial load uses the defaults: the day ranking, page 1.
        queryOriginUniverseVipList();
    }

    public void queryOriginUniverseVipList() {
        // The page size "10" is sent as a string and must match the size check below.
        HomeDataRepository.queryOriginUniverseVipList(this, idolNameAccount, page, "10", type, false, result -> {
            if (result.getResponseStatus().isSuccess()) {
                mBD.avatarImageTagView.loadPic(result.getResult().getHeaderUrl());
                mBD.tvName.setText(result.getResult().getNickname());
                // A null ranking shows a not-ranked label instead of a number, and a null
                // contribution shows zero.
                if (result.getResult().getRanking() == null) {
                    mBD.tvRanking.setText("未上榜");
                } else mBD.tvRanking.setText(result.getResult().getRanking() + "");
                if (result.getResult().getContributionValue() == null) {
                    mBD.tvContribution.setText("贡献值：0");
                } else mBD.tvContribution.setText("贡献值：" + result.getResult().getContributionValue());
                // Page 1 replaces the list and later pages append to it. For example, two
                // load-mores after a refresh give items 1–30.
                if (page == 1) {
                    guestRecyclerAdapter.setList(result.getResult().getList());
                } else guestRecyclerAdapter.addData(result.getResult().getList());
                // A page with fewer than 10 items is taken as the last one. For example, 7 items
                // disables further load-more, while exactly 10 keeps it enabled.
                if (result.getResult().getList().size() < 10) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else mBD.smartRefreshLayout.finishLoadMore();

                // Called for both refresh and load-more so the header spinner stops. A failed
                // response finishes both indicators in the branch below.
                mBD.smartRefreshLayout.finishRefresh();
            } else {
                // Rolls back the increment from load-more. For example, if page 3 fails, page
                // becomes 2 and the next load-more requests 3 again. Page 1 is never lowered.
                if (page > 1) page--;
                mBD.smartRefreshLayout.finishRefresh(false);
                mBD.smartRefreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
