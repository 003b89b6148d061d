/*
 * Binds an album's track rows for a zhy CommonAdapter. Each row shows a 1-based index, the track
 * name and an action button whose icon and label depend on playability. A track is playable when
 * its auditionFlag is set or the adapter-wide isBuy is true. isFromBuy switches the label between
 * 播放 and 试听. Taps reach ClickPlayListener along with that playability. setPlay arms a one-shot
 * flag that makes the next bind of the matching position show the pause icon.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.widget.view.DrawableTextView;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.aop.SingleClick;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.brimetro.newmusicTrend.player.PlayerManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BuyerAlbumAdapter extends CommonAdapter<NFTAlbumBean> {

    Context context;
    boolean showTime;
    boolean isBuy;
    boolean isFromBuy;
    ClickPlayListener clickPlayListener;

    /**
     * Rebinds every row, because isBuy unlocks or locks all tracks at once.
     */
    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
        notifyDataSetChanged();
    }

    public void setIsFromBuy(boolean isFromBuy) {
        this.isFromBuy = isFromBuy;
        notifyDataSetChanged();
    }

    public BuyerAlbumAdapter(Context context, List<NFTAlbumBean> datas, boolean showTime, int layoutId) {
        super(context, layoutId, datas);
        this.context = context;
        this.showTime = showTime;
    }

    @Override
    protected void convert(ViewHolder holder, NFTAlbumBean albumTransactionBean, int position) {

        TextView tv_title_name = holder.getView(R.id.tv_title_name);
        TextView tv_number = holder.getView(R.id.tv_number);
        TextView tv_time = holder.getView(R.id.tv_time);
        FrameLayout tv_shape_bg = holder.getView(R.id.tv_shape_bg);
        DrawableTextView tv_btn_text = holder.getView(R.id.tv_btn_text);

        tv_title_name.setText(albumTransactionBean.nftMusicName);
        // The index comes from the layout position plus one, so the first row shows 1.
        tv_number.setText("" + (holder.getLayoutPosition() + 1));

        tv_shape_bg.setBackgroundResource(R.drawable.shape_1affffff_12);
        // A track with no audition and no purchase gets the lock icon and the 解锁 label.
        if (!albumTransactionBean.auditionFlag && !isBuy) {
            tv_btn_text.setLeftDrawable(ContextCompat.getDrawable(context, R.drawable.buyer_list_item_suo));
            tv_btn_text.setTextColor(ContextCompat.getColor(context, R.color.black));
            tv_btn_text.setText("解锁");
        } else {

            // The pause icon shows only while playback is not paused and the player's current id
            // matches this track's nftMusicId. Every other playable row gets the play icon.
            if (!PlayerManager.getInstance().isPaused() && PlayerManager.getInstance().isPlayerIdKey(albumTransactionBean.nftMusicId)) {
                tv_btn_text.setLeftDrawable(ContextCompat.getDrawable(context, R.drawable.buyer_list_item_zt_small));
            } else {
                tv_btn_text.setLeftDrawable(ContextCompat.getDrawable(context, R.drawable.buyer_list_item_bf_small));
            }
            tv_btn_text.setTextColor(Color.parseColor("#000000"));
            if (isFromBuy) {
                tv_btn_text.setText("播放");
            } else {
                tv_btn_text.setText("试听");
            }
        }

        // The listener is reattached on each bind, so it always captures the current bean.
        holder.setOnClickListener(R.id.tv_shape_bg, new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (clickPlayListener != null) {
                    // The position is read from the layout position at click time. isBuy is also
                    // read then, so a later setIsBuy changes the flag even before a rebind.
                    clickPlayListener.onClick(v, holder.getLayoutPosition(), albumTransactionBean.auditionFlag || isBuy);
                }
            }
        });
        // play_tag is consumed by the first bind whose position equals musicPosition. That row is
        // forced to the pause icon and the flag is cleared, so later binds use the normal player
        // check.
        if (play_tag && position == musicPosition) {
            tv_btn_text.setLeftDrawable(ContextCompat.getDrawable(context, R.drawable.buyer_list_item_zt_small));
            play_tag = false;
        }
    }


    private int musicPosition;

    /**
     * Does not notify the adapter, so the caller must refresh the row for the flag to take effect.
     */
    public void setPlay(int musicPosition) {
        this.musicPosition = musicPosition;
        play_tag = true;
    }

    private boolean play_tag = false;




    public void setClickPlayListener(ClickPlayListener clickPlayListener) {
        this.clickPlayListener = clickPlayListener;
    }

    public interface ClickPlayListener {
        void onClick(View view, int postion, boolean isPlay);
    }
}
