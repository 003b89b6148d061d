package com.brimetro.newmusicTrend.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R

/**
 * Picks what gold coins are exchanged with: 巢豆 (up) or 现金红包 (down), each row showing its
 * balance. A tap tells the listener and closes the dialog.
 */
class GoldExchangeDialog {
    class Builder(activity: Activity) : BaseDialog.Builder<Builder>(activity) {
        private var listener: ((Boolean) -> Unit)? = null
        private val tvCd: TextView
        private val tvRed: TextView

        init {
            setContentView(R.layout.dialog_gold_exchange)
            setGravity(Gravity.BOTTOM)
            tvCd = findViewById(R.id.tv_cd)
            tvRed = findViewById(R.id.tv_red)
            findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
            findViewById<View>(R.id.ll_up).setOnClickListener { select(true) }
            findViewById<View>(R.id.ll_down).setOnClickListener { select(false) }
        }

        private fun select(isUp: Boolean) {
            listener?.invoke(isUp)
            dismiss()
        }

        fun setOnSelectUpOrDown(listener: (Boolean) -> Unit): Builder {
            this.listener = listener
            return this
        }

        /**
         * The balances shown beside the two choices.
         */
        fun setText(cb: String?, usableCashAmount: String?): Builder {
            tvCd.text = cb
            tvRed.text = usableCashAmount
            return this
        }
    }
}
