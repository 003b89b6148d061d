/*
 * Binds each shortcut-grid entry to its icon, title and badge. A nonzero local icon resource takes
 * priority, and the remote icon URL is loaded through Glide only when that resource is 0.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.homepage.bean.HomeKongoListBean

/**
 * 首发页金刚区：图标、标题和角标（msgNum 为空或 "0" 时不显示）
 */
class RegionAdapter : BaseQuickAdapter<HomeKongoListBean, BaseViewHolder>(R.layout.item_home_region) {

    override fun convert(holder: BaseViewHolder, item: HomeKongoListBean) {
        val imageView: ImageView = holder.getView(R.id.iv_icon)
        if (item.iconResource != 0) {
            imageView.setImageResource(item.iconResource)
        } else {
            GlideUtils.loadPicToImageView(context, item.icon, imageView)
        }
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_msg, item.msgNum)
        // The badge text is set first and then hidden when msgNum is null, empty or exactly "0". A
        // value such as "00" is still shown.
        holder.setGone(R.id.tv_msg, item.msgNum.isNullOrEmpty() || item.msgNum == "0")
    }
}
