/*
 * Supplies BannerViewPager pages built from one layout and loads each page's imageUrl into its
 * iv_cover.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.content.Context
import android.widget.ImageView
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 首页第二个轮播（BannerViewPager）：每页一张 imageUrl 图片
 */
class NeeBannerAdapter(val context: Context) : BaseBannerAdapter<BannerListBean>() {

    override fun bindData(holder: BaseViewHolder<BannerListBean>?, data: BannerListBean?, position: Int, pageSize: Int) {
        // A null holder binds nothing; a null item passes a null URL on.
        holder ?: return
        GlideUtils.loadPicToImageView(context, data?.imageUrl, holder.itemView.findViewById<ImageView>(R.id.iv_cover))
    }

    override fun getLayoutId(viewType: Int): Int {
        // Every view type uses the same layout.
        return R.layout.item_my_home_banner
    }
}
