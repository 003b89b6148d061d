/*
 * Shows the user's purchased items in a paged pull-to-refresh list and lets them pick one to batch
 * list or withdraw. The isRecord extra sets the title and the goodsTypes filter sent with each
 * request. The page counter is shared between onRefresh, onLoadMore and the result callback, which
 * uses it to choose between replacing and appending rows. Tapping a row stores it in listBean and
 * opens a dialog, whose up or down answer comes back to selectUpOrDown. EventBus is registered in
 * initView and unregistered in onDestroy, where the latest request is also disposed.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.FragmentBaseListBinding;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.ui.dialog.BatchSelectDialog;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.adapter.MyRecordAdapter;
import com.brimetro.newmusicTrend.utils.DisposedUtils;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectMyAlbumActivity extends AppActivity<FragmentBaseListBinding>
        implements OnRefreshLoadMoreListener, OnItemClickListener, StatusAction, BatchSelectDialog.Builder.OnSelectUpOrDown {

    private ModelSubscriber modelSubscriber;
    private MyRecordAdapter adapter;
    /**
     * Zero-based page index. onRefresh resets it to 0 and onLoadMore increments it before
     * requesting, so the callback sees the page it asked for.
     */
    private int page = 0;
    /**
     * Also the end-of-data threshold: any page returning fewer rows than this ends load-more.
     */
    private int pageSize = 21;
    private int goodsTypes = 0;
    /**
     * Row last tapped; selectUpOrDown reads it when the dialog answers.
     */
    private MyBuyListBean.ListBean listBean;
    /**
     * Built on the first tap and reused for later taps.
     */
    private BatchSelectDialog.Builder builder;
    private boolean isRecord;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected FragmentBaseListBinding getViewBind() {
        return FragmentBaseListBinding.inflate(getLayoutInflater());
    }

    public static void start(Context op, boolean isRecord) {
        Intent intent = new Intent(op, SelectMyAlbumActivity.class);
        intent.putExtra("isRecord", isRecord);
        op.startActivity(intent);
    }

    @Override
    protected void initView() {
        isRecord = getBoolean("isRecord");
        // 0 is sent for records and 1 otherwise; the title switches on the same flag.
        goodsTypes = isRecord ? 0 : 1;
        setTitle(isRecord ? "选择唱片" : "选择盲盒");
        getTitleBar().setVisibility(View.VISIBLE);
        mBD.rvStatusList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRecordAdapter(true);
        adapter.setOnItemClickListener(this);
        mBD.rvStatusList.setAdapter(adapter);
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(this);
        // autoRefresh fires onRefresh, so the first page is requested here rather than in
        // initData.
        mBD.rlStatusRefresh.autoRefresh();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBD.hlStatusHint;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getBuyNftCdList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        getBuyNftCdList();
    }

    private void getBuyNftCdList() {
        // Only the latest request is kept, so onDestroy can dispose it.
        modelSubscriber = NFTServiceRepository.getNFTCDBuy(page, pageSize, goodsTypes,
                new DataResult.Result<MyBuyListBean>() {
                    @Override
                    public void onResult(DataResult<MyBuyListBean> result) {
                        if (result.getResponseStatus().isSuccess()) {
                            List<MyBuyListBean.ListBean> list = result.getResult().list;
                            // Page 0 replaces the list: no rows shows the empty status, otherwise
                            // rows are set and the status cleared. Later pages append.
                            if (page == 0) {
                                if (list.size() == 0) {
                                    showEmpty();
                                } else {
                                    adapter.setList(list);
                                    showComplete();
                                }
                            } else {
                                adapter.addData(list);
                            }
                            // With pageSize 21, a page of 21 rows keeps load-more open, while 15
                            // rows marks no more data.
                            if (list.size() < pageSize)
                                mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData();
                            else
                                mBD.rlStatusRefresh.finishLoadMore();
                        } else {
                            if (page > 0) {
                                // A later page gives its page back and leaves the list shown;
                                // pulling up again retries it.
                                page--;
                                mBD.rlStatusRefresh.finishLoadMore(false);
                            } else {
                                // A failed first page shows the error view; its retry runs
                                // autoRefresh, which goes back through onRefresh with page 0.
                                showError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mBD.rlStatusRefresh.autoRefresh();
                                    }
                                });
                            }
                        }
                        // Called on every outcome, so the refresh header stops even after a
                        // load-more or a failure.
                        mBD.rlStatusRefresh.finishRefresh();
                    }
                });
    }

    @Override
    public void selectUpOrDown(boolean isUp) {
        // Nothing happens until a row has been tapped.
        if (listBean == null) return;
        // Up opens the listing screen with the row's saleable value; down opens the withdraw
        // screen with its onSale value. Both also pass cdNftId and goodsType.
        if (isUp) {
            BatchSelectAlbumActivity.start(this,
                    listBean.cdNftId,
                    listBean.saleable,
                    listBean.goodsType);
        } else {
            BatchSelectAlbumDownActivity.start(this,
                    listBean.cdNftId,
                    listBean.onSale,
                    listBean.goodsType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DisposedUtils.dispose(modelSubscriber);
    }

    @Subscriber
    public void onSessionChanged(SessionEvent event) {
        // A SessionEvent of type 1004 closes this screen; other types are ignored.
        switch (event.type) {
            case 1004:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter parameter shadows the field; the row is taken from the clicked adapter's
        // data at the tapped position.
        listBean = (MyBuyListBean.ListBean) adapter.getData().get(position);
        if (builder == null) {
            builder = new BatchSelectDialog.Builder(this, false);
            builder.setOnSelectUpOrDown(this);
        }
        builder.show();
    }
}
