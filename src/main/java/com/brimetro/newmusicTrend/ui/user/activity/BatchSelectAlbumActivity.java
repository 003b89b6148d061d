/*
 * Lists the user's saleable copies of one record page by page and lets the user tick copies,
 * singly or with a select-all box, before opening BatchPublishListEditActivity with the ticked
 * ones. The id, goods type and saleable count come from intent extras set by start. pages advances
 * on each load-more, and each response fills or extends the adapter. checked counts ticked rows
 * for the "（n/saleable）" label, and is_next_page lets code move the select-all box without
 * retoggling every row.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityBatchSelectAlbumBinding;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.ui.home.adapter.BatchSelectAlbumAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.utils.DisposedUtils;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 批量上架 选择唱片
 */
public class BatchSelectAlbumActivity extends AppActivity<ActivityBatchSelectAlbumBinding> implements StatusAction, OnLoadMoreListener, OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Extra keys shared by start and the getInt/getString reads in initView and the list request.
     */
    private static String GOODS_TYPE = "goodsType";
    private static String ID = "id";
    private static String SALEABLE = "saleable";

    /**
     * @param saleable 可出售的唱片数量
     */
    public static void start(Context context, String id, int saleable, int goodsType) {
        Intent intent = new Intent(context, BatchSelectAlbumActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(GOODS_TYPE, goodsType);
        intent.putExtra(SALEABLE, saleable);
        context.startActivity(intent);
    }

    /**
     * Zero-based page index sent with each request. Load-more increments it and error retry resets
     * it.
     */
    private int pages = 0;
    private int saleAble = 0;//可出售的唱片数量
    /**
     * Raised just before code moves the select-all box, so onCheckedChanged skips its bulk update
     * once. onCheckedChanged always clears it again.
     */
    private boolean is_next_page = false;
    /**
     * Number of ticked rows across all loaded pages, kept in step by item clicks, select-all and
     * retry.
     */
    private int checked = 0;//已选择的数量

    private BatchSelectAlbumAdapter adapter;
    private ModelSubscriber modelSubscriber5;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected ActivityBatchSelectAlbumBinding getViewBind() {
        return ActivityBatchSelectAlbumBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBD.tvSubmit.setText("批量上架");
        setTitle("批量上架");
        adapter = new BatchSelectAlbumAdapter(getInt(GOODS_TYPE));
        mBD.rlStatusRefresh.setOnLoadMoreListener(this);
        mBD.rvStatusList.setLayoutManager(new LinearLayoutManager(this));
        mBD.rvStatusList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mBD.cb.setOnCheckedChangeListener(this);
        setOnClickListener(R.id.tv_submit);
        EventBus.getDefault().register(this);

        saleAble = getInt(SALEABLE);
        mBD.tvNum.setText("\uff080/" + saleAble + "\uff09");

    }


    @Override
    public void onClick(View v) {
        // Collects ticked rows from every loaded page; nothing opens when none are ticked.
        ArrayList<DetailsListBean.ListBean> list = new ArrayList<>();
        for (DetailsListBean.ListBean bean : adapter.getData()) {
            if (bean.check) {
                list.add(bean);
            }
        }
        if (list.isEmpty()) {
            ToastUtils.show("请选择唱片");
        } else {
            BatchPublishListEditActivity.start(this, list);
        }
    }


    @Override
    protected void initData() {
        showDialog();
        getMyBuyCdNdtCastList();
    }

    /**
     * 列表
     */
    private void getMyBuyCdNdtCastList() {
        // Requests 20 rows for the current page. Page 0 replaces the data or shows the empty
        // state. Later pages append, and if select-all was on it is switched off through
        // is_next_page, so existing ticks stay while the new rows arrive unticked.
        modelSubscriber5 = NFTServiceRepository.getMyBuyCdNdtCastList(getString(ID), pages, 20, getInt(GOODS_TYPE), new DataResult.Result<DetailsListBean>() {
            @Override
            public void onResult(DataResult<DetailsListBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    List<DetailsListBean.ListBean> list = result.getResult().list;
                    if (pages == 0) {
                        if (list.size() == 0) {
                            showEmpty();
                        } else {
                            adapter.setList(list);
                        }
                    } else {
                        adapter.addData(list);
                        if (list.size() != 0) {
                            if (mBD.cb.isChecked()) {
                                is_next_page = true;
                                mBD.cb.setChecked(false);
                            }
                        }

                    }
                    // A page shorter than 20 rows marks the list as complete and stops further
                    // load-more.
                    if (list.size()<20){
                        mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData();
                    }else {
                        mBD.rlStatusRefresh.finishLoadMore();
                    }
                } else {
                    showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry restarts from page 0 with the counter and label reset. If the
                            // box was on, unchecking it here also clears the current rows through
                            // onCheckedChanged.
                            pages = 0;
                            checked = 0;
                            mBD.cb.setChecked(false);
                            mBD.tvNum.setText("（" + checked + "/" + (saleAble) + "）");
                            getMyBuyCdNdtCastList();
                        }
                    });
                    toast(result.getResponseStatus().getResponseCodeOrMsg());
                }
                hideDialog();
            }
        }, 0);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBD.hlStatusHint;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting; the response decides whether more can load.
        pages++;
        getMyBuyCdNdtCastList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<?> data = adapter.getData();
        DetailsListBean.ListBean listBean = (DetailsListBean.ListBean) data.get(position);
        // Toggles one row and adjusts checked. is_next_page is raised when the next call will flip
        // the box: when every row is now ticked, or when one is missing while the box is on. For 5
        // rows all ticked, unticking one gives 4 = 5 - 1 with the box on, so the box unchecks
        // without clearing the other four.
        listBean.check = !listBean.check;
        if (listBean.check) {
            checked++;
        } else {
            checked--;
        }
        if (checked == data.size() || (checked == data.size() - 1 && mBD.cb.isChecked())) {
            is_next_page = true;
        }
        mBD.cb.setChecked(checked == data.size());
        adapter.notifyItemChanged(position);
        mBD.tvNum.setText("（" + checked + "/" + (saleAble) + "）");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs only for direct or bulk changes of the box. It ticks or unticks every loaded row
        // and sets checked to the row count or to zero.
        if (!is_next_page) {
            List<DetailsListBean.ListBean> data = adapter.getData();
            for (DetailsListBean.ListBean listBean : data) {
                listBean.check = isChecked;
            }
            checked = isChecked ? data.size() : 0;
            adapter.notifyDataSetChanged();
            mBD.tvNum.setText("（" + checked + "/" + (saleAble) + "）");
        }
        is_next_page = false;
    }

    /**
     * notify
     */
    @Subscriber
    public void onSessionChanged(SessionEvent event) {
        // 1004 is posted by BatchPublishListEditActivity when it closes after publishing or
        // cancelling, so this screen closes with it.
        if (event.type == 1004) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        // Drops the in-flight list request when the screen is destroyed.
        DisposedUtils.dispose(modelSubscriber5);
    }
}
