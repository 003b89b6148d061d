/*
 * Binds idol records to item_idol rows, reading every field from the nested cdNft object: the
 * cover image, the name, the show text and the price.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.idol.IdolRecordBean
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.utils.getPrice

class IdolAdapter : BaseQuickAdapter<IdolRecordBean, BaseViewHolder>(R.layout.item_idol) {
    override fun convert(holder: BaseViewHolder, item: IdolRecordBean) {
        GlideUtils.loadPicToImageView(
            context,
            item.cdNft.nftCover,
            holder.getView<ImageView>(R.id.iv_cover)
        )
        holder.setText(R.id.tv_title,item.cdNft.name)
        holder.setText(R.id.tv_zz,item.cdNft.show)
        // The price goes through getPrice, and the currency sign is added here.
        holder.setText(R.id.tv_price,"¥"+getPrice(item.cdNft.price))
    }
}
