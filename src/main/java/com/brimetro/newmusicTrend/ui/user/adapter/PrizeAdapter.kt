/*
 * Binds each MyBuyListBean.ListBean row to the item_prize layout. The base adapter calls convert
 * once for each row it shows, and Glide loads the cover into that row after the call returns.
 */
package com.brimetro.newmusicTrend.ui.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean

/**
 * 我的奖品: one row per prize record, its cover and name.
 */
class PrizeAdapter : BaseQuickAdapter<MyBuyListBean.ListBean, BaseViewHolder>(R.layout.item_prize) {

    override fun convert(holder: BaseViewHolder, item: MyBuyListBean.ListBean) {
        GlideUtils.loadPicToImageView(context, item.nftCover, holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.nftCdName)
    }
}
