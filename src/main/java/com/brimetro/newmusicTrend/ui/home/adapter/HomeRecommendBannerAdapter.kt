/*
 * Fills banner pages by loading each entry's imageUrl into the holder's ImageView through
 * GlideUtils, using the Context passed to the constructor; the superclass receives null as its
 * initial data.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.content.Context
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeRecommendBannerAdapter(val context: Context) : BannerImageAdapter<BannerListBean>(null) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: BannerListBean,
        position: Int,
        size: Int
    ) {
        GlideUtils.loadPicToImageView(
            context,
            data.imageUrl,
            holder.imageView
        )
    }
}
