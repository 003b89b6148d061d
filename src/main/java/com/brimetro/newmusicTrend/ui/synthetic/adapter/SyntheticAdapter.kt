/*
 * Binds each SyntheticListBean to an item_synthetic_list row. The row shows up to three cover
 * images, a colour scheme and status label picked from activityProgress, the activity name and a
 * start-to-end time range. The list library calls convert for each row as it is bound. Because row
 * views are reused, all three images are cleared before the new covers are loaded.
 */
package com.brimetro.newmusicTrend.ui.synthetic.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.synthetic.bean.SyntheticListBean
import com.brimetro.newmusicTrend.utils.DateTimeUtil

class SyntheticAdapter :
    BaseQuickAdapter<SyntheticListBean, BaseViewHolder>(R.layout.item_synthetic_list) {

    override fun convert(holder: BaseViewHolder, item: SyntheticListBean) {
        val iv_one: ImageView = holder.getView(R.id.iv_one)
        val iv_two: ImageView = holder.getView(R.id.iv_two)
        val iv_three: ImageView = holder.getView(R.id.iv_three)
        val tv_status: ShapeTextView = holder.getView(R.id.tv_status)
        // Clearing is needed because views are recycled; without it, a row with fewer covers would
        // keep pictures left over from the previous item.
        iv_one.setImageResource(R.drawable.transparent)
        iv_two.setImageResource(R.drawable.transparent)
        iv_three.setImageResource(R.drawable.transparent)
        // Covers fill from iv_three backwards. One cover goes to iv_three, two fill iv_three and
        // iv_two, and three or more fill all three and ignore the rest. Zero leaves all three
        // transparent.
        when (item.activityCover.size) {
            1 -> {
                GlideUtils.loadPicToImageView(context, item.activityCover[0], iv_three)
            }
            2 -> {
                GlideUtils.loadPicToImageView(context, item.activityCover[0], iv_three)
                GlideUtils.loadPicToImageView(context, item.activityCover[1], iv_two)
            }
            0 -> {
            }
            else -> {
                GlideUtils.loadPicToImageView(context, item.activityCover[0], iv_three)
                GlideUtils.loadPicToImageView(context, item.activityCover[1], iv_two)
                GlideUtils.loadPicToImageView(context, item.activityCover[2], iv_one)
            }
        }

        // Progress 0 styles the row blue as not started, 1 styles it yellow on the red background
        // as in progress, and 2 styles it grey as ended. Any other value restyles nothing, so the
        // row keeps whatever background, colours and label its reused view last had.
        when (item.activityProgress) {
            0 -> {
                holder.setBackgroundResource(R.id.iv_bg, R.drawable.ic_synthetic_list_blue)
                tv_status.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context,R.color.color_synthetic_list_blue)).intoBackground()
                holder.setTextColorRes(R.id.tv_title,R.color.color_synthetic_list_blue)
                holder.setTextColorRes(R.id.tv_time,R.color.color_synthetic_list_blue)
                tv_status.text = "未开始"
            }
            1 -> {
                holder.setBackgroundResource(R.id.iv_bg, R.drawable.ic_synthetic_list_red)
                tv_status.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context,R.color.color_synthetic_list_yellow)).intoBackground()
                holder.setTextColorRes(R.id.tv_title,R.color.color_synthetic_list_yellow)
                holder.setTextColorRes(R.id.tv_time,R.color.color_synthetic_list_yellow)
                tv_status.text = "进行中"
            }
            2 -> {
                holder.setBackgroundResource(R.id.iv_bg, R.drawable.my_cursor10)
                tv_status.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(context,R.color.color_synthetic_list_gray)).intoBackground()
                holder.setTextColorRes(R.id.tv_title,R.color.share_text_hint2)
                holder.setTextColorRes(R.id.tv_time,R.color.share_text_hint2)
                tv_status.text = "已结束"
            }
        }
        // The start shows date and time, but the end shows only the time of day, so the row reads
        // "start date and time ~ end time" with no end date.
        val format = DateTimeUtil.format(item.activityStartTime, "yyyy.MM.dd HH:mm:ss")
        val format1 = DateTimeUtil.format(item.activityEndTime, "HH:mm:ss")
        holder.setText(R.id.tv_title,item.activityName)
        holder.setText(R.id.tv_time,"$format ~ $format1")
    }
}
