/*
 * Binds coupon records to one of three row layouts, picked for each item by a multi-type delegate.
 * When the adapter is built for a dialog, every row uses the selectable layout; otherwise status 1
 * gets the normal layout and any other status gets the used layout. convert fills the shared
 * fields from the coupon's type, then adds per-layout extras keyed on the holder's view type, so
 * the delegate's type numbers and the when branches in convert must stay in step. Taps on tv_btn
 * are reported through the child-click listener.
 */
package com.brimetro.newmusicTrend.ui.coupon.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.ui.coupon.bean.CouponBean
import com.brimetro.newmusicTrend.utils.DateTimeUtil
import com.brimetro.newmusicTrend.utils.getPrice
import com.brimetro.newmusicTrend.utils.getString

/**
 * RecyclerView 适配器
 */
class CouponAdapter(isFromDialog: Boolean = false) :
    BaseDelegateMultiAdapter<CouponBean, BaseViewHolder>(null) {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<CouponBean>() {
            // The dialog flag is fixed at construction, so in a dialog the status is never read.
            // Outside a dialog, a status 1 coupon yields type 0 and a status 3 coupon yields type
            // 1.
            override fun getItemType(data: List<CouponBean>, position: Int): Int =
                if (isFromDialog) {
                    2
                } else {
                    val bean = data[position]
                    if (bean.status == 1) {
                        0
                    } else {
                        1
                    }
                }
        })
        // The type numbers 0, 1 and 2 registered here are the values getItemType returns and that
        // convert switches on through holder.itemViewType.
        getMultiTypeDelegate()?.addItemType(0, R.layout.item_coupon_layout)!!
            .addItemType(1, R.layout.item_coupon_layout_used)
            .addItemType(2, R.layout.item_coupon_select_layout)
        // Registering tv_btn lets its clicks reach setOnItemChildClickListener, which
        // CouponFragment uses to act on coupons with status 1.
        addChildClickViewIds(R.id.tv_btn)
    }

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        //金额
        if (item.type == 1) {
            // Type 1 shows a percentage, so tv_per is shown and the currency symbol hidden. Every
            // other type shows an amount formatted by getPrice, with the symbol instead.
            holder.setGone(R.id.tv_per, false)
            holder.setGone(R.id.tv_symbol, true)
            holder.setText(R.id.tv_price, getString(item.percentageDiscount))
        } else {
            holder.setGone(R.id.tv_per, true)
            holder.setGone(R.id.tv_symbol, false)
            holder.setText(R.id.tv_price, getPrice(item.discountAmount))
        }
        //名字
        holder.setText(R.id.tv_name, item.name)
        //限制条件和类型
        when (item.type) {
            // Only types 1, 2 and 3 set the instruction and type texts. Type 1 states both the
            // minimum spend and the cap, while type 3 has no minimum and repeats the discount
            // amount.
            1 -> {
                holder.setText(
                    R.id.tv_instructions,
                    "满" + getPrice(item.minAmount).toString() + "可用，最高抵扣面值" + getPrice(item.maxAmount).toString()
                )
                holder.setText(R.id.tv_type, "折扣券")
            }
            2 -> {
                holder.setText(
                    R.id.tv_instructions,
                    "满" + getPrice(item.minAmount).toString() + "可用"
                )
                holder.setText(R.id.tv_type, "满减券")
            }
            3 -> {
                holder.setText(
                    R.id.tv_instructions,
                    "立减" + getPrice(item.discountAmount).toString()
                )
                holder.setText(R.id.tv_type, "无门槛")
            }
        }
        //有效期
        holder.setText(
            R.id.tv_time,
            "有效期至 " + DateTimeUtil.format(item.expiredTime, "yyyy.MM.dd HH:mm")
        )
        //根据样式设置一些东西
        when (holder.itemViewType) {
            // The button text depends on whether the current time is before startTime, after
            // expiredTime, or between the two.
            1 -> {
                // Read once so that both comparisons use the same instant; startTime and
                // expiredTime are compared with it directly, so they must be in milliseconds as
                // well.
                val time = System.currentTimeMillis()
                if (time < item.startTime) {
                    holder.setText(R.id.tv_btn, "未开始")
                } else if (time > item.expiredTime) {
                    holder.setText(R.id.tv_btn, "已过期")
                } else {
                    holder.setText(R.id.tv_btn, "已使用")
                }
            }
            // Selectable rows put no text on tv_btn; only its background reflects isCheck, which
            // this adapter reads but never changes.
            2 -> {
                if (item.isCheck) {
                    holder.setBackgroundResource(R.id.tv_btn, R.drawable.ic_coupon_select)
                } else {
                    holder.setBackgroundResource(R.id.tv_btn, R.drawable.ic_coupon_unselect)
                }
            }
        }

    }
}
