/*
 * Shows each topic's title, and shows the tv_tip view only for items whose type is 1; any other
 * type leaves it hidden.
 */
package com.brimetro.newmusicTrend.ui.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean

class TopicAdapter : BaseQuickAdapter<TopicListBean, BaseViewHolder>(R.layout.item_topic) {


    override fun convert(holder: BaseViewHolder, item: TopicListBean) {
        holder.setText(R.id.body, item.title)
        holder.setVisible(R.id.tv_tip, item.type == 1)
    }
}
