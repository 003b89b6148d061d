package com.brimetro.newmusicTrend.ui.gift.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.RecordsBean
import com.brimetro.newmusicTrend.http.glide.GlideUtils

/**
 * Gifts from friends. The titles follow GiftDialog: type 0 is a box, type 1 a friend who joined,
 * any other type gold coins. tv_open reaches the child click listener; only an unopened box
 * (state 0) offers to open it.
 */
class GiftAdapter(private val mContext: Context) :
    BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_gift) {

    init {
        addChildClickViewIds(R.id.tv_open)
    }

    override fun convert(holder: BaseViewHolder, item: RecordsBean) {
        GlideUtils.loadPicToImageView(mContext, item.headUrl, holder.getView<ImageView>(R.id.iv_head))
        holder.setText(R.id.tv_name, item.friendName ?: item.nickName)
        holder.setText(
            R.id.tv_content, when (item.type) {
                0 -> "送给你一个惊喜盲盒"
                1 -> "进入了示例应用"
                else -> "送给你${item.total}金币"
            }
        )
        holder.setText(R.id.tv_time, item.createTime)
        holder.setGone(R.id.tv_open, item.type != 0)
        holder.setText(R.id.tv_open, if (item.state == 0) "打开" else "已打开")
    }
}
