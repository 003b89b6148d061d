package com.brimetro.newmusicTrend.ui.homepage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.ui.homepage.bean.IncubationBean

/**
 * Music-incubation rows: banner, album name, performer and incubator, with a play button whose
 * taps go to the child click listener.
 */
class IncubationAdapter : BaseQuickAdapter<IncubationBean, BaseViewHolder>(R.layout.item_incubation) {

    /**
     * The row set by setPlay; -1 when none.
     */
    private var playPosition = -1

    init {
        addChildClickViewIds(R.id.iv_play)
    }

    override fun convert(holder: BaseViewHolder, item: IncubationBean) {
        GlideUtils.loadPicToImageView(context, item.cdNftBanner, holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.cdNftName)
        holder.setText(R.id.tv_name, item.shower)
        holder.setText(R.id.tv_hatcher, item.hatcherName)
        // A row shows pause while the player is playing its album.
        val playing = PlayerManager.getInstance().isPlaying
                && (holder.layoutPosition == playPosition
                || PlayerManager.getInstance().album?.albumId == item.cdNftId)
        holder.setBackgroundResource(
            R.id.iv_play,
            if (playing) R.drawable.ic_detail_music_pause else R.drawable.ic_detail_music_play
        )
    }

    fun setPlay(position: Int, play: Boolean) {
        playPosition = if (play) position else -1
        notifyDataSetChanged()
    }
}
