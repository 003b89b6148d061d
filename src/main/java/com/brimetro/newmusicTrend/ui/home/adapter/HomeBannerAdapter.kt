/*
 * Hands the banner list to BannerImageAdapter, which builds the image pages; this class only loads
 * each page's picture.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.content.Context
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 首发页顶部轮播：每页一张 imageUrl 图片
 */
class HomeBannerAdapter(datas: List<BannerListBean>?, val context: Context) :
    BannerImageAdapter<BannerListBean>(datas) {

    /**
     * Called for each page; BannerImageAdapter supplies the holder's ImageView, so only the
     * picture needs loading.
     */
    override fun onBindView(holder: BannerImageHolder, data: BannerListBean, position: Int, size: Int) {
        GlideUtils.loadPicToImageView(context, data.imageUrl, holder.imageView)
    }
}
