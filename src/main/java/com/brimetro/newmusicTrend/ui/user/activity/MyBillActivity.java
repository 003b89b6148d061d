/*
 * Shows the wallet statement twenty entries a page. page is shared state: refresh sets it to 1,
 * load-more increments it before getBill, and getBill steps it back when the request fails, so a
 * retry asks for the same page. Page 1 replaces the list and later pages append. Load-more stays
 * on only while full pages arrive.
 */
package com.brimetro.newmusicTrend.ui.user.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.bean.BillBean;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单: the wallet statement, a page at a time; pulling down reloads, pulling up loads the next
 * page.
 */
public class MyBillActivity extends AppActivity {

    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<BillBean, BaseViewHolder> adapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initView() {
        setTitle("账单");
        smartRefreshLayout = findViewById(R.id.rl_status_refresh);
        RecyclerView rv_bill = findViewById(R.id.rv_bill);
        rv_bill.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BillBean, BaseViewHolder>(R.layout.item_bill) {
            @Override
            protected void convert(BaseViewHolder helper, BillBean item) {
                // The amount is divided by 100 with two decimals, so 1250 gives 12.50, shown as
                // +12.50. A negative amount keeps its own minus sign, and zero gets no sign.
                String money = new BigDecimal(item.amount).divide(new BigDecimal(100)).setScale(2).toPlainString();
                helper.setText(R.id.tv_title, item.description)
                        .setText(R.id.tv_time, TimeUtils.millis2String(item.createDate, "yyyy-MM-dd HH:mm"))
                        .setText(R.id.tv_amount, item.amount > 0 ? "+" + money : money);
            }
        };
        rv_bill.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getBill();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getBill();
        });
    }

    @Override
    protected void initData() {
        getBill();
    }

    private void getBill() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        MarketServiceRepository.getBill(this, params, result -> {
            // Both spinners are stopped on every response, whichever one started the request.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (!result.getResponseStatus().isSuccess()) {
                // This undoes the increment: a failed load of page 3 leaves page at 2, so the next
                // pull-up asks for 3 again. A failed page 1 stays at 1.
                if (page > 1) page--;
                ToastUtils.show(result.getResponseStatus().getResponseCodeOrMsg());
                return;
            }
            List<BillBean> list = result.getResult();
            if (page == 1) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
            // A short page ends paging: 13 entries of 20 turn load-more off, and a refresh that
            // brings a full 20 turns it back on.
            smartRefreshLayout.setEnableLoadMore(list.size() >= PAGE_SIZE);
        });
    }
}
