package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;

/**
 * Album header of the seller view (type 1): name, artist and how many of the edition are sold.
 */
public class SellerAlbumInfoView extends LinearLayout {

    private final TextView tvName, tvSinger, tvFirst, tvSecond;

    public SellerAlbumInfoView(Context context) {
        this(context, null);
    }

    public SellerAlbumInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_album_info_view, this, true);
        tvName = findViewById(R.id.tv_info_name);
        tvSinger = findViewById(R.id.tv_info_singer);
        tvFirst = findViewById(R.id.tv_info_first);
        tvSecond = findViewById(R.id.tv_info_second);
    }

    public void setData(NFTAlbumListBean.ListBean data) {
        tvName.setText(data.nftCdName);
        tvSinger.setText(data.showName);
        tvFirst.setText("已售" + data.sellNum + "份");
        tvSecond.setText("限量" + data.totalNum + "份");
    }
}
