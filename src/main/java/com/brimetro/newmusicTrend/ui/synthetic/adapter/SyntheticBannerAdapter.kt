/*
 * Feeds a looping banner of DiscFusionInfo cards. With two or more items, getItemCount reports
 * Int.MAX_VALUE. getItem, getItemViewType and the tip label then map each adapter position back
 * into the data list by modulo, so the banner can keep scrolling. Each bind also sets a fixed card
 * width derived from the screen width.
 */
package com.brimetro.newmusicTrend.ui.synthetic.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.synthetic.bean.DiscFusionInfo
import com.brimetro.newmusicTrend.utils.NumUtils

class SyntheticBannerAdapter :
    BaseQuickAdapter<DiscFusionInfo, BaseViewHolder>(R.layout.synthetic_banner_layout) {

    override fun convert(holder: BaseViewHolder, item: DiscFusionInfo) {
        holder.setText(R.id.tv_title, item.cdNftName)
        // The label takes the 1-based data index, so positions 0, 3 and 6 with three items all
        // pass 1 to NumUtils.toChineseLower.
        holder.setText(
            R.id.tv_tip,
            "交换" + NumUtils.toChineseLower(getDataPosition(holder.layoutPosition) + 1)
        )
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        // goodsType 0 shows the circular cover over the CD background. Any other value shows the
        // box background and loads a transparent drawable, which replaces a cover left by a reused
        // view.
        if (item.goodsType == 0) {
            GlideUtils.loadCirclePicToImageView(context, item.nftCover, ivCover)
            holder.setBackgroundResource(R.id.iv_box,R.drawable.icon_act_music_cd_bg)
        } else {
            holder.setBackgroundResource(R.id.iv_box,R.drawable.ic_synthetic_box_bg)
            GlideUtils.loadCirclePicToImageView(context, R.drawable.transparent, ivCover)
        }
        val rl = holder.getView<RelativeLayout>(R.id.rl)
        // New params are built on every bind with a 20dp left margin and a width of screen minus
        // 110dp. For example, a 1080px screen at density 3 gives a width of 750px and a margin of
        // 60px.
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.leftMargin = dp1
        layoutParams.width = dp2
        rl.layoutParams = layoutParams
    }

    override fun getItemCount(): Int {
        // Empty or single-item lists use the real count, so they do not loop.
        return if (data.size <= 1) super.getItemCount() else Int.MAX_VALUE
    }

    override fun getItem(position: Int): DiscFusionInfo {
        return if (data.size == 1) super.getItem(position) else data[getDataPosition(position)]
    }

    override fun getItemViewType(position: Int): Int {
        // coerceAtLeast(1) keeps the divisor above zero. For example, three items, no header and
        // position 7 give view type position 1.
        return super.getItemViewType(if (data.size == 1) position else position % (headerLayoutCount + data.size).coerceAtLeast(1))
    }

    private fun getDataPosition(position: Int): Int {
        // This requires non-empty data, because a size of zero would divide by zero.
        return position % data.size
    }

    /**
     * Both sizes are computed once, when the adapter is created, from the screen width at that
     * moment.
     */
    private val dp1 = SizeUtils.dp2px(20f)
    private val dp2 = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(110f)
}
