/*
 * A bottom purchase dialog for a fan album that lets the user pick a quantity with minus/plus
 * buttons or preset choices of 5 to 100, shows the total price, and reports the quantity and
 * checked coupon ids when pay is clicked. number is the one piece of state; every input changes it
 * and then calls showNum, which redraws the count, button icons, preset selection, price and pay
 * button from it. The upper bound canBuycount stays Int.MAX_VALUE in this class. Callers attach
 * coupons and callbacks through the builder setters before the pay click reads them.
 */
package com.brimetro.newmusicTrend.ui.detail.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import com.hjq.base.BaseDialog
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.databinding.DialogFansPayBinding
import com.brimetro.newmusicTrend.ui.coupon.bean.CouponBean
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.DetailBean
import com.brimetro.newmusicTrend.ui.nftcd.dialog.touchutil.OnSingleOrLockClickCallback
import com.brimetro.newmusicTrend.ui.nftcd.dialog.touchutil.setOnSingleOrLockClickCallback
import com.brimetro.newmusicTrend.utils.getPrice

/**
 * 支持 粉丝专辑的支付弹框
 *
 */
class FansAlbumPayDialog {
    class Builder(context: Context, val dataBean: DetailBean) : BaseDialog.Builder<Builder>(context),
        RadioGroup.OnCheckedChangeListener {
        private val mBD: DialogFansPayBinding
        /**
         * Starts at 1 and only this builder changes it; the pay listener reads it when clicked.
         */
        var number = 1
            private set
        private var canBuycount = Int.MAX_VALUE
        var onItemClickListener: ((number: Int) -> Unit)? = null
        /** The user's usable coupons; the checked ones go with the order. */
        private var couponList: List<CouponBean> = emptyList()
        /** On pay: the chosen number and the ids of the checked coupons. */
        private var onItemClickCouponListener: ((number: Int, coupon: List<String>) -> Unit)? = null

        fun setCouponList(list: List<CouponBean>) = apply { couponList = list }

        fun setOnItemClickCouponListener(listener: (number: Int, coupon: List<String>) -> Unit) =
            apply { onItemClickCouponListener = listener }
        private fun showNum() {
            mBD.tvNum.text = "$number"
            if (number <= 1) {
                mBD.ivSubtract.setImageResource(R.drawable.icon_dialog_nft_pay_subtract)
            } else {
                mBD.ivSubtract.setImageResource(R.drawable.icon_dialog_nft_pay_subtract2)
            }
            if (number == canBuycount)
                mBD.ivAdd.setImageResource(R.drawable.icon_dialog_nft_pay_add2)
            else
                mBD.ivAdd.setImageResource(R.drawable.icon_dialog_nft_pay_add)
            // The total is unit price times number, for example a price of 3 and number 5 gives
            // getPrice(15).
            val price = getPrice(dataBean.price * number)
            mBD.tvPrice.text = price
            // Checking a preset that is not yet checked fires onCheckedChanged, which sets number
            // to the same value and calls showNum again; the second pass finds the button already
            // checked, so no further event fires.
            when (number) {
                5 -> {
                    mBD.tv5.isChecked = true
                }
                10 -> {
                    mBD.tv10.isChecked = true
                }
                20 -> {
                    mBD.tv20.isChecked = true
                }
                50 -> {
                    mBD.tv50.isChecked = true
                }
                80 -> {
                    mBD.tv80.isChecked = true
                }
                100 -> {
                    mBD.tv100.isChecked = true
                }
                else -> {
                    // The listener is detached first because clearCheck reports an id of -1, which
                    // onCheckedChanged would map to canBuycount and so replace the user's stepped
                    // value.
                    mBD.rg.setOnCheckedChangeListener(null)
                    mBD.rg.clearCheck()
                    mBD.rg.setOnCheckedChangeListener(this)
                }
            }
            // A number below 1 greys out the pay button and disables it.
            if (number < 1){
                mBD.ivPay.setBackgroundResource(R.color.share_text_hint2)
                mBD.ivPay.isEnabled = false
            }else{
                mBD.ivPay.setBackgroundResource(R.color.color_yellow)
                mBD.ivPay.isEnabled = true
            }
        }

        /**
         * Maps the checked preset to a quantity; any other id, such as -1 from a cleared group,
         * maps to canBuycount, and the result is capped at canBuycount.
         */
        override fun onCheckedChanged(p0: RadioGroup, checkedId: Int) {
            val id = when (checkedId) {
                R.id.tv_5 -> {
                    5
                }
                R.id.tv_10 -> {
                    10
                }
                R.id.tv_20 -> {
                    20
                }
                R.id.tv_50 -> {
                    50
                }
                R.id.tv_80 -> {
                    80
                }
                R.id.tv_100 -> {
                    100
                }
                else -> {
                    canBuycount
                }
            }
            number = id
            if (number > canBuycount) number = canBuycount
            showNum()
        }

        init {
            setContentView(R.layout.dialog_fans_pay)
            setGravity(Gravity.BOTTOM)
            mBD = DialogFansPayBinding.bind(contentView)
            mBD.flSubtract.setOnSingleOrLockClickCallback(object : OnSingleOrLockClickCallback {
                override fun callback() {
                    // The minus button never takes number below 1, but showNum still runs to
                    // refresh the view.
                    if (number > 1) {
                        number--
                    }
                    showNum()
                }
            })
            mBD.flAdd.setOnSingleOrLockClickCallback(object : OnSingleOrLockClickCallback {
                override fun callback() {
                    // The plus button stops at canBuycount.
                    if (number < canBuycount) {
                        number++
                    }
                    showNum()
                }
            })
            mBD.tvTitle.text = dataBean.name
            mBD.tvShow.text = dataBean.show
            // Shows the price for one unit until the first showNum call.
            mBD.tvPrice.text = getPrice(dataBean.price)
            GlideUtils.loadPicToImageView(context, dataBean.nftCover, mBD.ivPic)
            mBD.tvRanking.text = "*距上一名差${dataBean.ownRanking}张唱片"
            mBD.rg.setOnCheckedChangeListener(this)
            // The listener keeps a reference to this builder so it reads number and the coupons at
            // click time, not at setup.
            mBD.ivPay.setOnClickListener(PayClickListener(this))
        }

        /**
         * Fires the plain quantity callback and the coupon callback in that order; either may be
         * unset.
         */
        private class PayClickListener(private val builder: Builder) : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View) {
                //回调
                builder.onItemClickListener?.let {
                    it.invoke(builder.number)
                }
                // Only coupons whose isCheck flag is true are sent, as a list of their ids; with
                // no coupons set the list is empty.
                builder.onItemClickCouponListener?.invoke(builder.number,
                    builder.couponList.filter { it.isCheck }.map { it.id })
            }
        }
    }
}
