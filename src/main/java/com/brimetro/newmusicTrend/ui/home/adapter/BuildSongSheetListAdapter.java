/*
 * Fills item_build_song_sheet_list rows with a recommended song list's cover, name and song count.
 */
package com.brimetro.newmusicTrend.ui.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;
import com.brimetro.newmusicTrend.ui.homepage.bean.QueryAppRecommendSongList;

public class BuildSongSheetListAdapter extends BaseQuickAdapter<QueryAppRecommendSongList, BaseViewHolder> {

    public BuildSongSheetListAdapter() {
        super(R.layout.item_build_song_sheet_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAppRecommendSongList item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // An empty cover URL shows the music placeholder icon and clears the image, so a recycled
        // row does not keep another list's cover. nftCover must be non-null because isEmpty is
        // called on it.
        if (item.nftCover.isEmpty()) {
            helper.setVisible(R.id.iv_icon_music, true);
            iv_cover.setImageDrawable(null);
        } else {
            helper.setVisible(R.id.iv_icon_music, false);
            GlideUtils.loadPicToImageView(getContext(), item.nftCover, iv_cover);
        }

        helper.setText(R.id.tv_title, item.recommendSongName);
        // The count gets the 首 suffix, so 12 shows as "12首".
        helper.setText(R.id.tv_song_num, item.songNumber + "首");
    }
}
