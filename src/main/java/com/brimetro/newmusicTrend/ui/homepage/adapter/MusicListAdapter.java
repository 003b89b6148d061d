/*
 * Binds song rows: title, an optional singer line, a cover loaded through GlideUtils, a one-based
 * position number and a like icon chosen by loveFlag. The more and liked views are registered as
 * child-click targets, so the host handles those taps through the base adapter's listener. The
 * isLoveVisible flag is read on each bind, so set it before rows are bound.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;
import com.brimetro.newmusicTrend.http.glide.GlideUtils;

public class MusicListAdapter extends BaseQuickAdapter<HomeMusicBean, BaseViewHolder> {

    /**
     * When true, convert hides the like icon with setVisible(false), which keeps its space in the
     * layout.
     */
    private boolean isLoveVisible = false;

    public MusicListAdapter() {
        super(R.layout.item_music_list);
        addChildClickViewIds(R.id.iv_more, R.id.liner_liked);
    }

    public void setLoveVisible(boolean loveVisible) {
        isLoveVisible = loveVisible;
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

        // Shows a one-based position, so the first row reads "1".
        holder.setText(R.id.tv_position, "" + (holder.getLayoutPosition() + 1));
        if (isLoveVisible) {
            holder.setVisible(R.id.ic_music_liked, false);
        }
        // A loveFlag of 1 selects the liked drawable; any other value selects the other icon.
        if (bean.loveFlag == 1) {
            holder.setImageResource(R.id.ic_music_liked, R.drawable.ic_music_liked);
        } else {
            holder.setImageResource(R.id.ic_music_liked, R.drawable.ic_music_search);
        }
    }
}
