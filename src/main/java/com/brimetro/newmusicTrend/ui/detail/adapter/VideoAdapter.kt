/*
 * Multi-type adapter for prize items, typed by whether linkedResources contains "mp4". Type 1
 * binds into a video layout and type 0 into a picture layout. The delegate is set before layouts
 * are registered on it, and registration depends on that order. Pictures load through the image
 * loader. Videos get their URL from the proxy cache manager, and that URL goes to the VideoView.
 */
package com.brimetro.newmusicTrend.ui.detail.adapter

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.manager.ProxyVideoCacheManager
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInBean
import xyz.doikki.videoplayer.player.VideoView

class VideoAdapter(list: MutableList<PrizeInBean>) :
    BaseDelegateMultiAdapter<PrizeInBean, BaseViewHolder>(list) {

    init {
        // Type 1 for video resources, type 0 for pictures
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<PrizeInBean>() {
            override fun getItemType(data: List<PrizeInBean>, position: Int): Int {
                val linkedResources = data[position].linkedResources
                return if (linkedResources.contains("mp4")) 1 else 0
            }
        })
        // getMultiTypeDelegate() returns the delegate set just above; the ?. calls would skip
        // registration only if none had been set.
        getMultiTypeDelegate()?.addItemType(0, R.layout.item_banner_pic)
            ?.addItemType(1, R.layout.item_banner_video)
    }

    override fun convert(holder: BaseViewHolder, item: PrizeInBean) {
        // itemViewType is the value getItemType returned, so it picks which layout's views this
        // holder has.
        if (holder.itemViewType == 0) {
            GlideUtils.loadPicToImageView(
                context,
                item.linkedResources,
                holder.getView(R.id.photo_view)
            )
        } else {
            val videoView: VideoView = holder.getView(R.id.video_view)
            // The URL is routed through the cache proxy built from the application context. Only
            // the URL is set here, and nothing in this method starts playback.
            val linkedResources =
                ProxyVideoCacheManager.getProxy(Utils.getApp()).getProxyUrl(item.linkedResources)
            videoView.setUrl(linkedResources)
        }
    }

}
