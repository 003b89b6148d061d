/*
 * Pages through the hot album ranking twelve items at a time and keeps every loaded page in mList,
 * which it hands to the HomeHotRankView after each response. page holds the next page to request;
 * loadRefreshData resets it to the first page, and a successful first-page response replaces the
 * list instead of appending to it.
 */
package com.brimetro.newmusicTrend.ui.home.presenter;

import com.brimetro.newmusicTrend.app.mvp.BasePresenter;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.home.view.HomeHotRankView;
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository;

import java.util.ArrayList;
import java.util.List;

public class HomeHotRankPresenter extends BasePresenter<HomeHotRankView> {

    private static final int pageDefault = 1;
    private int page = pageDefault;
    private List<NFTAlbumListBean.ListBean> mList = new ArrayList<>();

    public List<NFTAlbumListBean.ListBean> getmList() {
        return mList;
    }

    public void loadRefreshData() {
        page = pageDefault;
        loadData();
    }

    public void loadData() {
        if (viewUi == null) {
            return;
        }

        // Pull-to-refresh is disabled while a later page loads and enabled again in both callback
        // branches.
        viewUi.setRefreshEnable(page == pageDefault);
        NFTServiceRepository.getNftCdHotList(rxFragment, page, 12, new DataResult.Result<NFTAlbumListBean>() {
            @Override
            public void onResult(DataResult<NFTAlbumListBean> result) {
                if (viewUi == null) {
                    return;
                }
                if (result.getResponseStatus().isSuccess()) {
                    viewUi.setRefreshEnable(true);
                    if (page == pageDefault) {
                        mList.clear();
                    }
                    mList.addAll(result.getResult().list);
                    // The last-page flag is true once currentPage reaches totalPage, e.g.
                    // currentPage 3 of totalPage 3.
                    viewUi.setDateList(mList, result.getResult().currentPage >= result.getResult().totalPage);
                    page++;
                } else {
                    viewUi.setRefreshEnable(true);
                    if (mList.isEmpty()) {
                        viewUi.showErrorVIew();
                    }else {
                        viewUi.showToastTip(result.getResponseStatus().getResponseCodeOrMsg());
                        // With items already shown, a failed load keeps them and marks the list as
                        // ended instead of showing the error view.
                        viewUi.setDateList(mList, true);
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mList.clear();
        // After this, getmList returns null.
        mList = null;
    }
}
