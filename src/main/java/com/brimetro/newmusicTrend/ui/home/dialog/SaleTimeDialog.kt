/*
 * setData must be called after construction to fill the title and start a countdown on tv_time.
 * The single timer field is cancelled before it is replaced and again when the dialog is
 * dismissed.
 */
package com.brimetro.newmusicTrend.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.ui.home.adapter.MCountDownTimer
import com.brimetro.newmusicTrend.ui.home.bean.HomeFeedListBean

/**
 * 首发条目的开售时间：名称和距开售的倒计时（saleTime 秒）
 */
class SaleTimeDialog(context: Context) : Dialog(context) {

    private var timer: MCountDownTimer? = null

    init {
        setContentView(R.layout.dialog_sale_time)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
        // Stops the countdown so it does not keep running against a dismissed dialog.
        setOnDismissListener { timer?.cancel() }
    }

    fun setData(item: HomeFeedListBean) {
        findViewById<TextView>(R.id.tv_title).text = item.name
        val tvTime = findViewById<TextView>(R.id.tv_time)
        // Cancels any earlier countdown so two timers never write the same TextView.
        timer?.cancel()
        // A saleTime of zero or less skips the timer and shows the item as on sale at once.
        if (item.saleTime > 0) {
            // saleTime is in seconds and the timer takes milliseconds. For example, 90 becomes
            // 90000.
            timer = MCountDownTimer(item.saleTime * 1000L, false, null, null, tvTime)
            // The timer's listener replaces the countdown text with 已开售.
            timer?.setOnClickListener { tvTime.text = "已开售" }
            timer?.start()
        } else {
            tvTime.text = "已开售"
        }
    }
}
