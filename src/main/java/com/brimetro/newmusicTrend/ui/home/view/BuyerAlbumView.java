/*
 * Callbacks driven by BuyerAlbumPresenter: the showData overloads receive the album detail, the
 * track list or a message text, and resultDigitalDataByCdNft receives the digital data list, from
 * network or disk cache.
 */
package com.brimetro.newmusicTrend.ui.home.view;

import com.brimetro.newmusicTrend.app.mvp.BaseView;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.music.DigitalCDBean;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;

import java.util.ArrayList;
import java.util.List;

public interface BuyerAlbumView extends BaseView {
    void showData(NFTAlbumListBean.ListBean albumBean);
    void showData(List<NFTAlbumBean> list);
    void showData(String msg);
    void resultDigitalDataByCdNft(ArrayList<DigitalCDBean> digitalCDBeans);
}
