/*
 * Binds home-feed items into banner pages. Each page shows a cover styled by goods type, a title,
 * and either a sale-status label or a live countdown to the sale time. Running timers are kept in
 * a map keyed by each holder's seconds TextView. Rebinding a recycled holder therefore cancels and
 * detaches its old timer before any new one starts. Every timer receives the same handler and
 * runnable.
 */
package com.brimetro.newmusicTrend.ui.homepage.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.databinding.ItemHomeFirstSellBannerBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.adapter.MCountDownTimer
import com.brimetro.newmusicTrend.ui.home.bean.HomeFeedListBean
import com.youth.banner.adapter.BannerAdapter

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class FirstSellBannerAdapter(list:List<HomeFeedListBean>, var context : Context) :
    BannerAdapter<HomeFeedListBean,FirstSellBannerAdapter.ViewHolder>(list)
{
    /**
     * Holds only the most recently created timer; per-holder timers are tracked in
     * countDownTimers.
     */
    private var mCountDownTimer: MCountDownTimer? = null
    /**
     * Set through setGetTime, 0 until then.
     */
    private var tempTime:Long = 0L
    /**
     * Each holder owns its own tvS, so that view identifies which holder a timer writes to.
     */
    private val countDownTimers: ConcurrentHashMap<TextView, MCountDownTimer> = ConcurrentHashMap<TextView,MCountDownTimer>()

    private val handler = Handler()
    private val systemDate = Date()

    /**
     * Once posted, advances systemDate by one second and reposts itself every second.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            systemDate.time += 1000
            handler.postDelayed(this, 1000)
        }
    }
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_home_first_sell_banner,parent,false)
        return ViewHolder(view)
    }

    override fun onBindView(holder: ViewHolder, data: HomeFeedListBean, position: Int, size: Int) {
        holder.tvTitle.text = data.name
        // No else branch: any other goodsType leaves a recycled holder's previous cover and
        // background in place.
        when(data.goodsType){
            0 ->{
                holder.ivCoverBg.setBackgroundResource(R.drawable.icon_act_music_cd_bg)
                GlideUtils.loadCirclePicToImageView(context, data.topImg, holder.ivCover);
            }
            1 ->{
                holder.ivCoverBg.setBackgroundResource(R.drawable.ic_home_sell_banner_box)
                GlideUtils.loadPicToImageView(context, R.drawable.transparent, holder.ivCover)
            }
        }
        // Status 1 means sold out and 2 means sale stopped. Any other status shows either a
        // countdown or the in-progress label.
        // A recycled holder may still have a running timer on the same views, whatever the new
        // status. Cancel and detach it first so two timers never write the same TextViews.
        if(countDownTimers[holder.tvS] != null){
            countDownTimers[holder.tvS]?.cancel()
            countDownTimers[holder.tvS]?.detach()
            countDownTimers.remove(holder.tvS)
        }
        // Hidden by default; only the countdown branch below makes it visible.
        holder.countdown.visibility = View.GONE
        when(data.status){
            1 ->{//己售罄
                holder.tvStatus.text = "已售罄"
                holder.tvStatus.visibility = View.VISIBLE
            }
            2 ->{//己停售
                holder.tvStatus.text = "已停售"
                holder.tvStatus.visibility = View.VISIBLE
            }
            else ->{
                holder.tvStatus.visibility = View.GONE
                holder.countdown.visibility = View.VISIBLE
                // The tempTime terms cancel, so this is saleTime minus now: saleTime 10,000, now
                // 4,000 and tempTime 1,000 give 10,000 - 1,000 - 3,000 = 6,000 ms.
                val time: Long = data.saleTime-tempTime-(System.currentTimeMillis()-tempTime)
                // Zero or negative means the sale time has passed, so the in-progress label is
                // shown instead of a timer.
                if (time>0){
                    mCountDownTimer = MCountDownTimer(
                        time,
                        true,
                        handler,
                        runnable,
                        holder.tvDay,
                        holder.tvHour,
                        holder.tvM,
                        holder.tvS
                    )
                    // This callback swaps the countdown for the in-progress label, the same end
                    // state as the time <= 0 branch.
                    mCountDownTimer?.setOnClickListener {
                        holder.countdown.visibility = View.GONE
                        holder.tvStatus.apply {
                            visibility = View.VISIBLE
                            text = "进行中"
                        }
                    }
                    // Stored under tvS so the next bind of this holder can find, cancel and detach
                    // this timer.
                    countDownTimers[holder.tvS] = mCountDownTimer?.start() as MCountDownTimer
                }else{
                    holder.countdown.visibility = View.GONE
                    holder.tvStatus.apply {
                        visibility = View.VISIBLE
                        text = "进行中"
                    }
                }
            }
        }
    }

    /**
     * 设置本地时间
     */
    fun setGetTime(getTime : Long){
        tempTime = getTime
    }

    /**
     * Caches view references once per holder; the countdown fields come from the included
     * countdown layout, with relativeBlur as its container.
     */
    class ViewHolder(view : View) : RecyclerView.ViewHolder(view){
        var ivCover:ImageView
        var ivCoverBg : RelativeLayout
        var tvTitle: TextView
        var tvStatus : TextView
        var countdown : LinearLayout
        var tvS : TextView
        var tvDay : TextView
        var tvHour : TextView
        var tvM : TextView

        init {
            var binding = ItemHomeFirstSellBannerBinding.bind(view)

            ivCover = binding.ivCover
            ivCoverBg= binding.ivCoverBg
            tvTitle = binding.tvTitle
            tvStatus = binding.tvStatus
            countdown = binding.countdown.relativeBlur
            tvS = binding.countdown.tvS
            tvDay= binding.countdown.tvDay
            tvHour = binding.countdown.tvHour
            tvM = binding.countdown.tvM
        }
    }
}
