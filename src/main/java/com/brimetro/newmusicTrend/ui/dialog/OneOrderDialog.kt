/*
 * Shows the item's cover, name and on-sale count as a bottom sheet. It loads the item's listings
 * by price into a selectable list. Each tap flips a row's check flag and re-sums the checked
 * prices into the total label. confirm gathers the checked ids and the same total into a
 * OneOrderPostBean and opens InputPwdActivity with it. goodsType follows isBox: 1 for a box, 0
 * otherwise.
 */
package com.brimetro.newmusicTrend.ui.dialog

import android.content.Intent
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.base.BaseDialog
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.bean.OneOrderPostBean
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.activity.InputPwdActivity
import com.brimetro.newmusicTrend.ui.home.adapter.MarketMusicAdapter
import com.brimetro.newmusicTrend.ui.home.bean.MarketDetailBean
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import java.math.BigDecimal

/**
 * 批量购买: the cheapest listings of one item with check boxes; the checked ones and their total
 * go to InputPwdActivity, which pays them as one batch order (isBox tells a box from a record).
 */
class OneOrderDialog {
    class Builder(private val activity: RxAppCompatActivity, bean: MarketDetailBean, private val isBox: Boolean) :
        BaseDialog.Builder<Builder>(activity) {
        private val adapter = MarketMusicAdapter(true)
        private val tvAllPrice: TextView

        init {
            setContentView(R.layout.dialog_one_order)
            setGravity(Gravity.BOTTOM)
            GlideUtils.loadPicToImageView(activity, bean.nftImage, findViewById<ImageView>(R.id.iv_cover))
            findViewById<TextView>(R.id.tv_title).text = bean.cdNftName
            // A null sellNum shows as 0.
            findViewById<TextView>(R.id.tv_sell_num).text = "在售${bean.sellNum ?: 0}份"
            tvAllPrice = findViewById(R.id.tv_all_price)
            val rlv = findViewById<RecyclerView>(R.id.rlv)
            rlv.layoutManager = LinearLayoutManager(activity)
            rlv.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.data[position]
                // The flag lives on the list item itself, so both total and confirm read the
                // selection from adapter.data.
                item.check = !item.check
                adapter.notifyItemChanged(position)
                // Re-sums every row on each tap rather than adding or subtracting the tapped
                // price.
                tvAllPrice.text = "¥" + total().toPlainString()
            }
            findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
            findViewById<TextView>(R.id.btn_confirm).setOnClickListener { confirm() }
            tvAllPrice.text = "¥0"
            // A null cdNftId is sent as an empty string.
            val map = mutableMapOf("type" to "2", "goodsType" to if (isBox) "1" else "0", "cdNftId" to (bean.cdNftId ?: ""))
            MarketServiceRepository.getGoodsTransCastList(activity, "cast_list_by_price", map) { result ->
                if (result.responseStatus.isSuccess) {
                    // One request and no paging: only the listings this first call returns can be
                    // picked.
                    adapter.setList(result.result)
                } else {
                    ToastUtils.show(result.responseStatus.responseCodeOrMsg)
                }
            }
        }

        /**
         * Adds the actualPrice of checked rows only, exactly in BigDecimal. A null or unparseable
         * price counts as zero, so 12.50 plus 8 plus an unparseable price gives 20.50.
         */
        private fun total(): BigDecimal {
            var sum = BigDecimal.ZERO
            for (item in adapter.data) {
                if (item.check) sum = sum.add(item.actualPrice?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            }
            return sum
        }

        private fun confirm() {
            // Ids are typed Any to fit OneOrderPostBean.list; with nothing checked, a toast shows
            // and no order is started.
            val ids = adapter.data.filter { it.check }.map<MarketDetailBean, Any> { it.id }
            if (ids.isEmpty()) {
                ToastUtils.show("请选择要购买的唱片")
                return
            }
            val postBean = OneOrderPostBean()
            postBean.list = ids
            // Recomputed here with the same sum the label shows, so the paid total matches the
            // display.
            postBean.actualPrice = total().toPlainString()
            activity.startActivity(
                Intent(activity, InputPwdActivity::class.java)
                    .putExtra("type", 0)
                    .putExtra("isOneOrder", true)
                    .putExtra("isBox", isBox)
                    .putExtra("oneOrderPostBean", postBean)
            )
            // The sheet closes after InputPwdActivity is started; type 0 and isOneOrder mark the
            // batch payment for it.
            dismiss()
        }
    }
}
