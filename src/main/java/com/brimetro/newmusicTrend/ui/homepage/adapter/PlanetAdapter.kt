package com.brimetro.newmusicTrend.ui.homepage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.idol.IdolDetailBean
import com.brimetro.newmusicTrend.http.glide.GlideUtils

/**
 * The home "planet" strip: one artist per item, with a round avatar and the artist's name.
 */
class PlanetAdapter : BaseQuickAdapter<IdolDetailBean, BaseViewHolder>(R.layout.item_home_planet) {

    override fun convert(holder: BaseViewHolder, item: IdolDetailBean) {
        GlideUtils.loadCirclePicToImageView(context, item.idolHeadUrl, holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.idolName)
    }
}
