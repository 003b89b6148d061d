package com.brimetro.newmusicTrend.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.homepage.bean.QueryAppRecommendSongList;

/**
 * Rows of the song list manager: cover, name, song count and a check mark that follows isChoose.
 * A tap on the check mark is an item child click; the screen toggles isChoose.
 */
public class SongListChooseAdapter extends BaseQuickAdapter<QueryAppRecommendSongList, BaseViewHolder> {

    public SongListChooseAdapter() {
        super(R.layout.item_song_list_choose);
        addChildClickViewIds(R.id.iv_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryAppRecommendSongList item) {
        ImageView ivCover = holder.getView(R.id.iv_cover);
        if (item.nftCover == null || item.nftCover.isEmpty()) {
            holder.setVisible(R.id.iv_icon_music, true);
        } else {
            holder.setVisible(R.id.iv_icon_music, false);
            GlideUtils.loadPicToImageView(getContext(), item.nftCover, ivCover);
        }
        holder.setText(R.id.tv_title, item.recommendSongName);
        holder.setText(R.id.tv_song_num, item.songNumber + "首");
        holder.setImageResource(R.id.iv_select, item.isChoose ? R.drawable.check_yes2 : R.drawable.check_no2);
    }
}
