/*
 * Lists album tracks with a zero-padded number, the track name and a play or pause icon whose
 * clicks reach the child-click listener. The icon follows the shared player's state, and a
 * position marked through setPlay forces the pause icon for that position's next bind only.
 */
package com.brimetro.newmusicTrend.ui.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean
import com.brimetro.newmusicTrend.player.PlayerManager

class DetailMusicAdapter : BaseQuickAdapter<NFTAlbumBean, BaseViewHolder>(R.layout.item_buyer_detail_music) {

    /**
     * Position marked by setPlay, or -1 for none; the bind that uses it resets it.
     */
    private var index = -1

    init {
        addChildClickViewIds(R.id.iv_play)
        index = -1
    }

    override fun convert(holder: BaseViewHolder, item: NFTAlbumBean) {
        // Positions start at 0, so position 0 shows "01." and position 11 shows "12.".
        holder.setText(R.id.tv_number, "${String.format("%02d", holder.layoutPosition + 1)}.")
        holder.setText(R.id.tv_title_name, item.nftMusicName)
        // Pause icon only when the player is playing and its current music id equals this track's
        // id; any other state gets the play icon.
        if (PlayerManager.getInstance().isPlaying
            && PlayerManager.getInstance().currentPlayingMusic.musicId == item.nftMusicId
        ) {
            holder.setBackgroundResource(R.id.iv_play, R.drawable.ic_detail_music_pause)
        } else {
            holder.setBackgroundResource(R.id.iv_play, R.drawable.ic_detail_music_play)
        }
        // A position marked via setPlay shows the pause icon once
        if (index == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.iv_play, R.drawable.ic_detail_music_pause)
            index = -1
        }
    }

    /**
     * Only stores the position; the icon changes when that position is next bound, so the caller
     * must trigger a rebind.
     */
    fun setPlay(index: Int) {
        this.index = index
    }
}
