/*
 * Feeds the banner library one image per PictureListBean: onBindView loads the item's pictureUrl
 * into the holder's ImageView through GlideUtils, using the context passed to the constructor. The
 * list, which may be null, goes straight to BannerImageAdapter.
 */
package com.brimetro.newmusicTrend.ui.idol.adapter

import android.content.Context
import com.brimetro.newmusicTrend.bean.idol.IdolDetailBean
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The artist page's picture banner: one image per picture.
 */
class IdolBannerAdapter(private val context: Context, list: List<IdolDetailBean.PictureListBean>?) :
    BannerImageAdapter<IdolDetailBean.PictureListBean>(list) {

    override fun onBindView(
        holder: BannerImageHolder,
        data: IdolDetailBean.PictureListBean,
        position: Int,
        size: Int
    ) {
        GlideUtils.loadPicToImageView(context, data.pictureUrl, holder.imageView)
    }
}
