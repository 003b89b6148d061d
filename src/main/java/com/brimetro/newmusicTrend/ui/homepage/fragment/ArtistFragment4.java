/*
 * Shows one artist's products in a two-column staggered grid, loads further pages on pull-up, and
 * opens a tapped product in a mini program through the WeChat open SDK. initView builds the list,
 * its adapter and both listeners. initData reads the artist id from the fragment arguments and
 * asks for the first page only when that id is present. getData is the only request path: the
 * shared page counter decides whether results replace or extend the adapter's list, load-more
 * raises that counter before each call, and a failed call lowers it again.
 */
package com.brimetro.newmusicTrend.ui.homepage.fragment;

import android.content.pm.PackageManager;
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
import com.brimetro.newmusicTrend.bean.idol.SpuListBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.Fragment4ShopBinding;
import com.brimetro.newmusicTrend.ui.home.adapter.ShopAdapter;
import com.brimetro.newmusicTrend.ui.homepage.activity.ArtistHomepageActivity;
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ArtistFragment4 extends BindViewFragment<ArtistHomepageActivity, Fragment4ShopBinding> {
    /**
     * One-based page counter shared by the load-more listener and getData; the value 1 means the
     * response replaces the whole list instead of appending.
     */
    private int page = 1;
    /**
     * Sent as a string, while the last-page check in getData compares against the literal 10, so
     * both values must change together.
     */
    private String pageSize = "10";
    private RecyclerView recyclerView;
    private String id;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout liner_empty;
    private ShopAdapter shopAdapter;

    @Override
    protected Fragment4ShopBinding getViewBind(View contentView) {
        return Fragment4ShopBinding.bind(contentView);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recyclerView_shop);
        smartRefreshLayout = findViewById(R.id.rl_status_refresh);
        liner_empty = findViewById(R.id.liner_empty);
        shopAdapter = new ShopAdapter(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle data = null;
                try {
                    // Reads the application's manifest meta-data so the app id can be taken from
                    // its WX_APPID entry.
                    data = getAttachActivity().getPackageManager().getApplicationInfo(getAttachActivity().getPackageName(), PackageManager.GET_META_DATA).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String appid = String.valueOf(data.get("WX_APPID"));
                IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), appid);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                // The tapped row's productId is looked up by its adapter position and appended as
                // the query parameter of the product detail page.
                req.path = "plugin-private://YOUR_PLUGIN_APPID/pages/productDetail/productDetail?productId=" + shopAdapter.getData().get(position).productId;
                // release version of the mini program
                req.miniprogramType = 0;
                wxapi.sendReq(req);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request is sent, so getData sees the new page; a
                // failed response moves it back.
                page++;
                getData();
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        Bundle data = new Bundle();
        // The arguments must carry this key; with a null id no request is made and the list stays
        // empty.
        id = getArguments().getString("idolNameAccount");
        if (id != null) {
            getData();
        }
    }

    private void getData() {
        // The result callback runs once per request and updates the empty view, the adapter and
        // the refresh footer from the current page value.
        IdolServiceRepository.Companion.spuList(getAttachActivity(), id, page, pageSize, new DataResult.Result<SpuListBean>() {
            @Override
            public void onResult(@NonNull DataResult<SpuListBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    // An empty page ends load-more. On the first page it also shows the empty view.
                    if (result.getResult().records.size() == 0) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (page == 1) {
                            liner_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        liner_empty.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the adapter contents, while later pages append, so the grid
                    // keeps earlier rows during load-more.
                    if (page == 1) {
                        shopAdapter.setList(result.getResult().records);
                    } else {
                        shopAdapter.addData(result.getResult().records);
                    }
                    // A short page is treated as the last one: 7 records ends load-more, while
                    // exactly 10 leaves it open, and the next request then returns 0 records and
                    // ends it.
                    if (result.getResult().records.size() < 10) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                } else {
                    // Rolling back lets a retry ask for the same page: a failed page 3 resets the
                    // counter to 2, so the next pull-up requests 3 again; page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    if (smartRefreshLayout != null) {
                        // Passing false marks the load-more attempt as failed in the footer
                        // instead of successful.
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment4_shop;
    }
}
