/*
 * Searches goods for sale by name and shows them in a two-column grid, paged by a creation-time
 * cursor. name holds the query and createDateTime the cursor. An empty cursor marks a first page
 * that replaces the list; any other value marks a page that is appended. A keyboard search, a pull
 * to refresh and a start with a search extra all begin from an empty cursor, while load more
 * reuses the cursor left by the previous page.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppActivity;
import com.brimetro.newmusicTrend.ui.box.activity.MarketBoxDetailsActivity;
import com.brimetro.newmusicTrend.ui.home.adapter.MarketAdapter;
import com.brimetro.newmusicTrend.ui.home.bean.MarketBean;
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 市场搜索：按名称搜索在售的专辑
 */
public class SearchActivity extends AppActivity {

    private static final String SEARCH = "search";

    private EditText etSearch;
    private SmartRefreshLayout smartRefreshLayout;
    private final MarketAdapter adapter = new MarketAdapter();
    /**
     * Holds the query of the last search; editing the box changes nothing until the search key is
     * pressed.
     */
    private String name = "";
    // paging cursor, as in the market's newest list
    private String createDateTime = "";
    private final int pageSize = 10;

    public static void startSearch(Context context, String name) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SEARCH, name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.et_search);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        RecyclerView rlv = findViewById(R.id.rlv);
        rlv.setLayoutManager(new GridLayoutManager(this, 2));
        rlv.setAdapter(adapter);
        setOnClickListener(R.id.tv_cancel);

        adapter.setOnItemClickListener((a, view, position) -> {
            MarketBean item = adapter.getData().get(position);
            // An empty marketId falls back to the item's id.
            String id = TextUtils.isEmpty(item.getMarketId()) ? item.getId() : item.getMarketId();
            // goodsType 1 opens the box details screen, every other type the market screen.
            if (item.getGoodsType() == 1) {
                MarketBoxDetailsActivity.start(this, id);
            } else {
                MarketActivity.start(this, id, 0);
            }
        });
        smartRefreshLayout.setOnRefreshListener(layout -> {
            // Refresh keeps the current query and restarts from the first page.
            createDateTime = "";
            search();
        });
        // Load more sends the cursor left by the last full page.
        smartRefreshLayout.setOnLoadMoreListener(layout -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                name = etSearch.getText().toString().trim();
                createDateTime = "";
                search();
            }
            // Returning false lets the keyboard's own handling of the action go on.
            return false;
        });
    }

    @Override
    protected void initData() {
        // Without a starting text, the grid stays empty until the user searches.
        String text = getString(SEARCH);
        if (!TextUtils.isEmpty(text)) {
            etSearch.setText(text);
            name = text;
            search();
        }
    }

    private void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("sortField", "createDate");
        // Ascending creation order puts the newest item of a page last, and its time becomes the
        // next cursor.
        map.put("sortType", "asc");
        map.put("createDateTime", createDateTime);
        MarketServiceRepository.getMarketGoodsList(this, map, result -> {
            smartRefreshLayout.finishRefresh();
            if (!result.getResponseStatus().isSuccess()) {
                // A failed request closes both spinners and leaves the list and the cursor as they
                // were, so the next load more retries the same page.
                smartRefreshLayout.finishLoadMore();
                toast(result.getResponseStatus().getResponseCodeOrMsg());
                return;
            }
            List<MarketBean> list = result.getResult();
            if (TextUtils.isEmpty(createDateTime)) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
            // A page shorter than pageSize is the last one.
            if (list.size() < pageSize) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // A page of 10 sets the cursor to the tenth item's creation time, while a page of
                // 4 leaves the cursor unchanged. A final page of exactly 10 costs one more
                // request, which returns fewer.
                createDateTime = list.get(list.size() - 1).getCreateDateTime();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }
}
