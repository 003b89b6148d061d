/*
 * Shows a bottom sheet with details of the track in homeMusicBean, namely cover, singer, title,
 * album and publisher, and routes its action buttons. Buy opens the search screen with the album
 * name. Share, collect and next song report action codes 0, 3 and 4 through onItemClickListener,
 * each with an empty string. The sheet closes after any click.
 */
package com.brimetro.newmusicTrend.ui.homepage.dialog

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.base.action.ClickAction
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.databinding.DialogMusicSquareBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity

class MusicDownLoadDialog(
    context: Context,
    var homeMusicBean: NFTCDPlayerBean?
) : BottomSheetDialog(context, R.style.bottom_sheet_dialog), ClickAction {
    /**
     * It is public, so callers assign it directly after construction; if it is left null, those
     * buttons just dismiss the sheet.
     */
    var onItemClickListener: ((Int, String) -> Unit)? = null
    private lateinit var mBD: DialogMusicSquareBinding

    init {
        mBD = DialogMusicSquareBinding.inflate(layoutInflater)
        setContentView(mBD.root)
        GlideUtils.loadPicToImageView(getContext(), homeMusicBean?.playCdInfoVO?.nftImage, mBD.ivCover)
        mBD.tvName.text = homeMusicBean?.singerName
        mBD.tvTitle.text = homeMusicBean?.musicName
        mBD.tvShower.text = "表演者：" + homeMusicBean?.singerName
        mBD.tvAlbum.text = "唱片：" + homeMusicBean!!.playCdInfoVO.nftCdName
        mBD.tvPublisher.text = "版权方：" + homeMusicBean!!.publisher
        setOnClickListener(mBD.tvBuy, mBD.tvShare,mBD.tvDownload,mBD.tvCollect,mBD.tvNextSong)
    }


    override fun onClick(v: View) {
        when (v) {
            mBD.tvBuy -> {
                // Copies the mutable property into a local so the null check smart-casts it for
                // the call below.
                val homeMusicBean = homeMusicBean
                if (homeMusicBean != null) {
                    SearchActivity.startSearch(getContext(), homeMusicBean.playCdInfoVO.nftCdName)
                }

            }
            mBD.tvShare -> {
                onItemClickListener?.invoke(0,"")
            }
            mBD.tvCollect -> {
                onItemClickListener?.invoke(3,"")
            }
            mBD.tvNextSong -> {
                onItemClickListener?.invoke(4,"")
            }

        }
        dismiss()

    }
}
