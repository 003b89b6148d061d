/*
 * Shows the user's collected items as a three-column grid with pull-to-refresh and load-more
 * paging, and lets them open or remove an entry. getData sends the page counter and fixed paging
 * flags through one shared request map. It then replaces the list on page 0 or appends on later
 * pages. onRefresh and onLoadMore only move the page counter before calling getData. A tap opens a
 * box or album detail screen by goodsType, and a child-view tap asks for confirmation before
 * deleting the entry and removing its row.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.base.BaseDialog;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.bean.user.UserCollectionBean;
import com.brimetro.newmusicTrend.databinding.ActivityCollectionBinding;
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity;
import com.brimetro.newmusicTrend.ui.dialog.ConfirmDialog;
import com.brimetro.newmusicTrend.ui.home.adapter.CollectionAdapter;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class CollectionActivity  extends AppActivity<ActivityCollectionBinding> implements OnRefreshLoadMoreListener, StatusAction, OnItemClickListener, OnItemChildClickListener {
    /**
     * Request parameters reused by every getData call; each call overwrites the same keys.
     */
    private final HashMap<String, String> map = new HashMap<>();
    private CollectionAdapter adapter;
    /**
     * Zero-based page sent as pageType; it is reset to 0 on refresh or retry and incremented on
     * load-more.
     */
    private int page = 0;
    private ConfirmDialog.Builder builder;
    /**
     * Holds the cdNftId of the entry being deleted, for the delete request.
     */
    private final HashMap<String, String> delMap = new HashMap<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, CollectionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is given here; the views come from the binding inflated in
        // getViewBind.
        return 0;
    }

    @Override
    protected ActivityCollectionBinding getViewBind() {
        return ActivityCollectionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        adapter = new CollectionAdapter();
        mBD.rlv.setLayoutManager(new GridLayoutManager(this, 3));
        mBD.rlv.setAdapter(adapter);
        mBD.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        // Shows the loading state before the first request; the response callback replaces it
        // through showComplete.
        showDefaultLoading();
        getData();
    }

    private void getData() {
        // The timestamp is taken fresh on every request, including load-more pages.
        map.put("createDateTime", String.valueOf(System.currentTimeMillis()));
        map.put("down", "true");
        map.put("pageSize", "20");
        map.put("pageType", page+"");
        map.put("pageTypeEnum", "DOWN");
        map.put("up", "true");
        NFTServiceRepository.getCollectionList(this, map, new DataResult.Result<List<UserCollectionBean>>() {
            @Override
            public void onResult(DataResult<List<UserCollectionBean>> result) {
                showComplete();
                mBD.smartRefreshLayout.finishRefresh();
                if (result.getResponseStatus().isSuccess()) {
                    // An empty first page switches to the empty state; an empty later page only
                    // ends loading.
                    if (page == 0 && result.getResult().size() == 0) {
                        showEmpty();
                    }
                    if (page == 0) {
                        adapter.setList(result.getResult());
                    } else {
                        adapter.addData(result.getResult());
                    }
                    // Page size is 20, so a shorter page means the end: 13 results stop further
                    // load-more, while 20 leave it enabled.
                    if (result.getResult().size()<20){
                        mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        mBD.smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    // On failure the status layout shows an error whose retry restarts from page 0
                    // with the loading state.
                    showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mBD.smartRefreshLayout.finishRefresh();
                            showDefaultLoading();
                            page = 0;
                            getData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        getData();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBD.status;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        UserCollectionBean item = (UserCollectionBean) adapter.getData().get(position);
        // goodsType 1 opens the box detail screen, and any other value opens the album screen;
        // both are keyed by cdNftId as a string.
        if (item.goodsType==1){
            BoxDetailsActivity.start(this,item.cdNftId+"");
        }else {
            BuyerAlbumActivity.start(this,item.cdNftId+"");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        UserCollectionBean item = (UserCollectionBean) adapter.getData().get(position);
        // One dialog builder is created lazily and reused across taps.
        if (builder==null) {
            builder = new ConfirmDialog.Builder(this);
        }
        // The confirm listener is set again on every tap so that it captures the current item and
        // position rather than an earlier one.
        builder.setOnClickListener(R.id.btn_confirm, new BaseDialog.OnClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                delMap.put("cdNftId", String.valueOf(item.cdNftId));
                NFTServiceRepository.delCollection(delMap, CollectionActivity.this, new DataResult.Result<Object>() {
                    @Override
                    public void onResult(DataResult<Object> result) {
                        // Once the delete call reports back, the row at the tapped position is
                        // removed and the dialog is closed.
                        adapter.removeAt(position);
                        builder.dismiss();
                    }
                });
            }
        });
        builder.show();

    }
}
