/*
 * Shows a bottom sheet about the track that PlayerManager reports as currently playing, with its
 * cover, title, artist, album and publisher. Album and publisher come from the NFTCDPlayerBean
 * passed in. When that bean is null, they come from a PlayDataRepository lookup keyed by
 * PlayerManager's musicId, whose callback fills the same views later and stores the bean. Four
 * buttons go through ClickAction: buy opens a search by album name, the other three report a fixed
 * index to onItemClickListener, and every click closes the sheet.
 */
package com.brimetro.newmusicTrend.ui.player.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.base.action.ClickAction
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.databinding.DialogMusicIntroduceBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity
import com.brimetro.newmusicTrend.ui.repository.PlayDataRepository

class MusicIntroduceDialog(context: Context, var nftCdPlayerBean: NFTCDPlayerBean?) :
    BottomSheetDialog(context, R.style.bottom_sheet_dialog),
    ClickAction {
    /**
     * Receives 0 for share, 1 for download and 2 for collect; it is read at click time, so it can
     * be set any time before the user taps.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    private var mBD = DialogMusicIntroduceBinding.inflate(layoutInflater)

    init {
        setContentView(mBD.root)
        // Clears the background of the sheet's container so only the inflated layout's own
        // background shows.
        window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(
                R.color.transparent
            )
        val currentPlayingMusic = PlayerManager.getInstance().currentPlayingMusic
        GlideUtils.loadPicToImageView(getContext(), currentPlayingMusic.coverImg, mBD.ivCover)
        mBD.tvName.text = currentPlayingMusic.artist.name
        mBD.tvTitle.text = currentPlayingMusic.title
        mBD.tvShower.text = "表演者：${currentPlayingMusic.artist.name}"

        // With no bean supplied, the album and publisher lines stay empty until the getData
        // callback fills them.
        if (nftCdPlayerBean == null) {
            getData()
        } else {
            mBD.tvAlbum.text = "唱片：${nftCdPlayerBean?.playCdInfoVO?.nftCdName}"
            if (nftCdPlayerBean?.publisher != null) {
                mBD.tvPublisher.text = "版权方：${nftCdPlayerBean?.publisher}"
            } else {
                mBD.tvPublisher.text = "版权方：示例公司"
            }
        }

        // Buy, share, download and collect all route to onClick below.
        setOnClickListener(mBD.tvBuy, mBD.tvShare, mBD.tvDownload, mBD.tvCollect)
    }

    private fun getData() {
        val musicId = PlayerManager.getInstance().musicId
        PlayDataRepository.getInstance().getMusicNftAlbumPlayByGoodsId(musicId) { result ->
            if (result.responseStatus.isSuccess) {
                // Stored in the field so that a later buy click can search by this album name.
                nftCdPlayerBean = result.result as NFTCDPlayerBean
                mBD.tvAlbum.text = "唱片：${nftCdPlayerBean!!.playCdInfoVO.nftCdName}"
                if (nftCdPlayerBean != null && nftCdPlayerBean!!.publisher != null) {
                    mBD.tvPublisher.text = "版权方：${nftCdPlayerBean!!.publisher}"
                } else {
                    mBD.tvPublisher.text = "版权方：示例公司"
                }
            } else {
                // On failure the album line falls back to the current track title, and
                // nftCdPlayerBean stays null, so buy then does nothing.
                mBD.tvAlbum.text =
                    "唱片：${PlayerManager.getInstance().currentPlayingMusic.title}"
                mBD.tvPublisher.text = "版权方：示例公司"
            }
        }
    }

    override fun onClick(view: View) {
        if (view == mBD.tvBuy) {
            // Buy is ignored while no bean is known, for example before the lookup returns or
            // after it failed.
            if (nftCdPlayerBean != null) {
                SearchActivity.startSearch(context, nftCdPlayerBean!!.playCdInfoVO.nftCdName)
            }
        } else if (view == mBD.tvShare) {
            onItemClickListener?.invoke(0)
        } else if (view == mBD.tvDownload) {
            onItemClickListener?.invoke(1)
        } else if (view == mBD.tvCollect) {
            onItemClickListener?.invoke(2)
        }
        // Runs for every handled view, including a buy click that had no bean.
        dismiss()
    }
}
