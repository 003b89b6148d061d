/*
 * Binds interest-page entries to rows with a cover, a title and show text, plus a like icon whose
 * image follows the entry's collectEnable flag. Taps on that icon go to the child-click listener.
 */
package com.brimetro.newmusicTrend.ui.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.CDInterestPage

class MyCollectAdapter(id: Int = R.layout.item_my_collect_d, private val isSecond: Boolean = false) :
    BaseQuickAdapter<CDInterestPage.DataBean, BaseViewHolder>(id) {

    init {
        addChildClickViewIds(R.id.iv_like)
    }

    private var all = false

    fun setAll(all: Boolean) {
        this.all = all

    }

    override fun convert(holder: BaseViewHolder, item: CDInterestPage.DataBean) {
        GlideUtils.loadPicToImageView(context, item.topImg, holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_show, item.show)
        // True selects sc2 and false selects ysc2. Because the icon is set on every bind, a
        // recycled row never keeps the previous entry's image.
        if (item.collectEnable) {
            holder.setImageResource(R.id.iv_like, R.mipmap.sc2);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.ysc2);
        }
    }

}
