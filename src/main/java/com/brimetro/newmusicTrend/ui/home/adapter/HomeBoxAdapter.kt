/*
 * Binds home feed items into a list with two layouts: the first row uses a background layout and
 * every other row uses the box layout. Each bind fills in the name, the price, the limit count and
 * the cover image. For items whose status is neither 1 nor 2 and whose pre is not 2, it shows an
 * overlay with a countdown to saleTime. Timers are stored by the row's seconds TextView so that a
 * recycled row cancels its old timer before starting a new one. removeAdapter stops the one-second
 * runnable and cancels every stored timer.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.HomeFeedListBean
import java.text.DecimalFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class HomeBoxAdapter : BaseDelegateMultiAdapter<HomeFeedListBean, BaseViewHolder>() {

    private var mCountDownTimer: MCountDownTimer? = null
    private var tempTime: Long = 0
    private val dfs = DecimalFormat("0.##")
    /**
     * Keyed by the seconds view rather than by position, because a recycled holder reuses the same
     * views for a different item.
     */
    private val countDownTimers = ConcurrentHashMap<TextView, MCountDownTimer>()
    private val systemDate: Date = Date()
    private val handler = Handler()

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<HomeFeedListBean>() {
            override fun getItemType(data: List<HomeFeedListBean>, position: Int): Int {
                // Position 0 maps to item_home_box_bg and any other position maps to
                // item_home_box, as registered below.
                return if (position == 0) {
                    0
                } else {
                    1
                }
            }
        })
        getMultiTypeDelegate()?.addItemType(0, R.layout.item_home_box_bg)?.addItemType(1, R.layout.item_home_box)
    }

    /**
     * Adds 1000 ms to systemDate and reposts itself every second until resetAdapter removes it
     * from the handler.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            systemDate.time = systemDate.time + 1000
            handler.postDelayed(this, 1000)
        }
    }

    override fun convert(holder: BaseViewHolder, listBean: HomeFeedListBean) {
        val tvS = holder.getView<TextView>(R.id.tv_s)
        val tvM = holder.getView<TextView>(R.id.tv_m)
        val tvHour = holder.getView<TextView>(R.id.tv_hour)
        val tvDay = holder.getView<TextView>(R.id.tv_day)
        holder.setText(R.id.tv_name, listBean.name)
        // Price is in hundredths and is formatted with at most two decimals, so 12350 shows as "¥
        // 123.5" and 12300 shows as "¥ 123".
        holder.setText(R.id.tv_price, "¥ ${dfs.format(listBean.price.toFloat() / 100)}")
        holder.setText(R.id.tv_limit, "限量${listBean.num}份")
        val ivTop: ImageView = holder.getView(R.id.iv_top)
        GlideUtils.loadPicToImageView(
            context,
            listBean.topImg,
            ivTop
        )
        // Hides the overlay by default so a recycled row does not keep the overlay from the item
        // it showed before.
        holder.setGone(R.id.ll_blur, true)
        if (listBean.status != 2 && listBean.status != 1) {
            if (listBean.pre==2){
                holder.setGone(R.id.ll_blur, true)
            }else{
                val ivTimeBg: ShapeableImageView = holder.getView(R.id.iv_time_bg)
                holder.setGone(R.id.ll_blur, false)
                GlideUtils.loadPicToImageView(
                    context,
                    listBean.topImg,
                    ivTimeBg
                )

                val tmp = listBean.saleTime

                val l = tmp - tempTime
                val nowTime = System.currentTimeMillis()
                // tempTime cancels out, so time equals saleTime minus now: with tempTime 1000,
                // saleTime 61000 and now 31000, l is 60000 and time is 60000 - 30000 = 30000.
                val time = l - (nowTime - tempTime)
                if (time > 0) {
                    // Cancels and drops any timer still driving this row's views before a new one
                    // is attached.
                    val countDownTimer1 = countDownTimers[tvS]
                    if (countDownTimer1 != null) {
                        countDownTimer1.cancel()
                        countDownTimer1.detach()
                        countDownTimers.remove(tvS)
                    }

                    mCountDownTimer = MCountDownTimer(time, true, handler, runnable, tvDay, tvHour, tvM, tvS)
                    // The callback given to the timer hides the overlay for this holder.
                    mCountDownTimer!!.setOnClickListener {
                        holder.setGone(R.id.ll_blur, true)
                    }
                    countDownTimers[tvS] = mCountDownTimer?.start() as MCountDownTimer
                } else {
                    holder.setGone(R.id.ll_blur, true)
                }
            }
        }
    }

    fun setGetTime(tempTime: Long) {
        this.tempTime = tempTime
    }

    private fun resetAdapter() {
        handler.removeCallbacks(runnable)
    }

    fun removeAdapter() {
        resetAdapter()
        cancelAllTimer()
    }

    /**
     * Cancels each stored timer and then empties the map; it does nothing when the map is empty.
     */
    private fun cancelAllTimer() {
        if (countDownTimers.size > 0) {
            for ((_, value) in countDownTimers) {
                value?.cancel()
            }
            countDownTimers.clear()
        }
    }
}
