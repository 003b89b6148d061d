package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;

/**
 * Album header of the plain detail page (type 0): name, artist, edition size and chain.
 */
public class AlbumInfoView extends BaseAlbumInfoView {

    public AlbumInfoView(Context context) {
        this(context, null);
    }

    public AlbumInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(NFTAlbumListBean.ListBean data) {
        setLines(data.nftCdName, data.showName, "限量" + data.totalNum + "份", data.blockchainName);
    }
}
