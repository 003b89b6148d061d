/*
 * Binds song rows in the same item_music_list layout with the same title, singer, cover, position
 * and like-icon rules. Unlike the music list adapter, it has no switch to hide the like icon, and
 * it also registers the delete view, so the host can remove a song through the child-click
 * listener.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;

public class SongDetailListAdapter extends BaseQuickAdapter<HomeMusicBean, BaseViewHolder> {

    public SongDetailListAdapter() {
        super(R.layout.item_music_list);
        // These view IDs must exist in item_music_list for their taps to reach the child-click
        // listener.
        addChildClickViewIds(R.id.iv_more, R.id.tv_delete, R.id.liner_liked);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMusicBean bean) {
        holder.setText(R.id.tv_title, bean.name);
        if (TextUtils.isEmpty(bean.getSinger())) {
            holder.setGone(R.id.tv_singer_name, true);
        } else {
            holder.setGone(R.id.tv_singer_name, false);
            holder.setText(R.id.tv_singer_name, bean.getSinger());
        }

        ImageView iv_cover = holder.getView(R.id.iv_cover);
        GlideUtils.loadPicToImageView(getContext(), bean.nftCover, iv_cover);

        // Layout position plus one, so the third row shows "3".
        holder.setText(R.id.tv_position, "" + (holder.getLayoutPosition() + 1));
        if (bean.loveFlag == 1) {
            holder.setImageResource(R.id.ic_music_liked, R.drawable.ic_music_liked);
        } else {
            holder.setImageResource(R.id.ic_music_liked, R.drawable.ic_music_search);
        }
    }
}
