/*
 * Lists purchase records, each showing the adapter's shared name, the record number after "#", its
 * contract address and its cover. With isMore set, the texts turn black and the play button is
 * hidden.
 */
package com.brimetro.newmusicTrend.ui.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.detail.PurchaseBean

class PurchaseAdapter(
    val cdNftName: String,
    private val isMore: Boolean = false
) : BaseQuickAdapter<PurchaseBean.RecordsBean, BaseViewHolder>(R.layout.item_pruchase) {

    init {
        // Play-icon clicks go to the child-click listener; the icon is hidden when isMore is true.
        addChildClickViewIds(R.id.iv_play)
    }

    override fun convert(holder: BaseViewHolder, item: PurchaseBean.RecordsBean) {
        // isMore is fixed per adapter, so every holder gets the same styling; when it is false,
        // colors and visibility stay as the layout defines them.
        if (isMore) {
            holder.setTextColorRes(R.id.tv_title, R.color.black)
            holder.setTextColorRes(R.id.tv_num, R.color.black)
            holder.setTextColorRes(R.id.tv_address, R.color.black)
            holder.setGone(R.id.iv_play, true)
        }
        holder.setText(R.id.tv_title, cdNftName)
        holder.setText(R.id.tv_num, "#${item.numbers}")
        holder.setText(R.id.tv_address, "合约地址 ${item.contractAddress}")
        GlideUtils.loadPicToImageView(
            context,
            item.nftCover,
            holder.getView(R.id.iv_cover)
        )
    }
}
