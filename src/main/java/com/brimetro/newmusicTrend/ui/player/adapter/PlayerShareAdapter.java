package com.brimetro.newmusicTrend.ui.player.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.hjq.widget.view.DrawableTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.nft.PlayerShareBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Each row shows the bean's title with its srcId drawable above it, and a tap runs the bean's own
 * clickListener.
 */
public class PlayerShareAdapter extends CommonAdapter<PlayerShareBean> {

    Context context;

    public PlayerShareAdapter(Context context, List<PlayerShareBean> datas) {
        super(context, R.layout.item_player_share_view, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, PlayerShareBean playerShareBean, int position) {
        DrawableTextView textView = holder.getView(R.id.text_share);
        textView.setText(playerShareBean.title);
        // srcId must be a drawable resource id, or getDrawable throws.
        textView.setTopDrawable(ContextCompat.getDrawable(context, playerShareBean.srcId));
        textView.setOnClickListener(new PlayerShareAdapter$1(this, playerShareBean));

    }

}
