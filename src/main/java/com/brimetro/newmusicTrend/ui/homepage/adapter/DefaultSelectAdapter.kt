/*
 * Shows a list of image URL strings by loading each into iv_cover through GlideUtils; any layout
 * passed to the constructor in place of item_default_select must contain iv_cover.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils

class DefaultSelectAdapter(id: Int = R.layout.item_default_select) : BaseQuickAdapter<String, BaseViewHolder>(id, null) {

    override fun convert(holder: BaseViewHolder, item: String) {
        GlideUtils.loadPicToImageView(context, item, holder.getView(R.id.iv_cover))
    }
}
