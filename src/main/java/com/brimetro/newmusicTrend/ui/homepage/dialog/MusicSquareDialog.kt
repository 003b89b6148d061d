/*
 * Shows a bottom sheet for one HomeMusicBean, filling cover, singer and title from the bean right
 * away, then looking up its album by the bean's id to fill the album and publisher lines. One
 * listener gets integer codes: 2 with the album name when that lookup succeeds, and 0, 1, 3 or 4
 * for the share, download, collect and next-song buttons. Buy opens a search by album name
 * instead. Any click closes the sheet.
 */
package com.brimetro.newmusicTrend.ui.homepage.dialog

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.base.action.ClickAction
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.databinding.DialogMusicSquareBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity
import com.brimetro.newmusicTrend.ui.repository.PlayDataRepository
import com.brimetro.newmusicTrend.utils.HandlerUtils

/**
 * 底部菜单对话框
 */
class MusicSquareDialog(context: Context, var homeMusicBean: HomeMusicBean?) : BottomSheetDialog(context,R.style.bottom_sheet_dialog), ClickAction {
    /**
     * Stays null until the album lookup succeeds, so until then Buy does nothing but close the
     * sheet.
     */
    private var nftCdPlayerBean: NFTCDPlayerBean? = null
    /**
     * Read only when invoked, so a listener set after construction still gets code 2 if it is set
     * before the posted block in getData runs.
     */
    private var onItemClickListener: ((status: Int, str: String) -> Unit)? = null

    fun setOnItemClickListener(listener: (status: Int, str: String) -> Unit) {
        onItemClickListener = listener
    }
    /**
     * Kotlin runs property initializers and init blocks in source order, so this must stay above
     * the init block that uses it.
     */
    private val mBD: DialogMusicSquareBinding = DialogMusicSquareBinding.inflate(layoutInflater)

    init {
        setContentView(mBD.root)
        GlideUtils.loadPicToImageView(this.context, homeMusicBean?.nftCover, mBD.ivCover)
        mBD.tvName.text = homeMusicBean?.singer
        mBD.tvTitle.text = homeMusicBean?.name
        mBD.tvShower.text = "表演者：${homeMusicBean?.singer}"
        getData()
        setOnClickListener(mBD.tvBuy,mBD.tvShare,mBD.tvDownload,mBD.tvCollect,mBD.tvNextSong)
    }

    private fun getData() {
        // A null bean passes a null id through to the repository unchanged.
        PlayDataRepository.getInstance().getMusicNftAlbumPlayByGoodsId(homeMusicBean?.id) {
            it.run {
                if (responseStatus.isSuccess) {
                    // The result is read and the views are touched only inside this posted block,
                    // on the main thread.
                    HandlerUtils.getInstance().postMain {
                        nftCdPlayerBean = result as NFTCDPlayerBean
                        mBD.tvAlbum.text = "唱片：${nftCdPlayerBean!!.playCdInfoVO.nftCdName}"
                        mBD.tvPublisher.text = "版权方：${nftCdPlayerBean!!.publisher}"
                        onItemClickListener?.invoke(2, nftCdPlayerBean!!.playCdInfoVO.nftCdName)
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            // With no album result yet this branch does nothing, and dismiss below still runs.
            mBD.tvBuy -> nftCdPlayerBean?.let {
                SearchActivity.startSearch(context,it.playCdInfoVO.nftCdName) }
            mBD.tvShare -> onItemClickListener?.invoke(0, "")
            mBD.tvDownload -> onItemClickListener?.invoke(1, "")
            mBD.tvCollect -> onItemClickListener?.invoke(3, "")
            mBD.tvNextSong -> onItemClickListener?.invoke(4, "")
        }
        dismiss()
    }
}
