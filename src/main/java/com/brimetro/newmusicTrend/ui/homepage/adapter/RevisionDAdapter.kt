/*
 * Binds each album distribution item into a home-page list cell: the cover image is loaded with
 * GlideUtils, the name and show text are set, and a ¥-prefixed price is added only when the
 * adapter was built with isSecond true.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.homepage.bean.AlbumDistributionBean
import com.brimetro.newmusicTrend.utils.getPrice

class RevisionDAdapter(
    layoutResId: Int = R.layout.item_home_revision_d,
    private val isSecond: Boolean = false
) : BaseQuickAdapter<AlbumDistributionBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: AlbumDistributionBean) {
        GlideUtils.loadPicToImageView(context, item.topImg, holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title,item.name)
        holder.setText(R.id.tv_zz,item.show)
        // With the default isSecond false, tv_price is left as the layout defines it.
        if (isSecond){
            holder.setText(R.id.tv_price, "¥" + getPrice(item.price))
        }
    }
}
