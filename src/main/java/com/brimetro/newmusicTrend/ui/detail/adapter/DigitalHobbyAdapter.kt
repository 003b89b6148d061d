/*
 * Binds prize items into a view-binding holder that shows a cover, a lock marker with an unlock
 * count, and a play icon for video resources. onCreateViewHolder inflates one layout and wraps its
 * binding in DHViewHolder. Its onBindView reads the item at its position and sets the lock, play
 * and count views in every branch, so recycled holders keep no stale state.
 */
package com.brimetro.newmusicTrend.ui.detail.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hjq.base.BaseAdapter
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppAdapter
import com.brimetro.newmusicTrend.databinding.ItemBuyerDigitalHobbyBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInBean

class DigitalHobbyAdapter(context: Context) :
    AppAdapter<PrizeInBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder {
        return DHViewHolder(
            ItemBuyerDigitalHobbyBinding.bind(
                mInflater.inflate(
                    R.layout.item_buyer_digital_hobby,
                    parent,
                    false
                )
            )
        )
    }

    inner class DHViewHolder(bd: ItemBuyerDigitalHobbyBinding) :
        ViewBindHolder<ItemBuyerDigitalHobbyBinding>(bd) {
        override fun onBindView(position: Int) {
            val item = getItem(position)
            // Loads linkedResources first; both locked branches load into the same view again, and
            // for locked videos the later top-cover load supersedes this one.
            GlideUtils.loadPicToImageView(context, item.linkedResources, mBD.coverIV)
            if (item.isLock) {
                mBD.ivLock.visibility = View.VISIBLE
                // The count text combines item.num with fixed text and is shown only for locked
                // items.
                mBD.tvCount.text = "支持" + item.num + "张解锁"
                val linkedResources = item.linkedResources
                // Video items show the play icon and their top cover instead of the lock
                if (linkedResources.contains("mp4")) {
                    mBD.ivPlay.visibility = View.VISIBLE
                    mBD.ivLock.visibility = View.GONE
                    GlideUtils.loadPicToImageView(
                        context,
                        item.topCover,
                        mBD.coverIV
                    )
                } else {
                    GlideUtils.loadPicToImageView(
                        context,
                        item.linkedResources,
                        mBD.coverIV
                    )
                    mBD.ivPlay.visibility = View.GONE
                }
            } else {
                // Unlocked items clear the count and hide the lock but keep the cover loaded
                // above, whether or not they are videos.
                mBD.tvCount.text = ""
                mBD.ivLock.visibility = View.GONE
                val linkedResources = item.linkedResources
                if (linkedResources.contains("mp4")) {
                    mBD.ivPlay.visibility = View.VISIBLE
                } else {
                    mBD.ivPlay.visibility = View.GONE
                }
            }
        }

    }
}
