/*
 * Binds search results for dynamic posts as a cover image and a title. When a post has no images,
 * a fixed placeholder drawable is shown instead.
 */
package com.brimetro.newmusicTrend.ui.dynamic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean
import com.brimetro.newmusicTrend.http.glide.GlideUtils

class SearchDynamicAdapter : BaseQuickAdapter<SelectDynamicVoBean.DataBean, BaseViewHolder>(R.layout.item_search_dyn) {


    override fun convert(holder: BaseViewHolder, item: SelectDynamicVoBean.DataBean) {
        val img = holder.getView<ImageView>(R.id.iv_cover)
        val imagesUrlList = item.imagesUrlList
        if (imagesUrlList == null || imagesUrlList.isEmpty()) {
            GlideUtils.loadPicToImageView(context,R.drawable.ic_home_music_empty,img)
        }else{
            val layoutParams = img.layoutParams
            // Each bind picks a new random height from 200 up to, but not including, 600 pixels. A
            // recycled row can therefore change height when it is bound again. The placeholder
            // branch leaves the height as it was.
            layoutParams.height = (200 + Math.random() * (400)).toInt()
            img.layoutParams= layoutParams
            GlideUtils.loadPicToImageView(context,item.imagesUrlList[0].url,img)
        }
        holder.setText(R.id.tv_title,item.title)
    }

}
