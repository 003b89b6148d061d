package com.brimetro.newmusicTrend.ui.home.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean

/**
 * Listings of one item on the market: cover, name, cast number and price. With isCheck each row
 * also shows its check box, which mirrors the listing's check flag.
 */
class MarketMusicAdapter(private val isCheck: Boolean) :
    BaseQuickAdapter<MarketDetailBean, BaseViewHolder>(R.layout.item_market_music) {

    override fun convert(holder: BaseViewHolder, item: MarketDetailBean) {
        GlideUtils.loadPicToImageView(context, item.nftImage, holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.cdNftName)
        holder.setText(R.id.tv_num, "#${item.castNum}/${item.num}")
        holder.setText(R.id.tv_price, "¥${item.actualPrice}")
        holder.setGone(R.id.checkbox, !isCheck)
        holder.getView<CheckBox>(R.id.checkbox).isChecked = item.check
    }
}
