/*
 * Shows the details of one coupon passed in through the launching intent, with a button that leads
 * to the home page. start stores the bean in the extras under one key, and initView reads it back,
 * fills the fixed fields, then lets the coupon type choose the price format, label and usage text.
 */
package com.brimetro.newmusicTrend.ui.coupon.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityCouponDetailBinding
import com.brimetro.newmusicTrend.ui.coupon.bean.CouponBean
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment
import com.brimetro.newmusicTrend.utils.DateTimeUtil
import com.brimetro.newmusicTrend.utils.getPrice
import java.io.Serializable

class CouponDetailActivity : AppActivity<ActivityCouponDetailBinding>() {

    companion object {
        private const val BEAN = "bean"
        fun start(context: Context, couponBean: CouponBean) {
            val intent = Intent(context, CouponDetailActivity::class.java).apply {
                // The bean travels as a Serializable extra, so CouponBean must implement
                // Serializable or this cast fails before launch.
                putExtra(BEAN, couponBean as Serializable)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewBind(): ActivityCouponDetailBinding =
        ActivityCouponDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // If no bean is found under the key, run is skipped and the layout keeps its default
        // contents.
        getSerializable<CouponBean>(BEAN).let { bean ->
            bean?.run {
                mBD.tvName.text = name
                // Showing the amount with its symbol is the default, and only the type 1 branch
                // swaps it for the percentage and its suffix view.
                mBD.tvPrice.text = getPrice(discountAmount)
                mBD.tvSymbol.visibility = View.VISIBLE
                mBD.tvPer.visibility = View.GONE
                // Each branch sets the instructions as a side effect and yields the label. For
                // example, type 2 where getPrice(minAmount) returns 50 gives the label 满减券 and the
                // text 满50可用, while unknown types get the 折扣券 label and leave the instructions
                // unset.
                mBD.tvType.text = when (type) {
                    1 -> {
                        mBD.tvPrice.text = com.brimetro.newmusicTrend.utils.getString(percentageDiscount)
                        mBD.tvSymbol.visibility = View.GONE
                        mBD.tvPer.visibility = View.VISIBLE
                        mBD.tvInstructions.text = "满${getPrice(minAmount)}可用，最高抵扣面值${getPrice(maxAmount)}"
                        "折扣券"
                    }
                    2 -> {
                        mBD.tvInstructions.text = "满${getPrice(minAmount)}可用"
                        "满减券"
                    }
                    3 -> {
                        mBD.tvInstructions.text = "立减${getPrice(discountAmount)}"
                        "无门槛"
                    }
                    else -> {
                        "折扣券"
                    }
                }
                mBD.tvTime.text = "有效期至 ${DateTimeUtil.format(expiredTime, "yyyy.MM.dd HH:mm")}"
                mBD.tvInstructions1.text = describe

                mBD.tvBtn.setOnClickListener {
                    HomeActivity.start(this@CouponDetailActivity,HomeFragment::class.java)
                }
            }
        }
    }

    override fun initData() {

    }

}
