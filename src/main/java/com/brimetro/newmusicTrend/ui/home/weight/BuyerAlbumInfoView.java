package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean;

/**
 * Album header of the buyer's own copy (type 2): name, artist, the copy number out of the edition and its contract address.
 */
public class BuyerAlbumInfoView extends LinearLayout {

    private final TextView tvName, tvSinger, tvFirst, tvSecond;

    public BuyerAlbumInfoView(Context context) {
        this(context, null);
    }

    public BuyerAlbumInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_album_info_view, this, true);
        tvName = findViewById(R.id.tv_info_name);
        tvSinger = findViewById(R.id.tv_info_singer);
        tvFirst = findViewById(R.id.tv_info_first);
        tvSecond = findViewById(R.id.tv_info_second);
    }

    public void setData(NFTAlbumListBean.ListBean data, DetailsListBean.ListBean listBean) {
        tvName.setText(data.nftCdName);
        tvSinger.setText(data.showName);
        tvFirst.setText("#" + listBean.castNum + "/" + data.totalNum);
        tvSecond.setText(listBean.contractAddress);
    }
}
