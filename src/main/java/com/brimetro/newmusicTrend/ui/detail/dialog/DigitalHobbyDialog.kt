/*
 * A dialog builder that pages through the given PrizeInBean items in a ViewPager2, shows a
 * "current/total" counter, plays items whose linkedResources contains "mp4", and saves the current
 * item when the download view is clicked. The url field always holds the resource of the page on
 * screen; the download handler reads it at click time. videoView and videoPosition track the one
 * playing VideoView, so a page change can release it. Video playback and the page-change callback
 * both wait for the first layout when the starting item is a video, and dismiss releases whatever
 * video is still held.
 */
package com.brimetro.newmusicTrend.ui.detail.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.ImageUtils
import com.hjq.base.BaseDialog
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.Permissions
import com.brimetro.newmusicTrend.http.glide.GlideApp
import com.brimetro.newmusicTrend.ui.detail.adapter.VideoAdapter
import com.brimetro.newmusicTrend.ui.home.bean.PrizeInBean
import com.brimetro.newmusicTrend.ui.other.presenter.DigitalReadPresenter
import com.brimetro.newmusicTrend.utils.HandlerUtils
import xyz.doikki.videoplayer.player.VideoView

class DigitalHobbyDialog {
    /**
     * position is the index of the first page shown and must lie within data, since data[position]
     * is read directly.
     */
    class Builder(var context: AppCompatActivity, var data: List<PrizeInBean>, position: Int) : BaseDialog.Builder<Builder>(context), View.OnClickListener{
        private lateinit var url:String
        private lateinit var vp:ViewPager2
        private lateinit var tvNum:TextView
        private lateinit var recyclerView:RecyclerView
        private var videoView: VideoView? = null
        private var videoPosition = 0
        /**
         * Despite its name, this is true while a save is running and goes back to false when the
         * save ends or fails, so repeated clicks start no second save.
         */
        var isSaveSuccess = false

        init {
            url = ""
            setContentView(R.layout.layout_digital_hobby)
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dismiss()
            }
            setOnClickListener(R.id.tv_download)
            tvNum = findViewById(R.id.tv_num)
            tvNum.text = "${position+1}/${data.size}"
            vp = findViewById(R.id.vp)
            val videoAdapter = VideoAdapter(data.toMutableList())
            vp.adapter = videoAdapter
            // ViewPager2's first child is its internal RecyclerView; its layout manager is used
            // below to look up item views by page index.
            recyclerView = vp.getChildAt(0) as RecyclerView
            val linkedResources = data[position].linkedResources
            if (linkedResources.contains("mp4")){
                // start the initial video once the pager has laid out its item views
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Assumes the item view at this index is itself a VideoView and is already
                        // laid out, which is why this waits for a global layout pass.
                        videoView = recyclerView.layoutManager!!.findViewByPosition(position) as VideoView
                        videoView!!.start()
                        videoPosition = position
                        // Registered only here in this branch, so page selections are not handled
                        // until the first video has started.
                        registerOnPageChangeCallback()
                        // Removing the listener makes this run once; later layout passes would
                        // otherwise restart the video.
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }else{
                registerOnPageChangeCallback()
            }
            // Jumps to the starting page without a scroll animation.
            vp.setCurrentItem(position,false)
            url = data[position].linkedResources
        }

        @Permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        override fun onClick(view: View) {
            // An empty url means there is nothing to save.
            if (url.length==0)return
            if (!isSaveSuccess){
                isSaveSuccess=true
                HandlerUtils.getInstance().postWork{
                    // The save path is chosen by whether the url contains "mp4": videos go to the
                    // presenter, everything else is loaded as a bitmap through Glide.
                    if (url.contains("mp4")){
                        DigitalReadPresenter().saveVideo(context,url)
                        isSaveSuccess=false
                    }else{
                        GlideApp.with(context).
                        asBitmap().
                        load(url).
                        into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                // save2Album returns null when the album write fails, which
                                // selects the failure toast.
                                val filePath = ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG)
                                if (filePath == null) {
                                    ToastUtils.show("保存失败，请重试")
                                }else{
                                    ToastUtils.show("保存成功，请到相册查看")
                                }
                                isSaveSuccess=false
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                ToastUtils.show("保存失败，请重试")
                                isSaveSuccess=false
                            }
                        })
                    }
                }
            }
        }

        private fun registerOnPageChangeCallback() {
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    url = data[position].linkedResources
                    tvNum.text="${position+1}/${data.size}"
                    // The held video is released only when the user moved to a different page than
                    // the one playing.
                    if (videoPosition!=position){
                        videoView?.release()
                    }
                    val linkedResources = data[position].linkedResources
                    if (linkedResources.contains("mp4")){
                        // Same assumption as on first layout: a video page's item view is the
                        // VideoView.
                        videoView = recyclerView.layoutManager!!.findViewByPosition(position) as VideoView
                        videoView!!.start()
                        videoPosition = position
                    }
                }
            })
        }
        /**
         * Releases the playing video so playback does not continue after the dialog closes.
         */
        override fun dismiss() {
            super.dismiss()
            videoView?.release()
        }
    }
}
