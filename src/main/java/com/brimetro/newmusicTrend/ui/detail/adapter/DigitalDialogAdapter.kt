/*
 * Shows each string as a video or a picture. A string containing "mp4" goes to the CD-player
 * background view with type 3, and the cover is hidden. Any other string loads into the cover
 * image, and the background view is hidden.
 */
package com.brimetro.newmusicTrend.ui.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.widget.NFTCDPlayerBgView

class DigitalDialogAdapter(data: MutableList<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_digital_dialog, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val bannerIV: NFTCDPlayerBgView = holder.getView(R.id.digitalBannerIV)

        if (item.contains("mp4")) {
            bannerIV.setTypeAndData(3, item)
            // Both views are toggled in each branch so a recycled holder never shows the other
            // kind's view.
            holder.setGone(R.id.iv_cover, true)
            holder.setGone(R.id.digitalBannerIV, false)

        } else {
            holder.setGone(R.id.iv_cover, false)
            holder.setGone(R.id.digitalBannerIV, true)
            GlideUtils.loadPicToImageView(context, item, holder.getView(R.id.iv_cover))
        }
    }
}
