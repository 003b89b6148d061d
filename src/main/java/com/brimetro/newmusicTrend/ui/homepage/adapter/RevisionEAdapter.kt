/*
 * Fills each home-page icon entry cell by loading the item's icon into iv_icon with GlideUtils and
 * putting its title in tv_tj.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.homepage.bean.HomeKongoListBean

class RevisionEAdapter() : BaseQuickAdapter<HomeKongoListBean, BaseViewHolder>(R.layout.item_home_revision_e) {


    override fun convert(holder: BaseViewHolder, item: HomeKongoListBean) {
        // The typed local lets getView resolve its generic view type before the image load.
        val imageView: ImageView = holder.getView(R.id.iv_icon)
        GlideUtils.loadPicToImageView(context, item.icon, imageView)
        holder.setText(R.id.tv_tj,item.title)
    }
}
