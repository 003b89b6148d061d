/*
 * Gives list screens paging, pull-to-refresh and empty, loading and error states. initView binds
 * the views from activity_base_list, attaches the adapter and refresh listener, shows loading and
 * requests the first page. Subclasses supply createAdapter and loadData(page, size) and report
 * results through refreshData or refreshDataError, both of which post their view updates to the
 * main thread. page holds the last requested page: onRefresh resets it, onLoadMore pre-increments
 * it, and an error rolls it back.
 */
package com.brimetro.newmusicTrend.app;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.utils.HandlerUtils;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AppListActivity<O> extends AppActivity implements OnRefreshLoadMoreListener, StatusAction {
    /**
     * Created just before createAdapter is called and never replaced, so an adapter can keep this
     * same list reference.
     */
    protected List<O> mList;
    public int page ;
    protected WrapRecyclerView mRecyclerView;
    public TitleBar title_bar ;
    private RecyclerView.Adapter mAdapter;
    public SmartRefreshLayout mRefreshLayout;
    private StatusLayout mStatusLayout;

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Set by subclasses through setLastPage; refreshData applies it as the layout's no-more-data
     * state.
     */
    private boolean isLastPage = false;
    public AppListActivity() {
        // Calls an overridable method from the constructor, before subclass fields are
        // initialized, so overrides should return constants; initRecyclerView sets page again
        // later.
        page = getPageDefault();
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initView() {
        mStatusLayout = findViewById(R.id.hl_status_hint);
        mRefreshLayout = findViewById(R.id.rl_status_refresh);
        mRecyclerView = findViewById(R.id.rv_status_list);
        title_bar = findViewById(R.id.title_bar);
         // The adapter and listener must exist before onRefresh(null) triggers loadData, and the
         // loading state is shown first so a result can replace it.
         initRecyclerView();
         initListener();
        showLayoutLoading();
        onRefresh(null);
        initViewData();
    }

    protected void initViewData() {
    }

    protected int getPageDefault() {
        return 1;
    }

    protected int getPageSize() {
        // Default batch size of 12 is passed to every loadData call.
        return 12 ;
    }

    private void initListener() {
        mRefreshLayout.setEnableLoadMore(isDefaultLoadMore());
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh stays disabled until refreshData enables it, which happens by default on
        // the first result.
        mRefreshLayout.setEnableRefresh(false);

    }
    public SmartRefreshLayout getmRefreshLayout() {
        return mRefreshLayout;
    }
    protected boolean isDefaultLoadMore(){
        return true;
    } ;
    public abstract RecyclerView.Adapter createAdapter();

    private void initRecyclerView() {
        mList = new ArrayList<>();
        this.mAdapter = createAdapter();
        page = getPageDefault();
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);

    }

    public WrapRecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public void setmRecyclerView(WrapRecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    protected void refreshDataError() {
        HandlerUtils.getInstance().postMain(() -> {
            // Undoes the pre-increment from onLoadMore. For example, loading page 3 raises page
            // from 2 to 3, and a failure returns it to 2; at the default page, nothing changes.
            if (page > getPageDefault()) {
                page--;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // The error view with retry appears only when nothing is listed yet, so a failed
            // load-more keeps the existing items on screen.
            if (mList == null || mList.isEmpty()) {
                showError(listener -> onRefresh(null));
            }
        });
    }
    protected void refreshData(List<O> data) {
        refreshData(data,true) ;
    }
    // Loading the default page replaces the list; later pages append to it
    protected void refreshData(List<O> data,boolean enableRefresh) {
        HandlerUtils.getInstance().postMain(() -> {
            if (page == getPageDefault()) {
                mList.clear();
            }
            // A null or empty batch marks the end of data, but setNoMoreData(isLastPage) runs
            // after it, so the final state follows isLastPage.
            if (data == null || data.isEmpty()) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mList.addAll(data);
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setNoMoreData(isLastPage);
            mRefreshLayout.setEnableRefresh(enableRefresh);
            // Chooses the content or empty state from the updated list before the adapter is
            // notified.
            stateViewRefresh();
            mAdapter.notifyDataSetChanged();
        });
    }

    protected int getEmptyRes(){
        return 0;
    }

    protected String getEmptyText(){
        return "暂无数据" ;
    }
    protected void stateViewRefresh() {
        // Shows content when the list has at least one item; otherwise it shows the empty layout
        // using getEmptyRes (0 by default) and the getEmptyText message.
        if (mList.size() > 0) {
            showComplete();
        } else {
            showLayout(getEmptyRes(), getEmptyText(), null);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increments page, so if page is 1 this calls loadData(2, 12) with the default size.
        loadData(++page,getPageSize());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refreshLayout argument is unused, which is why initView and the error retry can pass
        // null.
        page = getPageDefault();
        loadData(page,getPageSize());
    }

    protected abstract void loadData(int page,int  size);

}
