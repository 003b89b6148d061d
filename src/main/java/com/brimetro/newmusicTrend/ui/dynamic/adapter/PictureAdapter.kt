/*
 * Binds a grid of picked LocalMedia items as a thumbnail plus a badge. The badge shows the item's
 * selection number when the item is checked and is blank otherwise. A full bind loads the image
 * and sets the badge. A bind with the "select" payload redraws only the badge, so changing the
 * selection does not reload the thumbnail.
 */
package com.brimetro.newmusicTrend.ui.dynamic.adapter

import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.brimetro.newmusicTrend.R

class PictureAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_picture) {

    override fun convert(holder: BaseViewHolder, item: LocalMedia, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is read; any payload other than "select" leaves the view as it
        // was.
        if (payloads[0].toString() == "select") {
            if (item.isChecked) {
                holder.setText(R.id.tv_num, item.num.toString())
                holder.setBackgroundResource(R.id.tv_num, R.drawable.shape_pic_select)
            } else {
                holder.setText(R.id.tv_num, "")
                holder.setBackgroundResource(R.id.tv_num, R.drawable.shape_pic_unselect)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val view = holder.getView<AppCompatImageView>(R.id.iv)
        LogUtils.eTag("item.path", item.path)
        Glide.with(context)
            .load(if (PictureMimeType.isContent(item.path)) Uri.parse(item.path) else item.path)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(view)
        if (item.isChecked) {
            holder.setText(R.id.tv_num, item.num.toString())
            holder.setBackgroundResource(R.id.tv_num, R.drawable.shape_pic_select)
        } else {
            holder.setText(R.id.tv_num, "")
            holder.setBackgroundResource(R.id.tv_num, R.drawable.shape_pic_unselect)
        }
    }
}
