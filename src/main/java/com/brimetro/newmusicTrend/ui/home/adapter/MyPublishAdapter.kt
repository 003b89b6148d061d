/*
 * Binds the user's published listings to item_my_publish rows: the image with a style query
 * appended to the prefixed URL, the fancy-number marker, the title, the cast number out of the
 * total and the price. It also sets the state of the tv_fb action button, which is reported
 * through child clicks.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.config.AppConfig
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean
import com.brimetro.newmusicTrend.utils.getPrice

class MyPublishAdapter : BaseQuickAdapter<MarketDetailBean, BaseViewHolder>(R.layout.item_my_publish) {
    /**
     * Background shared by every disabled state of the action button.
     */
    private val textColor = Color.parseColor("#f6f6f6")

    init {
        addChildClickViewIds(R.id.tv_fb)
    }
    override fun convert(holder: BaseViewHolder, item: MarketDetailBean) {
        GlideUtils.loadPicToImageView(
            context,
            AppConfig.getUrlNftPrefix(item.nftImage)+"?x-image-process=style/q2",
            holder.getView<ImageView>(R.id.iv_icon)
        )
        // The beauty icon and the highlight colour appear only when fancyNumberType is not 0 and
        // goodsType is not 1.
        if (item.fancyNumberType==0 || item.goodsType==1){
            holder.setGone(R.id.iv_beauty,true)
            holder.setTextColorRes(R.id.tv_cast_num,R.color.black)
        }else{
            holder.setGone(R.id.iv_beauty,false)
            holder.setTextColorRes(R.id.tv_cast_num,R.color.color_beauty_num)
        }
        holder.setText(R.id.tv_title,item.cdNftName)
        holder.setText(R.id.tv_cast_num,"#${item.castNum}")
        // Together with the line above, this shows the item as "#castNum/num", for example
        // "#12/100".
        holder.setText(R.id.tv_num,"/${item.num}")
        holder.setText(R.id.tv_price,"¥${getPrice(item.price)}")
        // Only status 1 leaves the button enabled, with link-coloured text and its own background;
        // statuses 2 and 3 and every other value disable it and use the gray text and light
        // background.
        when(item.status){
            1->{
                holder.setText(R.id.tv_fb,"下架")
                holder.setEnabled(R.id.tv_fb,true)
                holder.setTextColorRes(R.id.tv_fb,R.color.color_text_link)
                holder.setBackgroundColor(R.id.tv_fb, Color.parseColor("#1A0098FF"))
            }
            2->{
                holder.setText(R.id.tv_fb,"已取消")
                holder.setTextColorRes(R.id.tv_fb,R.color.share_text_hint2)
                holder.setEnabled(R.id.tv_fb,false)
                holder.setBackgroundColor(R.id.tv_fb,textColor)
            }
            3->{
                holder.setText(R.id.tv_fb,"交易中")
                holder.setTextColorRes(R.id.tv_fb,R.color.share_text_hint2)
                holder.setEnabled(R.id.tv_fb,false)
                holder.setBackgroundColor(R.id.tv_fb,textColor)
            }
            else->{
                holder.setText(R.id.tv_fb,"已售出")
                holder.setTextColorRes(R.id.tv_fb,R.color.share_text_hint2)
                holder.setEnabled(R.id.tv_fb,false)
                holder.setBackgroundColor(R.id.tv_fb,textColor)
            }
        }
    }
}
