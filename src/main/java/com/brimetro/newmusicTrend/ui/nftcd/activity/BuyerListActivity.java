/*
 * Lists everyone who bought one album; the album id comes from the "id" extra. Paging belongs to
 * AppListActivity: it calls loadData with a page and size, and this class replies with setLastPage
 * and refreshData on success, or refreshDataError on failure. Each row is drawn by
 * BuyerListAdapter over the inherited mList.
 */
package com.brimetro.newmusicTrend.ui.nftcd.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.app.AppListActivity;
import com.brimetro.newmusicTrend.bean.nft.NFTPurchasersBean;
import com.brimetro.newmusicTrend.ui.nftcd.adapter.BuyerListAdapter;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;

import java.util.List;

/**
 * 购买者列表: every buyer of the album given by "id", a page at a time.
 */
public class BuyerListActivity extends AppListActivity<NFTPurchasersBean> {

    /**
     * The id travels as the "id" extra, and loadData reads it back with getString("id").
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, BuyerListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new BuyerListAdapter(this, mList);
    }

    @Override
    protected void initViewData() {
        setTitle("购买者");
    }

    @Override
    protected void loadData(int page, int size) {
        NFTServiceRepository.getNFTPurchasers(this, getString("id"), page, size, result -> {
            if (result.getResponseStatus().isSuccess()) {
                // A null list also ends paging. With size 20, a page of 12 ends paging, while a
                // full page of 20 leaves room to load more.
                List<NFTPurchasersBean> list = result.getResult().getList();
                // A short page is the last one.
                setLastPage(list == null || list.size() < size);
                refreshData(list);
            } else {
                // Any unsuccessful response leaves the list as it is and reports the error through
                // AppListActivity.
                refreshDataError();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
