/*
 * Lists recommended songs, loading each cover with GlideUtils and setting its title.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.homepage.bean.RecommendSongListBean

/**
 * Passing null as initial data leaves the list empty until data is supplied.
 */
class FreeMusicAdapter : BaseQuickAdapter<RecommendSongListBean,BaseViewHolder>(R.layout.item_home_revision_c,null) {
    init {
        // Registers the play icon so taps on it reach the child-click listener instead of the item
        // click.
        addChildClickViewIds(R.id.iv_play_music)
    }

    override fun convert(holder: BaseViewHolder, data: RecommendSongListBean) {
        GlideUtils.loadPicToImageView(context,data.nftCover,holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title,data.recommendSongName)
    }
}
