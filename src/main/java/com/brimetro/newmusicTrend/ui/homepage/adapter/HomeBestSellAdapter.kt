/*
 * Binds best-selling CD items with cover, name and performer plus a sales line. With isSecond
 * false, only the total sold is shown. With isSecond true, each row also gets a rank number and
 * weekly or monthly volume beside the total, chosen by type.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.home.BestSellBean
import com.brimetro.newmusicTrend.http.glide.GlideUtils

import java.text.DecimalFormat

class HomeBestSellAdapter(id: Int = R.layout.item_home_best_sell,private val isSecond : Boolean = false  ) : BaseQuickAdapter<BestSellBean, BaseViewHolder>(id,null) {
    /**
     * Groups thousands with commas, e.g. 12345 becomes "12,345".
     */
    private val des = DecimalFormat("#,###")

    private var type = 3//3 显示本周销量，其他显示本月销量

    init {
        addChildClickViewIds(R.id.iv_play)
    }

    override fun convert(holder: BaseViewHolder, item: BestSellBean) {
        GlideUtils.loadPicToImageView(context,item.nftCover,holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title,item.cdNftName)
        holder.setText(R.id.tv_show,item.performer)
        if (isSecond){
            // Rank is position plus one; positions 0 to 2 (ranks 1 to 3) are black, later ranks
            // use the hint color.
            holder.setText(R.id.tv_num,(holder.layoutPosition + 1).toString())
            holder.setTextColorRes(R.id.tv_num,if (holder.layoutPosition>2) R.color.share_text_hint2 else R.color.black)
            holder.setText(R.id.tv_sell_num,if (type ==3) "本周"+des.format(item.weekSalesVolume)+"   累计"+des.format(item.totalSalesVolume) else "本月"+des.format(item.monthSalesVolume)+"   累计"+des.format(item.totalSalesVolume))
        }else{
            holder.setText(R.id.tv_sell_num,"已售"+des.format(item.totalSalesVolume))
        }

    }

    /**
     * Does not refresh rows already bound; the new type shows only when rows are rebound.
     */
    fun setType(type: Int) {
        this.type = type
    }
}
