package com.brimetro.newmusicTrend.ui.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;

/**
 * Album header of the plain detail page (type 0): name, artist, edition size and chain.
 */
public class AlbumInfoView extends LinearLayout {

    private final TextView tvName, tvSinger, tvFirst, tvSecond;

    public AlbumInfoView(Context context) {
        this(context, null);
    }

    public AlbumInfoView(Context context, AttributeSet attrs) {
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
        tvFirst.setText("限量" + data.totalNum + "份");
        tvSecond.setText(data.blockchainName);
    }
}
