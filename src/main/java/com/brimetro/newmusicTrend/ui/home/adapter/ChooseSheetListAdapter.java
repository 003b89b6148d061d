/*
 * Binds recommended song lists to item_choose_sheet rows, each showing a cover, a title and a song
 * count.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.homepage.bean.QueryAppRecommendSongList;

public class ChooseSheetListAdapter extends BaseQuickAdapter<QueryAppRecommendSongList, BaseViewHolder> {

    public ChooseSheetListAdapter() {
        super(R.layout.item_choose_sheet);
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryAppRecommendSongList item) {

        ImageView ivCover = holder.getView(R.id.iv_cover);

        // isEmpty requires nftCover to be non-null; when it is empty, the music placeholder icon
        // is shown and no image load starts.
        if(item.nftCover.isEmpty()){
            holder.setVisible(R.id.iv_icon_music,true);
        }else{
            holder.setVisible(R.id.iv_icon_music,false);
            GlideUtils.loadPicToImageView(getContext(), item.nftCover, ivCover);
        }

        holder.setText(R.id.tv_title, item.recommendSongName);
        // The count is followed by the counter 首, so songNumber 8 shows "8首".
        holder.setText(R.id.tv_song_num, item.songNumber+"首");
    }

}
