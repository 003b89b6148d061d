/*
 * Binds album track rows showing only a 1-based index and the track name, with a tap handler on
 * tv_shape_bg. setIsBuy and setIsFromBuy store the flag and rebind every row. Of the two, only
 * isBuy reaches the listener, as part of the playability flag.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BuyerAlbumAdapter2 extends CommonAdapter<NFTAlbumBean> {

    Context context;
    boolean showTime;
    boolean isBuy;
    boolean isFromBuy;
    ClickPlayListener clickPlayListener;

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
        notifyDataSetChanged();
    }

    public void setIsFromBuy(boolean isFromBuy) {
        this.isFromBuy = isFromBuy;
        notifyDataSetChanged();
    }

    public BuyerAlbumAdapter2(Context context, List<NFTAlbumBean> datas, boolean showTime, int layoutId) {
        super(context, layoutId, datas);
        this.context = context;
        this.showTime = showTime;
    }

    @Override
    protected void convert(ViewHolder holder, NFTAlbumBean albumTransactionBean, int position) {

        TextView tv_title_name = holder.getView(R.id.tv_title_name);
        TextView tv_number = holder.getView(R.id.tv_number);
        TextView tv_time = holder.getView(R.id.tv_time);

        tv_title_name.setText(albumTransactionBean.nftMusicName);
        // The layout position plus one gives a 1-based index, so the first row shows 1.
        tv_number.setText("" + (holder.getLayoutPosition() + 1));
        holder.setOnClickListener(R.id.tv_shape_bg, new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {


                if (clickPlayListener != null) {
                    // auditionFlag || isBuy is evaluated when the tap happens. This means a
                    // purchase recorded with setIsBuy applies to taps even on rows not yet
                    // rebound.
                    clickPlayListener.onClick(v, holder.getLayoutPosition(), albumTransactionBean.auditionFlag || isBuy);
                }
            }
        });

    }

    public void setClickPlayListener(ClickPlayListener clickPlayListener) {
        this.clickPlayListener = clickPlayListener;
    }

    /**
     * Receives the tapped view, the row's layout position and whether the track may be played.
     */
    public interface ClickPlayListener {
        void onClick(View view, int postion, boolean isPlay);
    }
}
