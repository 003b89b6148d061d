/*
 * Binds each SyntheticRecordBean to an item_synthetic_record row. The row shows the target cover,
 * the target and material messages exactly as the bean carries them, and the creation time.
 */
package com.brimetro.newmusicTrend.ui.synthetic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.synthetic.bean.SyntheticRecordBean
import com.brimetro.newmusicTrend.utils.DateTimeUtil

class SyntheticRecordAdapter :
    BaseQuickAdapter<SyntheticRecordBean, BaseViewHolder>(R.layout.item_synthetic_record) {

    override fun convert(holder: BaseViewHolder, item: SyntheticRecordBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        GlideUtils.loadPicToImageView(context, item.targetCdNftCover, ivCover)
        holder.setText(R.id.tv_title, item.targetMessage)
        holder.setText(R.id.tv_consumption, item.materialMessage)
        // The time uses the same full date-time pattern as the start time in the activity list.
        holder.setText(R.id.tv_time, DateTimeUtil.format(item.createTime, "yyyy.MM.dd HH:mm:ss"))
    }
}
