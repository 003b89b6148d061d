/*
 * Shows a list of image paths or URLs, loading each into the cover view with GlideUtils. The close
 * icon is registered as a child click view, so taps on it reach the owner's child-click listener
 * with that item's position.
 */
package com.brimetro.newmusicTrend.ui.dynamic.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils

class AddPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_pic) {

    init {
        addChildClickViewIds(R.id.iv_close)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<AppCompatImageView>(R.id.iv_cover)
        GlideUtils.loadPicToImageView(context, item, view)
    }
}
