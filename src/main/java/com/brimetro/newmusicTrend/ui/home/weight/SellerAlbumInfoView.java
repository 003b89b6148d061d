package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;

/**
 * Album header of the seller view (type 1): name, artist and how many of the edition are sold.
 */
public class SellerAlbumInfoView extends BaseAlbumInfoView {

    public SellerAlbumInfoView(Context context) {
        this(context, null);
    }

    public SellerAlbumInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(NFTAlbumListBean.ListBean data) {
        setLines(data.nftCdName, data.showName, "已售" + data.sellNum + "份", "限量" + data.totalNum + "份");
    }
}
