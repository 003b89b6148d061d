/*
 * Shows albums in a paged three-column grid. loadData fetches one page of the album list from
 * NFTServiceRepository and passes its items to refreshData. Paging starts at page 1 with 21 items
 * per page. The overrides give AppListActivity the grid layout, the start page and the page size,
 * and the adapter shares mList from that base class.
 */
package com.brimetro.newmusicTrend.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.brimetro.newmusicTrend.app.AppListActivity;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.home.adapter.HomeAdapter;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;

public class AllAlbumListActivity extends AppListActivity<NFTAlbumListBean.ListBean> {

    /**
     * No extras are passed, because every page comes from the repository.
     */
    public static void start(Context context){
        Intent intent = new Intent(context,AllAlbumListActivity.class);
        context.startActivity(intent);

    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        getmRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position modulo 3 is the column in the three-column grid. For example, position
                // 7 gives 1, the middle column, which gets 13dp on both sides. Column 0 gets 20dp
                // on the left and column 2 gets 20dp on the right.
                int pos = parent.getChildLayoutPosition(view)%3;
                if (pos == 0) {
                    outRect.left = SizeUtils.dp2px(20);
                } else if (pos == 2) {
                    outRect.right = SizeUtils.dp2px(20);
                } else if (pos == 1){
                    outRect.left = SizeUtils.dp2px(13);
                    outRect.right = SizeUtils.dp2px(13);
                }
            }
        });
        return new HomeAdapter(getContext(),mList);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The three spans match the modulo-3 column math in the item decoration, so changing one
        // without the other puts the margins on the wrong columns.
        return new GridLayoutManager(getContext(),3);
    }

    @Override
    protected void loadData(int page, int pageSize) {
        NFTServiceRepository.getNftCdList(this, page, pageSize, new DataResult.Result<NFTAlbumListBean>() {
            @Override
            public void onResult(@NonNull DataResult<NFTAlbumListBean> result) {
                // On success the last-page flag is set and the items are passed on. On failure the
                // error state is set and the server code or message is toasted, and the last-page
                // flag is left as it was.
                if (result.getResponseStatus().isSuccess()){
                    // Stops further paging once page reaches totalPage. For
                    // example, page 5 with totalPage 5 marks the last page.
                    setLastPage(page >= result.getResult().totalPage);
                    refreshData(result.getResult().list);
                }else{
                    refreshDataError();
                    toast(result.getResponseStatus().getResponseCodeOrMsg());
                }
            }
        });
    }

    @Override
    protected int getPageDefault() {
        return 1;
    }

    @Override
    protected int getPageSize() {
        // 21 items fill seven full rows of the three-column grid.
        return 21;
    }

}
