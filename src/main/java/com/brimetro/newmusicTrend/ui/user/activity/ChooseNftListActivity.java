/*
 * Shows the user's records in a 3-column grid and lets them pick one, relaying the chosen detail
 * back to whoever opened this screen. The type extra picks the source: 1 loads bought items
 * through getNFTCDSell, and 2 loads sold items through getSellList. The base list class drives
 * paging through loadData, starting at page 0 with 21 items per page. Tapping a bought item opens
 * ChooseNftItemListActivity. A result code of 10001 coming back from there is forwarded unchanged
 * and this screen finishes, while RESULT_OK refreshes the list.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.app.AppListActivity;
import com.brimetro.newmusicTrend.bean.BaseResponseBean;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.home.activity.ChooseNftItemListActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.UserNftAlbumAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.brimetro.newmusicTrend.ui.home.bean.SellListBean;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.utils.DisposedUtils;
import com.youth.banner.util.BannerUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChooseNftListActivity extends AppListActivity {

    /**
     * Read from the intent in createAdapter; values other than 1 and 2 make loadData fetch
     * nothing.
     */
    int type; //1 我购买的cd ，2 我出售的cd
    public static String TYPE = "type";
    public static String TRANSFER = "transfer";
    public static String IS_RECORD = "is_record";
    /**
     * Switches the title, the empty text and the flag sent with the bought-items request.
     */
    private boolean isRecord;

    public static void start(Context context, int type) {
        start(context, type, false);
    }

    public static void start(Context context, int type, boolean transfer) {
        Intent intent = new Intent(context, ChooseNftListActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(TRANSFER, transfer);
        context.startActivity(intent);
    }

    /**
     * Unlike start, this also carries the is_record flag and returns the intent so the caller can
     * launch it for a result.
     */
    public static Intent getIntent(Context context, int type, boolean transfer, boolean isRecord) {
        Intent intent = new Intent(context, ChooseNftListActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(TRANSFER, transfer);
        intent.putExtra(IS_RECORD, isRecord);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onRefresh(null);
        }
        // Passes the picked "details" bean up to this screen's own caller with the same code, then
        // closes.
        if (resultCode == 10001) {
            DetailsListBean.ListBean itemsBean = (DetailsListBean.ListBean) data.getSerializableExtra("details");
            Intent intent = new Intent();
            intent.putExtra("details", itemsBean);
            setResult(10001, intent);
            finish();
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        //使用GridLayoutManager，第二个参数决定列数
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {

        // The type is read here, so it is set before any page is requested for this adapter.
        type = getInt(TYPE);
        int padding = BannerUtils.dp2px(15);
        mRecyclerView.setPadding(padding, 0, 0, 0);
        UserNftAlbumAdapter adapter = new UserNftAlbumAdapter(getContext(), mList, -1);

        adapter.setOnItemClickListener(new UserNftAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItem(Object obj) {
                // Only bought-item beans open the item picker; taps on any other bean type do
                // nothing.
                if (obj instanceof MyBuyListBean.ListBean) {
                    ChooseNftItemListActivity.start(ChooseNftListActivity.this, (MyBuyListBean.ListBean) obj, isRecord);
                }
            }
        });

        return adapter;
    }

    @Override
    protected void loadData(int page, int pageSize) {
        if (type == 1) {
            getBuyNftCdList(page, pageSize);
        } else if (type == 2) {
            getSellNftCdList(page, pageSize);
        }
    }

    private ModelSubscriber modelSubscriber5;

    private void getBuyNftCdList(int page, int pageSize) {
        // Sends 0 when choosing records and 1 otherwise.
        modelSubscriber5 = NFTServiceRepository.getNFTCDSell(page, pageSize, isRecord ? 0 : 1, new DataResult.Result<MyBuyListBean>() {
            @Override
            public void onResult(DataResult<MyBuyListBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    // Pages count from 0, so page + 1 equal to totalPage marks the last one; with
                    // totalPage 3, page 2 is last.
                    setLastPage(page + 1 == result.getResult().totalPage);
                    refreshData(result.getResult().list);
                } else {
                    refreshDataError();
                    toast(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }


    private void getSellNftCdList(int page, int pageSize) {
        // Shares modelSubscriber5 with the bought-items request, so the field holds whichever
        // request started most recently.
        modelSubscriber5 = NFTServiceRepository.getSellList(page, pageSize, new DataResult.Result<SellListBean>() {
            @Override
            public void onResult(DataResult<SellListBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    setLastPage(page + 1 == result.getResult().totalPage);
                    refreshData(result.getResult().list);
                } else {
                    refreshDataError();
                    toast(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    /**
     * Reloads the first page whenever an event with this tag is posted; registration happens in
     * initData and is removed in onDestroy.
     */
    @Subscriber(tag = "updateAllUserMusicList")
    public void update(BaseResponseBean baseResponseBean) {
        loadData(getPageDefault(), getPageSize());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisposedUtils.dispose(modelSubscriber5);
        modelSubscriber5 = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {

        // Read before the base setup runs so the title below, the empty text and requests all see
        // the intent value.
        isRecord = getBoolean(IS_RECORD);

        super.initView();

        setTitle(isRecord ? "选择唱片" : "选择盲盒");

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

    }

    @Override
    protected String getEmptyText() {
        return isRecord ? "暂无唱片" : "暂无盲盒";
    }

    @Override
    protected int getPageDefault() {
        return 0;
    }

    @Override
    protected int getPageSize() {
        // 21 is a multiple of the 3 grid columns, so a full page fills exactly 7 rows.
        return 21;
    }

}
