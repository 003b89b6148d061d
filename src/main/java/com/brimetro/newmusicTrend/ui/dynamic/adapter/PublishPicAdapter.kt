/*
 * Shows the media chosen for a post, where an item with an empty path stands for the add button.
 * getItemViewType gives that item view type 0 and every other item 1. onCreateViewHolder inflates
 * item_publish_add or item_publish_pic to match. Any tap on an item goes to the one
 * OnItemClickListener set through setItemLongClickListener. The list passed in is kept as is, and
 * setList, setNewData and delete change it in place and notify the view.
 */
package com.brimetro.newmusicTrend.ui.dynamic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.dynamic.listener.OnItemClickListener

class PublishPicAdapter(
    val context: Context,
    private var pathList: MutableList<LocalMedia> = mutableListOf()
) :
    RecyclerView.Adapter<PublishPicAdapter.ViewHolder>() {

    private var mItemLongClickListener: OnItemClickListener? = null

    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both layouts need a view with id pic, since the holder looks it up for either view type.
         */
        var pic: AppCompatImageView = view.findViewById(R.id.pic)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (viewType == 0) {
            val view = inflater.inflate(R.layout.item_publish_add, parent, false)
            ViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_publish_pic, parent, false)
            ViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return pathList.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // The position is captured at bind time. After delete, notifyItemRangeChanged rebinds the
        // later rows so their listeners get the new positions.
        holder.itemView.setOnClickListener {
            mItemLongClickListener?.onItemClick(holder, position)
        }

        val url = pathList[position].path
        // The add item has an empty path, so no image is loaded into it.
        if (url.isNotEmpty()) {
            GlideUtils.loadPicToImageView(
                context,
                if (PictureMimeType.isContent(url)) Uri.parse(url) else url,
                holder.pic
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val url = pathList[position].path
        return if (url.isEmpty()) 0 else 1
    }

    fun setItemLongClickListener(itemLongClickListener: OnItemClickListener?) {
        mItemLongClickListener = itemLongClickListener
    }

    /**
     * Appends to the current items rather than replacing them; setNewData replaces.
     */
    fun setList(list: List<LocalMedia>) {
        pathList.addAll(list)
        notifyDataSetChanged()
    }

    val data: List<LocalMedia>
        get() = pathList

    @SuppressLint("NotifyDataSetChanged")
    fun delete(position: Int) {
        LogUtils.eTag("key", position.toString())
        // A position of -1, or one at or past the end, is ignored. Removing index 2 from five
        // items notifies that removal, then rebinds from index 2 onward.
        if (position != -1) {
            try {
                if (pathList.size > position) {
                    pathList.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, pathList.size)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<LocalMedia>) {
        pathList.clear()
        pathList.addAll(list)
        notifyDataSetChanged()
    }

}
