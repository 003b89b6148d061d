package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;
import com.brimetro.newmusicTrend.utils.MathUtils;

/**
 * The buyer's own copy (type 2): what was paid for it (both in fen) and the issue price.
 */
public class BuyerOwnAlbumInfoView extends LinearLayout {

    private final TextView tvName, tvSinger, tvFirst, tvSecond;

    public BuyerOwnAlbumInfoView(Context context) {
        this(context, null);
    }

    public BuyerOwnAlbumInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_album_info_view, this, true);
        tvName = findViewById(R.id.tv_info_name);
        tvSinger = findViewById(R.id.tv_info_singer);
        tvFirst = findViewById(R.id.tv_info_first);
        tvSecond = findViewById(R.id.tv_info_second);
    }

    public void setData(DetailsListBean.ListBean listBean, String price) {
        tvName.setText("我的唱片 #" + listBean.castNum);
        tvSinger.setText(listBean.nftShow);
        tvFirst.setText("购入价 ¥" + MathUtils.setScaleStr(listBean.purchasePrice));
        tvSecond.setText("发行价 ¥" + MathUtils.setScaleStr(price));
    }
}
