/*
 * Shows an artist's dynamics in a two-column staggered grid, paged ten at a time with load-more
 * only, since pull-to-refresh is switched off. initData reads idolNameAccount from the arguments
 * and fetches page 1. Each load-more increments pageNum and fetches the next page, and
 * setLookArtistStatus restarts from page 1 with a new lookArtistStatus flag. queryCdNft's callback
 * replaces the list for page 1, appends for later pages, steps pageNum back on failure, and marks
 * no more data when a page returns fewer than ten items. Tapping an item opens
 * DynamicsDetailActivity with that item's id.
 */
package com.brimetro.newmusicTrend.ui.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.BindViewFragment;
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.Fragment1ArtistBinding;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.DynamicsDetailActivity;
import com.brimetro.newmusicTrend.ui.user.adapter.DynamicsAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class ArtistFragment1 extends BindViewFragment<ArtistHomepageActivity, Fragment1ArtistBinding> {

    private RecyclerView recyclerView;
    private int mPosition = 0;
    private String idolNameAccount;

    /**
     * 1-based page sent with each request; it is incremented before a load-more request and rolled
     * back if that request fails, so the next attempt asks for the same page.
     */
    private int pageNum = 1;
    private DynamicsAdapter dynamicsAdapter;
    private LinearLayout liner_empty;

    /**
     * Sent as lookArtistStatus in every request; changed only through setLookArtistStatus, which
     * also reloads.
     */
    boolean lookArtistStatus = false;

    @Override
    protected Fragment1ArtistBinding getViewBind(View view) {

        return Fragment1ArtistBinding.bind(view);
    }

    @Override
    protected void initBindView() {
        recyclerView = findViewById(R.id.recyclerView);
        liner_empty = findViewById(R.id.liner_empty);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        dynamicsAdapter = new DynamicsAdapter(getContext());
        recyclerView.setAdapter(dynamicsAdapter);

        mBD.rlStatusRefresh.setEnableRefresh(false);
        mBD.rlStatusRefresh.setEnableLoadMore(true);
        mBD.rlStatusRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                pageNum++;
                queryCdNft();
            }
        });

        dynamicsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                startActivity(new Intent(getAttachActivity(), DynamicsDetailActivity.class).putExtra("id", dynamicsAdapter.getData().get(position).getId()));
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_artist;
    }

    @Override
    protected void initData() {

        Bundle bundle = new Bundle();
        // Requires the fragment arguments to carry idolNameAccount; it is sent as artistAccount.
        idolNameAccount = getArguments().getString("idolNameAccount");
        queryCdNft();

    }


    public void setLookArtistStatus(boolean lookArtistStatus) {
        this.lookArtistStatus = lookArtistStatus;
        // Resetting to page 1 and clearing the no-more-data flag lets load-more work again after
        // the previous list ended; the page 1 result then replaces the old list.
        pageNum = 1;
        if (mBD.rlStatusRefresh != null) {
            mBD.rlStatusRefresh.setNoMoreData(false);
        }
        queryCdNft();
    }

    private void queryCdNft() {

        Map<String, Object> map = new HashMap();
        map.put("artistAccount", idolNameAccount);
        map.put("lookArtistStatus", lookArtistStatus);
        map.put("pageNum", pageNum);
        // The page size of 10 here must match the size check below, which treats a shorter page as
        // the last one.
        map.put("pageSize", "10");
        IdolServiceRepository.Companion.selectDynamicVoList(getAttachActivity(), map, new DataResult.Result<SelectDynamicVoBean>() {
            @Override
            public void onResult(DataResult<SelectDynamicVoBean> result) {
                // On failure, the page number is stepped back and the load-more indicator is stopped.
                if (!result.getResponseStatus().isSuccess()) {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    if (mBD.rlStatusRefresh != null) {
                        mBD.rlStatusRefresh.finishLoadMore(false);
                    }
                    return;
                }
                if (result.getResponseStatus().isSuccess()) {

                    // An empty page ends load-more; the empty view is shown only for page 1.
                    if (result.getResult().getData().size() == 0) {
                        if (mBD.rlStatusRefresh != null) {
                            mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData();
                        }
                        // For example, an account with no dynamics shows the empty view, while an
                        // empty page 3 keeps the two loaded pages visible.
                        liner_empty.setVisibility(pageNum == 1 ? View.VISIBLE : View.GONE);
                    } else {
                        liner_empty.setVisibility(View.GONE);
                    }

                    if(pageNum == 1){
                        dynamicsAdapter.setList(result.getResult().getData());
                    }else{
                        dynamicsAdapter.addData(result.getResult().getData());
                    }
                    // With 23 items, pages 1 and 2 return 10 each and finish normally, while page
                    // 3 returns 3, is appended and closes load-more. With exactly 20 items, page 3
                    // comes back empty and closes load-more through the branch above.
                    if (result.getResult().getData().size() < 10) {
                        if (mBD.rlStatusRefresh != null) {
                            mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (mBD.rlStatusRefresh != null) {
                            mBD.rlStatusRefresh.finishRefresh();
                            mBD.rlStatusRefresh.finishLoadMore();
                        }
                    }


                }
            }
        });
    }


}
