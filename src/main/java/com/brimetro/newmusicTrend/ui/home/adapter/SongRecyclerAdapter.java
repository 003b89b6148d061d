/*
 * Lists album tracks, showing a track number taken from the row position, the track name, and the
 * duration formatted by UIUtils.calculateTime.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.brimetro.newmusicTrend.utils.UIUtils;

public class SongRecyclerAdapter extends BaseQuickAdapter<NFTAlbumBean, BaseViewHolder> {
    private Context mContext;

    public SongRecyclerAdapter(Context context) {
        super(R.layout.item_song_recyclerview);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NFTAlbumBean bean) {
        // Layout position 0 shows "1" and position 4 shows "5", so the number follows display
        // order, not any field of the bean.
        holder.setText(R.id.tv_num, (holder.getLayoutPosition() + 1) + "");
        holder.setText(R.id.tv_name, bean.name);
        holder.setText(R.id.tv_all_time, UIUtils.calculateTime(bean.duration));

    }
}
