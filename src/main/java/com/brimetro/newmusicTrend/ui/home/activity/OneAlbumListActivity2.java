/*
 * Shows the numbered copies of one purchased album, which arrives as an intent extra, in a list
 * loaded 30 at a time. initData reads the album and requests page 0. Refresh resets the page
 * counter and load-more advances it. setData replaces or appends rows depending on that counter,
 * and rolls the counter back when a request fails. Tapping a row opens a detail or prize screen,
 * and tapping a child view toggles that copy's lock through the market repository. When the close
 * flag is set, the title-bar help action and a spacer are hidden.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.databinding.ActivityOneAlbumList2Binding;
import com.brimetro.newmusicTrend.ui.dialog.ConfirmDialog;
import com.brimetro.newmusicTrend.ui.home.adapter.MyAlbumListAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.MyPrizeActivity;
import com.brimetro.newmusicTrend.utils.DisposedUtils;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OneAlbumListActivity2 extends AppActivity<ActivityOneAlbumList2Binding>
        implements OnRefreshLoadMoreListener, StatusAction, OnItemClickListener,OnItemChildClickListener {

    /**
     * Zero-based page index shared by onRefresh, onLoadMore and setData; it is changed before each
     * request so that setData can tell a first page (replace) from a later one (append).
     */
    private int pages = 0;
    private String cdNftId;
    /**
     * Taken from the CLOSE extra; when true, the title bar's right action is cleared, onRightClick
     * does nothing, and the adapter receives it too.
     */
    private boolean closeChange;
    private boolean isFans;
    public static String DATA = "data";
    public static String IS_FANS = "is_fans";
    public static String CLOSE = "close";
    private MyAlbumListAdapter myAlbumListAdapter;

    /**
     * Opens the screen with both close and isFans set to false.
     */
    public static void start(Context context, MyBuyListBean.ListBean bean) {
        start(context, bean, false);
    }

    /**
     * Same as the full overload, with isFans set to false.
     */
    public static void start(Context context, MyBuyListBean.ListBean bean, boolean close) {
        start(context,bean, close, false);
    }

    /**
     * initData reads the album back with getSerializableExtra and uses it at once, so every caller
     * must pass a non-null serializable bean.
     */
    public static void start(Context context, MyBuyListBean.ListBean bean, boolean close, boolean isFans) {
        Intent intent = new Intent(context, OneAlbumListActivity2.class);
        intent.putExtra(DATA, bean);
        intent.putExtra(CLOSE, close);
        intent.putExtra(IS_FANS, isFans);
        context.startActivity(intent);
    }

    @Override
    protected ActivityOneAlbumList2Binding getViewBind() {
        return ActivityOneAlbumList2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Both flags are read before the adapter is built because its constructor takes them.
        closeChange = getBoolean(CLOSE);
        isFans = getBoolean(IS_FANS);
        if (closeChange) {
            setRightIcon(null);
            setRightTitle("");
            mBD.space2.setVisibility(View.GONE);
        }
        mBD.rvStatusList.setLayoutManager(new LinearLayoutManager(this));
        myAlbumListAdapter = new MyAlbumListAdapter(closeChange, isFans);
        mBD.rvStatusList.setAdapter(myAlbumListAdapter);
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(this);
        myAlbumListAdapter.setOnItemClickListener(this);
        myAlbumListAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Reassigned on every list request, so onDestroy disposes only the most recent one.
     */
    private ModelSubscriber modelSubscriber5;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisposedUtils.dispose(modelSubscriber5);
    }

    private MyBuyListBean.ListBean bean;

    @Override
    protected void initData() {
        // The bean's name, id and goodsType are used right away, so the DATA extra is required.
        bean = (MyBuyListBean.ListBean) getIntent().getSerializableExtra(DATA);
        setTitle(bean.nftCdName);
        cdNftId = bean.cdNftId;
        showDialog();
        getMyBuyCdNdtCastList();
    }

    private void getMyBuyCdNdtCastList() {
        // goodsType 4 uses the overload that takes an extra argument 4 and no activity; every
        // other type passes this activity. Both ask for 30 rows, which matches the end-of-list
        // test in setData.
        if (bean.goodsType == 4)
        {
            modelSubscriber5 = NFTServiceRepository.getMyBuyCdNdtCastList(cdNftId,pages, 30, 4, this::setData);
        } else
            modelSubscriber5 = NFTServiceRepository.getMyBuyCdNdtCastList(this,cdNftId,pages, 30, this::setData);
    }

    private void setData(DataResult<DetailsListBean> dataResult) {
        if (dataResult.getResponseStatus().isSuccess()) {
            List<DetailsListBean.ListBean> datas = dataResult.getResult().list;
            // Page 0 (first load or pull-to-refresh) replaces the rows; later pages are appended.
            if (pages == 0) {
                myAlbumListAdapter.setList(datas);
            } else {
                myAlbumListAdapter.addData(datas);
            }
            // A page shorter than 30 ends paging. For example, 30 rows leaves load-more open and
            // 12 rows closes it. A final page of exactly 30 costs one more request, which returns
            // 0 rows.
            if (datas.size() < 30) {
                mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData();//完毕
            } else {
                mBD.rlStatusRefresh.finishLoadMore();//完毕
            }
        } else {
            toast(dataResult.getResponseStatus().getResponseCodeOrMsg());
            // Undoes the increment made in onLoadMore so a retry asks for the same page. For
            // example, if page 2 fails, pages goes back to 1 and the next load-more requests 2
            // again.
            if (pages > 0) {
                pages--;
            }
            mBD.rlStatusRefresh.finishLoadMore(false);
        }
        // Runs on both success and failure so the dialog and the refresh spinner always end.
        hideDialog();
        mBD.rlStatusRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pages++;
        getMyBuyCdNdtCastList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pages = 0;
        getMyBuyCdNdtCastList();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBD.hlStatusHint;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DetailsListBean.ListBean bean = (DetailsListBean.ListBean) adapter.getData().get(position);
        // prizeType 0 opens the buyer album screen, except for fans, where the tap does nothing;
        // any other prizeType opens the prize screen for that copy.
        if (bean.prizeType == 0) {
            if (!isFans)
                BuyerAlbumActivity.start(this, cdNftId, 2, bean);
        } else {
            MyPrizeActivity.start(bean.castId, cdNftId, bean.castNum, this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showDialog();
        // The requested state is the opposite of the current lockType: 0 asks to lock (1),
        // anything else asks to unlock (0).
        if (myAlbumListAdapter.getData().get(position).lockType == 0) {
            type = 1;//去上锁
        } else {
            type = 0;//去开锁
        }
        // castId is turned into a String by concatenation for the lock call.
        MarketServiceRepository.goodNumberLock(this, myAlbumListAdapter.getData().get(position).castId + "", type, new DataResult.Result<Object>() {
            @Override
            public void onResult(DataResult<Object> result) {
                hideDialog();
                if (result.getResponseStatus().isSuccess()) {
                    // The callback reads the shared field type when the response arrives, so it
                    // reflects the most recent child click.
                    if (type == 1) {//去上锁
                        myAlbumListAdapter.getData().get(position).lockType = 1;
                        ToastUtils.show("唱片已上锁");
                    } else {
                        myAlbumListAdapter.getData().get(position).lockType = 0;
                        ToastUtils.show("唱片已解锁");
                    }
                    // Only the changed row is redrawn to show its new lock icon.
                    myAlbumListAdapter.notifyItemChanged(position);
                }else {
                    ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Requested lock state, written in onItemChildClick and read in its callback.
     */
    int type=0;
    @Override
    public void onRightClick(TitleBar titleBar) {
        // With closeChange set, the lock help dialog is not offered.
        if (closeChange) return;
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        // The confirm button only closes the dialog.
        builder.setOnClickListener(R.id.btn_confirm, (dialog, button) -> {
            builder.dismiss();
        });
        builder.setMessage("1.单击图标可给对应编号唱片上锁或解锁。\n2.唱片上锁后不可被交换，但不影响市集寄售。");
        builder.setConfirmMessage("好的");
        builder.setTitle("唱片锁使用说明");
        builder.show();
    }
}
