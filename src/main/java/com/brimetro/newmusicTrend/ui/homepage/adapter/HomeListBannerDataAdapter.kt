package com.brimetro.newmusicTrend.ui.homepage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean

/**
 * Rows of the music-hall ranking. type 0 shows the amount the hall has raised; any other type
 * shows its number of supporters. The layout must hold iv_cover, tv_title and tv_price.
 */
class HomeListBannerDataAdapter(private val type: Int, layoutResId: Int) :
    BaseQuickAdapter<HomePavilionBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: HomePavilionBean) {
        GlideUtils.loadPicToImageView(context, item.nftImage, holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.cdNftName ?: item.name)
        holder.setText(
            R.id.tv_price,
            if (type == 0) item.totalPayAmount.toString() else item.payNumber.toString()
        )
    }
}
