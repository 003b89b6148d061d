package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.utils.MathUtils;

/**
 * The buyer's own copy (type 2): what was paid for it (both in fen) and the issue price.
 */
public class BuyerOwnAlbumInfoView extends BaseAlbumInfoView {

    public BuyerOwnAlbumInfoView(Context context) {
        this(context, null);
    }

    public BuyerOwnAlbumInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(DetailsListBean.ListBean listBean, String price) {
        setLines("我的唱片 #" + listBean.castNum, listBean.nftShow,
                "购入价 ¥" + MathUtils.setScaleStr(listBean.purchasePrice), "发行价 ¥" + MathUtils.setScaleStr(price));
    }
}
