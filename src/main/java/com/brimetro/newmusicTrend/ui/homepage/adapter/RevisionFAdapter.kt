/*
 * Shows purchase-list entries on the home page by loading each item's nftCover into iv_cover and
 * setting nftCdName and nftShow as the title and secondary text.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean

/**
 * Callers may pass another layout, which must still hold iv_cover, tv_title and tv_zz.
 */
class RevisionFAdapter(
    layoutResId: Int = R.layout.item_home_revision_f
) : BaseQuickAdapter<MyBuyListBean.ListBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MyBuyListBean.ListBean) {
        GlideUtils.loadPicToImageView(context, item.nftCover, holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title,item.nftCdName)
        holder.setText(R.id.tv_zz,item.nftShow)
    }
}
