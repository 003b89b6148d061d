/*
 * Builds a bottom dialog where the user picks how many copies of an NFT CD to buy and then pays.
 * The count starts at 1. It changes through the minus and plus steppers, where a held button
 * repeats, or through preset radio buttons. The count always stays between 1 and the purchase cap.
 * Every change goes through showNum, which redraws the count, both stepper icons and the total
 * price. The pay button and the notice text pass control to ClickListener, and pay hands over the
 * chosen count.
 */
package com.brimetro.newmusicTrend.ui.nftcd.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.databinding.DialogFansPay2Binding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.nftcd.dialog.touchutil.OnSingleOrLockClickCallback
import com.brimetro.newmusicTrend.ui.nftcd.dialog.touchutil.setOnSingleOrLockClickCallback
import java.text.DecimalFormat

/**
 * 唱片购买弹框: bottom dialog for choosing how many copies to buy, at most limitBuycount.
 * price is in hundredths; cb is the account balance ("-1" when balance pay is off).
 */
class NFTCDPayNewDialog {

    /**
     * Callbacks to the dialog's owner. click receives the current count when the pay image is
     * tapped; showNotice runs when textView30 is tapped.
     */
    interface ClickListener {
        fun click(num: Int)
        fun showNotice()
    }

    class Builder(
        context: Context,
        val cdNftId: String?,
        image: String?,
        name: String?,
        showName: String?,
        private val price: String?,
        limitBuycount: Int,
        val cb: String?,
        private val listener: ClickListener
    ) : BaseDialog.Builder<Builder>(context), RadioGroup.OnCheckedChangeListener {
        private val mBD: DialogFansPay2Binding
        /**
         * A limit of 0 or below means no cap, so Int.MAX_VALUE is used. A limit of 3 stops the
         * plus stepper at 3.
         */
        private val canBuycount = if (limitBuycount > 0) limitBuycount else Int.MAX_VALUE
        /**
         * Can be read from outside, but only the dialog's own controls change it.
         */
        var number = 1
            private set

        init {
            setContentView(R.layout.dialog_fans_pay2)
            setGravity(Gravity.BOTTOM)
            mBD = DialogFansPay2Binding.bind(contentView)
            mBD.flSubtract.setOnSingleOrLockClickCallback(object : OnSingleOrLockClickCallback {
                override fun callback() {
                    // The stepper may fire every 100 ms while held. The bounds check keeps the
                    // count from going below 1, and showNum still redraws the view.
                    if (number > 1) number--
                    showNum()
                }
            })
            mBD.flAdd.setOnSingleOrLockClickCallback(object : OnSingleOrLockClickCallback {
                override fun callback() {
                    // The count stops at canBuycount. Repeated presses at the cap only redraw the
                    // view.
                    if (number < canBuycount) number++
                    showNum()
                }
            })
            mBD.tvTitle.text = name
            mBD.tvShow.text = showName
            // With no limit, tvLimit keeps whatever text the layout gives it.
            if (limitBuycount > 0) mBD.tvLimit.text = "限购${limitBuycount}张"
            GlideUtils.loadPicToImageView(context, image, mBD.ivPic)
            // The coupon group is always hidden in this dialog.
            mBD.gpCoupon.visibility = View.GONE
            mBD.rg.setOnCheckedChangeListener(this)
            mBD.textView30.setOnClickListener { listener.showNotice() }
            mBD.ivPay.setOnClickListener { listener.click(number) }
            // The first draw, so the count, icons and price show 1 copy before any input.
            showNum()
        }

        private fun showNum() {
            mBD.tvNum.text = "$number"
            // The minus icon changes at 1 and the plus icon changes at the cap, showing which ways
            // the count can still move. With no limit, the plus icon never changes.
            mBD.ivSubtract.setImageResource(
                if (number <= 1) R.drawable.icon_dialog_nft_pay_subtract else R.drawable.icon_dialog_nft_pay_subtract2
            )
            mBD.ivAdd.setImageResource(
                if (number == canBuycount) R.drawable.icon_dialog_nft_pay_add2 else R.drawable.icon_dialog_nft_pay_add
            )
            // price arrives as text in hundredths. For example, "1990" gives 19.9 per copy, and 3
            // copies show 59.7 because the format keeps at most two decimals and drops trailing
            // zeros. A null or non-numeric price counts as 0.
            val unit = (price?.toFloatOrNull() ?: 0f) / 100
            mBD.tvPrice.text = DecimalFormat("0.##").format(unit * number)
        }

        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // An id that is not a preset, such as the -1 a cleared group reports, returns at once
            // and leaves the count and view as they are.
            number = when (checkedId) {
                R.id.tv_5 -> 5
                R.id.tv_10 -> 10
                R.id.tv_20 -> 20
                R.id.tv_50 -> 50
                R.id.tv_80 -> 80
                R.id.tv_100 -> 100
                else -> return
            }
            // A preset above the cap falls back to the cap. For example, with a limit of 30,
            // choosing 50 gives 30.
            if (number > canBuycount) number = canBuycount
            showNum()
        }
    }
}
