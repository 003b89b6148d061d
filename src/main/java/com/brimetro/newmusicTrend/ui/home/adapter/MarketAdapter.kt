/*
 * Binds market entries to item_market_list rows in two modes chosen by setType. Mode 0 reads the
 * market fields (marketPrice, name, topImg, marketNumber). Any other mode reads price, cdNftName,
 * nftImage and castNum. Both modes share the delist label, the source tag, the on-sale count and
 * the fancy-number styling.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.MarketBean
import java.text.DecimalFormat

class MarketAdapter : BaseQuickAdapter<MarketBean, BaseViewHolder>(R.layout.item_market_list) {
    private var type = 0
    private val dfs = DecimalFormat("0.##")
    override fun convert(holder: BaseViewHolder, item: MarketBean) {
        val tv_cdnft_source = holder.getView<TextView>(R.id.tv_cdnft_source)
        // The delist label is shown only when whetherDelist is true.
        holder.setGone(R.id.tv_delisting, !item.whetherDelist)
        // Resets the beauty icon and the number colour on every bind, because only the
        // fancy-number branches below turn them back on.
        holder.setGone(R.id.iv_beauty, true)
        holder.setTextColorRes(R.id.tv_num, R.color.share_text_hint2)
        // Source 1 and source 2 each get a tag label, and any other value hides the tag.
        tv_cdnft_source.visibility = when (item.cdNftSource) {
            1 -> {
                tv_cdnft_source.text = "空投"
                View.VISIBLE
            }
            2 -> {
                tv_cdnft_source.text = "交换"
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }

        // An on-sale count of 0 hides the whole count row instead of showing "0".
        if (item.marketOnSale==0L){
            holder.setGone(R.id.liner_jyl,true)
        }else{
            holder.setGone(R.id.liner_jyl,false)
            holder.setText(R.id.tv_market_on_sale,item.marketOnSale.toString())
        }
        // In mode 1 the price row is always visible; otherwise it needs a non-empty marketId and
        // an item that is not delisted.
        holder.setVisible(
            R.id.liner_price,
            if (type == 1) true else !TextUtils.isEmpty(item.marketId) && !item.whetherDelist
        )
        if (type == 0) {
            // marketPrice is in hundredths, so 9950 shows as "99.5".
            holder.setText(R.id.tv_price, "${dfs.format(item.marketPrice / 100f)}")
            holder.setText(R.id.tv_title, item.name)
            GlideUtils.loadPicToImageView(
                context,
                item.topImg,
                holder.getView<ImageView>(R.id.iv_cover)
            )
            // Without a marketId the publisher is shown. With one, "#number" is shown, or empty
            // text when marketNumber is null, and the fancy styling is applied only in that
            // non-null case.
            holder.setText(
                R.id.tv_num,
                if (TextUtils.isEmpty(item.marketId)) item.publisher else {
                    val num = if (item.marketNumber == null) "" else {
                        if (item.fancyNumberType == 1 && item.goodsType == 0) {
                            holder.setGone(R.id.iv_beauty, false)
                            holder.setTextColorRes(R.id.tv_num, R.color.color_beauty_num)
                        }
                        "#${item.marketNumber}"
                    }
                    num
                }
            )
        } else {
            // In any mode other than 0, price must be non-null, because the !! throws on null.
            holder.setText(R.id.tv_price, dfs.format(item.price?.toFloat()!! / 100))
            holder.setText(R.id.tv_title, item.cdNftName)
            GlideUtils.loadPicToImageView(
                context,
                item.nftImage,
                holder.getView<ImageView>(R.id.iv_cover)
            )
            holder.setText(R.id.tv_num, "#${item.castNum}")
            if (item.fancyNumberType == 1 && item.goodsType == 0) {
                holder.setGone(R.id.iv_beauty, false)
                holder.setTextColorRes(R.id.tv_num, R.color.color_beauty_num)
            }
        }
    }

    /**
     * Changing the type does not trigger a rebind, so only rows bound afterwards use the new mode.
     */
    fun setType(type: Int) {
        this.type = type
    }
}
