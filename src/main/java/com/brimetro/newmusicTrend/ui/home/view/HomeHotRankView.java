/*
 * Callbacks HomeHotRankPresenter uses to toggle pull-to-refresh, deliver the accumulated ranking
 * list with a last-page flag, and show the error state when nothing is loaded.
 */
package com.brimetro.newmusicTrend.ui.home.view;

import com.brimetro.newmusicTrend.app.mvp.BaseView;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;

import java.util.List;

public interface HomeHotRankView extends BaseView {
    void setRefreshEnable(boolean enable);
    void setDateList(List<NFTAlbumListBean.ListBean> list, boolean isLastPage);
    void showErrorVIew();
}
