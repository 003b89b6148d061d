/*
 * Binds each first-sale row and runs one countdown per visible time label until the sale opens.
 * Timers live in countDownTimers, keyed by label. convert replaces a label's timer on each bind,
 * and removeAdapter cancels every timer and empties the map.
 */
package com.brimetro.newmusicTrend.ui.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.HomeFeedListBean
import java.util.concurrent.ConcurrentHashMap

/**
 * 首发列表：封面、名称、价格、开售倒计时（saleTime 秒）和报名抽签按钮
 */
class FirstSellAdapter : BaseQuickAdapter<HomeFeedListBean, BaseViewHolder>(R.layout.item_first_sell) {

    // Keyed by the recycled TextView, so a row's old timer is stopped before a new one starts.
    private val countDownTimers = ConcurrentHashMap<TextView, MCountDownTimer>()

    init {
        // Taps on the draw button arrive as item child clicks.
        addChildClickViewIds(R.id.tv_draw)
    }

    override fun convert(holder: BaseViewHolder, item: HomeFeedListBean) {
        GlideUtils.loadPicToImageView(context, item.topImg, holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_price, "¥" + item.price)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        // cancel stops the ticks, and detach keeps any late callback from writing to a label that
        // is now bound to another item.
        countDownTimers.remove(tvTime)?.apply {
            cancel()
            detach()
        }
        if (item.saleTime > 0) {
            holder.setGone(R.id.tv_time, false)
            // Converts saleTime from seconds to milliseconds, e.g. 90 becomes 90000, so the first
            // tick shows 00:01:30. With no handler or runnable, no clock is posted.
            val timer = MCountDownTimer(item.saleTime * 1000L, false, null, null, tvTime)
            // When the countdown ends, the label hides.
            timer.setOnClickListener { holder.setGone(R.id.tv_time, true) }
            // start() returns the base CountDownTimer type, hence the cast.
            countDownTimers[tvTime] = timer.start() as MCountDownTimer
        } else {
            holder.setGone(R.id.tv_time, true)
        }
    }

    /** 取消所有倒计时 */
    fun removeAdapter() {
        for (timer in countDownTimers.values) {
            timer.cancel()
        }
        countDownTimers.clear()
    }
}
