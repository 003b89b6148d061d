/*
 * Binds guest artist rows into item_home_guest, showing each avatar and nickname, and only the
 * first row can show the tv_wsb badge.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.ui.homepage.bean.OriginUniverseVipBean
import com.brimetro.newmusicTrend.widget.AvatarImageTagView

class ArtistGuestAdapter :
    BaseQuickAdapter<OriginUniverseVipBean.ListBean, BaseViewHolder>(R.layout.item_home_guest, null) {

    override fun convert(holder: BaseViewHolder, data: OriginUniverseVipBean.ListBean) {
        holder.getView<AvatarImageTagView>(R.id.avatarImageTagView).loadPic(data.headerUrl)
        holder.setText(R.id.tv_title, data.nickname)
        // The badge is hidden on every bind so a recycled holder never keeps the badge it showed
        // for row 0.
        holder.setGone(R.id.tv_wsb, true)

        // For row 0 the badge shows only when ranking is non-null and above 50, so 51 shows it
        // while 50 or null keeps it hidden.
        if (holder.position == 0) {
            holder.setGone(
                R.id.tv_wsb,
                !(data.ranking != null && data.ranking!! > 50)
            )
        }
    }
}
