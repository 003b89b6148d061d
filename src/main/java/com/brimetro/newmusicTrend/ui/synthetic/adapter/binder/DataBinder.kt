/*
 * Item binder for a selectable album cell in a multi-type adapter. It shows the name and a
 * "have/need" count, where need is num times data.number, and styles the cell from isChoice and
 * type. Clicks go to onItemClickListener. setNum affects only cells bound after it, so rows
 * already on screen must be rebound to show a new multiplier.
 */
package com.brimetro.newmusicTrend.ui.synthetic.adapter.binder

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.synthetic.bean.DiscFusionInfo

class DataBinder(var type: Int = 0) : QuickItemBinder<DiscFusionInfo>() {

    /**
     * This multiplier defaults to 1 until setNum is called.
     */
    private var num: Int = 1

    var onItemClickListener: ((DiscFusionInfo, Int) -> Unit)? = null

    fun setNum(num: Int) {
        this.num = num
    }

    override fun getLayoutId(): Int {
        return R.layout.item_synthetic_select_album
    }

    override fun convert(holder: BaseViewHolder, data: DiscFusionInfo) {
        // For example, num 3 and data.number 2 give 6, so a chosen cell shows "6/6" and an
        // unchosen one "0/6".
        val number: Int = num * data.number
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        if (data.isChoice) {
            holder.setText(R.id.tv_title, data.cdNftName).setText(R.id.num, "$number/$number")
            // For a chosen cell with type 1, only the background is set and no cover is loaded.
            if (type == 1) {
                holder.setBackgroundResource(R.id.iv_cover_bg, R.drawable.ic_rl_yxz)
            }else{
                GlideUtils.loadCirclePicToImageView(context, data.nftCover, ivCover)
            }
        } else {
            holder.setText(R.id.tv_title, data.cdNftName).setText(R.id.num, "0/$number")
            // Both the image and the background are reset, because a reused view may still hold a
            // chosen cell's styling.
            ivCover.setImageResource(R.color.transparent)
            holder.setBackgroundResource(R.id.iv_cover_bg, R.drawable.ic_synthetic_unselect)
        }
        // The title is hidden for type 1 whatever the choice state, and shown for any other type.
        holder.setGone(R.id.tv_title,type == 1)
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: DiscFusionInfo, position: Int) {
        // With no listener set, the click is ignored.
        onItemClickListener?.invoke(data, position)
    }
}
