package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;

/**
 * Album header of the buyer's own copy (type 2): name, artist, the copy number out of the edition and its contract address.
 */
public class BuyerAlbumInfoView extends BaseAlbumInfoView {

    public BuyerAlbumInfoView(Context context) {
        this(context, null);
    }

    public BuyerAlbumInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(NFTAlbumListBean.ListBean data, DetailsListBean.ListBean listBean) {
        setLines(data.nftCdName, data.showName, "#" + listBean.castNum + "/" + data.totalNum, listBean.contractAddress);
    }
}
