/*
 * Lets the user pick one cast entry from a paged list belonging to a purchased item and hands that
 * choice back to the caller. start opens the screen for a result, with the purchased entry and a
 * record flag as extras. createAdapter reads the entry into data, and loadData uses its cdNftId
 * and goodsType to fetch pages of 30, starting from page 0. Tapping a row toggles it and clears
 * the others, and the confirm button returns the tapped row as the "details" extra with result
 * code 10001.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppListActivity;
import com.brimetro.newmusicTrend.bean.ModelSubscriber;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.home.adapter.ChooseNftListAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;
import com.brimetro.newmusicTrend.utils.DisposedUtils;
import com.brimetro.newmusicTrend.widget.SpacesItemDecoration;

import java.util.HashMap;

public class ChooseNftItemListActivity extends AppListActivity<DetailsListBean.ListBean> {

    /**
     * 购买成功的盲盒数据
     */
    public static String DATA = "data";
    /**
     * Boolean extra that switches the title between record and blind-box wording and is also
     * passed to the adapter.
     */
    public static String IS_RECORD = "is_record";

    public static int REQUEST_CODE_SCAN = 666;


    /**
     * Reused buffer for getCastIds.
     */
    StringBuilder stringBuilder = new StringBuilder();
    ChooseNftListAdapter adapter;
    /**
     * Last row tapped in the list, set even when that tap unchecks it; the confirm button returns
     * it to the caller.
     */
    DetailsListBean.ListBean details;
    private ModelSubscriber modelSubscriber, modelSubscriber5;

    /**
     * Purchased entry read from the DATA extra in createAdapter; loadData reads its cdNftId and
     * the request reads its goodsType, so it must be set before the first load.
     */
    private MyBuyListBean.ListBean data;
    private HashMap<String, String> map;


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Adds a 1-unit divider in the hint colour between rows, then hands back a vertical linear
        // layout.
        SpacesItemDecoration spacesItemDecoration =
                new SpacesItemDecoration(this, 1);
        spacesItemDecoration.setParam(R.color.color_bg_hint, 1);
        getmRecyclerView().addItemDecoration(spacesItemDecoration);
        return new LinearLayoutManager(getContext());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_nft_list;
    }


    @Override
    protected void initData() {
        setTitle(getBoolean(IS_RECORD) ? "选择唱片" : "选择盲盒");
        findViewById(R.id.iv_zhuanyi).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // An empty id string means no row is currently checked, so nothing is returned.
                if (TextUtils.isEmpty(getCastIds())) {
                    ToastUtils.show("请选择需要发布的唱片");
                    return;
                }
                if (details.marketStatus == 1) {
                    ToastUtils.show("该唱片已发布");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("details", details);
                // The caller receives the chosen row under the "details" key with result code
                // 10001; start launches this screen with request code 10200.
                setResult(10001, intent);
                finish();
            }
        });
    }



    /**
     * 获取我购买的我的组件列表
     */
    private void getMyBuyCdNdtCastList(String cdNftId, int pages, int pageSize) {
        modelSubscriber5 = NFTServiceRepository.getMyBuyCdNdtCastList(cdNftId, pages, pageSize,data.goodsType,new DataResult.Result<DetailsListBean>() {
            @Override
            public void onResult(DataResult<DetailsListBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    // Pages count from 0, so page n is the last one when n + 1 equals totalPage;
                    // with totalPage 3, the page numbered 2 ends paging.
                    setLastPage(pages + 1 == result.getResult().totalPage);
                    refreshData(result.getResult().list);
                } else {
                    // On failure the list is told the load failed, and the server code or message
                    // is shown as a toast.
                    refreshDataError();
                    toast(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are dropped when the screen is destroyed.
        DisposedUtils.dispose(modelSubscriber);
        DisposedUtils.dispose(modelSubscriber5);
        modelSubscriber = null;
    }

    @Override
    protected int getPageSize() {
        return 30;
    }

    @Override
    protected int getPageDefault() {
        return 0;
    }

    final String getCastIds() {
        // Empties the shared buffer so that ids from an earlier call are not carried over.
        stringBuilder.delete(0, stringBuilder.length());
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).check) {
                    stringBuilder.append(mList.get(i).castId + ",");
                }
            }
        }
        // Drops the trailing comma: checked castIds 5 and 9 build "5,9," and return "5,9"; with
        // nothing checked the result stays empty.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            stringBuilder.delete(stringBuilder.length() - 1,
                    stringBuilder.length());
        }
        return stringBuilder.toString();
    }


    public static void start(Activity activity, MyBuyListBean.ListBean data, boolean is_record) {
        Intent intent = new Intent(activity, ChooseNftItemListActivity.class);
        intent.putExtra(DATA, data);
        intent.putExtra(IS_RECORD, is_record);
        activity.startActivityForResult(intent, 10200);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        data = (MyBuyListBean.ListBean) getIntent().getSerializableExtra(DATA);
        adapter = new ChooseNftListAdapter(getContext(), mList, data,getBoolean(IS_RECORD));
        adapter.setOnItemClickListener(new ChooseNftListAdapter.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Rows whose marketStatus is 1 cannot be chosen, so the tap is ignored and the
                // current selection is kept.
                if(mList.get(position).marketStatus==1){
                    return;
                }
                details=mList.get(position);
                // Toggles the tapped row and unchecks every other row, so at most one row stays
                // checked; tapping the checked row again leaves none checked.
                for (int i = 0; i < mList.size(); i++) {
                    if (position == i) {
                        if (mList.get(position).check) {
                            mList.get(position).check = false;
                        } else {
                            mList.get(position).check = true;
                        }
                    } else {
                        mList.get(i).check = false;
                    }
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onItemCheck(int position, boolean check) {
            }
        });
        return adapter;
    }

    @Override
    protected void loadData(int pages, int pageSize) {
        getMyBuyCdNdtCastList(data.cdNftId, pages, pageSize);
    }
}
