/*
 * Binds each held record to a grid cell of item_home_revision_d. The cover loads through
 * GlideUtils, and nftCdName, nftShow and numbers are set as text into tv_title, tv_zz and
 * tv_price.
 */
package com.brimetro.newmusicTrend.ui.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean

/**
 * Records the user holds, in a grid of item_home_revision_d: cover, name, artist and the copy numbers.
 */
class HeldRecordAdapter : BaseQuickAdapter<MyBuyListBean.ListBean, BaseViewHolder>(R.layout.item_home_revision_d) {

    override fun convert(holder: BaseViewHolder, item: MyBuyListBean.ListBean) {
        GlideUtils.loadPicToImageView(context, item.nftCover, holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.nftCdName)
        holder.setText(R.id.tv_zz, item.nftShow)
        // tv_price receives the numbers field, not a price.
        holder.setText(R.id.tv_price, item.numbers)
    }
}
