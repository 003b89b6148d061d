/*
 * Shows one status of shipment orders as a list that pulls to refresh and loads more by page. Each
 * resume first fetches the user's address data, and only when that request succeeds does it reset
 * to page 1 and load orders. For type 0 a null result shows the address button and sets the
 * adapter flag. Refresh, load-more and the address callback all change the shared page counter
 * before calling initOrderData, which fills or extends the adapter. Both address buttons open
 * AddressActivity, and coming back to this fragment resumes it and reloads.
 */
package com.brimetro.newmusicTrend.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.shape.view.ShapeTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.action.StatusAction;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.app.AppFragment;
import com.brimetro.newmusicTrend.bean.UserAddressBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.PhysicalOrderTypeAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.LogisticsorderBean;
import com.brimetro.newmusicTrend.ui.repository.AccountServiceRepository;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.brimetro.newmusicTrend.ui.user.activity.AddressActivity;
import com.brimetro.newmusicTrend.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * The fragment is its own listener for item clicks, child clicks and refresh or load-more, and
 * StatusAction drives the loading, empty and complete states through getStatusLayout.
 */
public class PhysicalOrderTypeFragment extends AppFragment<OrderActivity> implements OnItemClickListener, StatusAction, OnRefreshLoadMoreListener, OnItemChildClickListener {
    private static final String STATUS = "status";
    private static final String TYPE = "type";
    private RecyclerView rlv;
    private PhysicalOrderTypeAdapter adapter;
    private SmartRefreshLayout smartRefreshLayout;
    private ShapeTextView shape_tv;

    /**
     * pageSize is both the request size and the cutoff for the end of the list, and page counts
     * from 1.
     */
    private int pageSize = 10;
    private int page = 1;
    private int status;
    private int type;

    public PhysicalOrderTypeFragment(int type, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(STATUS, status);
        setArguments(bundle);
    }

    public PhysicalOrderTypeFragment() {
    }

    public static PhysicalOrderTypeFragment newInstance(int type, int status) {
        return new PhysicalOrderTypeFragment(type, status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_physical_order_type;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // A missing key gives 0, the first tab's setting.
        type = arguments.getInt(TYPE, 0);
        status = arguments.getInt(STATUS, 0);
        rlv = findViewById(R.id.rlv);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        shape_tv = findViewById(R.id.shape_tv);
        adapter = new PhysicalOrderTypeAdapter(getContext());
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        rlv.setAdapter(adapter);
        shape_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //填写收获地址
                startActivity(new Intent(getAttachActivity(), AddressActivity.class));
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // The adapter gets the type as well, so its rows can depend on which tab they are in.
        adapter.setType(type);

    }

    @Override
    public void onResume() {
        // Runs on every return to the fragment, including after AddressActivity closes, so the
        // address prompt and the list are refreshed then.
        super.onResume();
        getPersonalData();
    }

    @Override
    protected void initData() {

    }


    /**
     * Page 1 replaces the adapter list and later pages append to it. When the response is not a
     * success, refresh and load-more are ended and the requested later page is stepped back.
     */
    protected void initOrderData() {
        MarketServiceRepository.logisticsorder(this, status, page, pageSize, new DataResult.Result<LogisticsorderBean>() {
            @Override
            public void onResult(DataResult<LogisticsorderBean> result) {
                if (result.getResponseStatus().isSuccess()) {
                    List<LogisticsorderBean.RecordsBean> records = result.getResult().records;
                    // An empty first page shows the empty state, ends the refresh and returns.
                    // An empty later page falls through and ends load-more with no more data.
                    if (records.size() == 0 && page == 1) {
                        smartRefreshLayout.finishRefresh();
                        showEmpty();
                        return;
                    }
                    if (page == 1) {
                        adapter.setList(records);
                    } else {
                        adapter.addData(records);
                    }
                    // With pageSize 10, a page of 7 records ends load-more with no more data,
                    // while a page of 10 leaves load-more on.
                    if (records.size() < pageSize) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                    smartRefreshLayout.finishRefresh();
                    showComplete();
                } else {
                    // Stepping back lets the next load-more ask for the same page again: if page 3
                    // fails, page becomes 2, and the next swipe raises it to 3 again.
                    if (page > 1) {
                        page--;
                    }
                    smartRefreshLayout.finishRefresh();
                    // Passing false ends load-more as failed, not as finished.
                    smartRefreshLayout.finishLoadMore(false);
                    showComplete();
                }
            }
        });
    }

    public void getPersonalData() {
        AccountServiceRepository.getPersonalData(getAttachActivity(), new DataResult.Result<UserAddressBean>() {
            @Override
            public void onResult(DataResult<UserAddressBean> result) {
                // When this request fails, no orders are loaded and page is left unchanged.
                if (result.getResponseStatus().isSuccess()) {
                    if (type == 0) {
                        // For the first tab a null result turns the adapter flag on and shows the
                        // address button; a result hides the button.
                        if (result.getResult() == null) {
                            adapter.setSh(true);
                            shape_tv.setVisibility(View.VISIBLE);
                        } else {
                            adapter.setSh(false);
                            shape_tv.setVisibility(View.GONE);
                        }
                    } else {
                        shape_tv.setVisibility(View.GONE);
                    }
                    // Resetting to 1 makes initOrderData replace the list, not append to it.
                    page = 1;
                    initOrderData();
                }
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public StatusLayout getStatusLayout() {
        return findViewById(R.id.status);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; initOrderData lowers it again if the response
        // fails.
        page++;
        initOrderData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The loading state shown here is ended in the callback by showComplete or showEmpty.
        showDefaultLoading();
        initOrderData();

    }

    @Override
    @SingleClick
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the tv_mix child view is handled; clicks on other children do nothing.
        if (view.getId() == R.id.tv_mix) {
            //填写收获地址
            startActivity(new Intent(getAttachActivity(), AddressActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
