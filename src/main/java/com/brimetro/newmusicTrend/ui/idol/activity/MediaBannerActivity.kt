/*
 * Lays media items out in a horizontal RecyclerView that a PagerSnapHelper snaps one item at a
 * time. The list and the start index travel as intent extras written by start; initData reads them
 * back, builds the two-type adapter and scrolls to the index. Each video row restarts its player
 * when it is bound. Players are released when their row is recycled and, for rows still attached,
 * when the activity is destroyed.
 */
package com.brimetro.newmusicTrend.ui.idol.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.idol.IdolDynamicBean.MusicHatchCourseVoListBean.ListBean
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import xyz.doikki.videoplayer.player.VideoView
import java.io.Serializable

/**
 * Full-screen pages of a post's media, one a page, opened at the tapped one. Type 1 is an image;
 * any other type is a video.
 */
class MediaBannerActivity : AppActivity<ViewBinding>() {

    private lateinit var rlv: RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.activity_media_banner
    }

    override fun initView() {
        rlv = findViewById(R.id.rlv)
        rlv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(rlv)
    }

    override fun initData() {
        @Suppress("UNCHECKED_CAST")
        val list = intent.getSerializableExtra(LIST) as? MutableList<ListBean> ?: ArrayList()
        rlv.adapter = MediaAdapter(list)
        rlv.scrollToPosition(getInt(POSITION))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only attached children are visited here; rows that were recycled earlier were released
        // in onViewRecycled.
        for (i in 0 until rlv.childCount) {
            rlv.getChildAt(i).findViewById<VideoView>(R.id.video_view)?.release()
        }
    }

    private class MediaAdapter(list: MutableList<ListBean>) :
        BaseDelegateMultiAdapter<ListBean, BaseViewHolder>(list) {

        init {
            setMultiTypeDelegate(object : BaseMultiTypeDelegate<ListBean>() {
                override fun getItemType(data: List<ListBean>, position: Int): Int {
                    // Any type other than 1 becomes view type 0, the video layout.
                    return if (data[position].type == 1) 1 else 0
                }
            })
            getMultiTypeDelegate()?.addItemType(1, R.layout.item_banner_pic)
                ?.addItemType(0, R.layout.item_banner_video)
        }

        override fun convert(holder: BaseViewHolder, item: ListBean) {
            if (holder.itemViewType == 1) {
                GlideUtils.loadPicToImageView(context, item.url, holder.getView(R.id.photo_view))
            } else {
                val videoView: VideoView = holder.getView(R.id.video_view)
                // Releasing first makes a reused holder drop its previous video before the new url
                // is set and started.
                videoView.release()
                videoView.setUrl(item.url)
                videoView.start()
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            holder.getViewOrNull<VideoView>(R.id.video_view)?.release()
        }
    }

    companion object {
        private const val LIST = "list"
        private const val POSITION = "position"

        fun start(context: Context, list: List<ListBean>, position: Int) {
            val intent = Intent(context, MediaBannerActivity::class.java)
            // Copying into an ArrayList gives a Serializable extra whatever kind of List the
            // caller passed.
            intent.putExtra(LIST, ArrayList(list) as Serializable)
            intent.putExtra(POSITION, position)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
