/*
 * Lists income records from selectCdNftOrderSumList with title, time and amount, for accounts the
 * caller found on the whitelist. start passes that flag as the "isWhite" extra, and initData
 * checks it before any request. Pull-to-refresh reruns initData, and every path in initData ends
 * the refresh. Loading more is off, so the whole list is set from one response.
 */
package com.brimetro.newmusicTrend.ui.user.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.IncomeBean
import com.brimetro.newmusicTrend.databinding.FragmentIncomeBinding
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal

/**
 * 收益明细
 */
class IncomeActivity : AppActivity<FragmentIncomeBinding>(), StatusAction {

    /**
     * The amount is divided by 100 and shown with two decimals and a plus sign. For example, 1234
     * gives +12.34, and 500 gives 5, which setScale(2) turns into +5.00.
     */
    private val adapter = object : BaseQuickAdapter<IncomeBean, BaseViewHolder>(R.layout.item_bill) {
        override fun convert(holder: BaseViewHolder, item: IncomeBean) {
            holder.setText(R.id.tv_title, item.cdNftName)
                .setText(R.id.tv_time, TimeUtils.millis2String(item.createTime, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_amount, "+" + BigDecimal(item.amount).divide(BigDecimal(100)).setScale(2).toPlainString())
        }
    }

    override fun getViewBind(): FragmentIncomeBinding = FragmentIncomeBinding.inflate(layoutInflater)

    override fun initView() {
        mBD.rlv.layoutManager = LinearLayoutManager(this)
        mBD.rlv.adapter = adapter
        mBD.smartRefreshLayout.setEnableLoadMore(false)
        mBD.smartRefreshLayout.setOnRefreshListener { initData() }
    }

    override fun initData() {
        // Income is listed for whitelisted accounts only; others see the empty view.
        if (!intent.getBooleanExtra("isWhite", false)) {
            showEmpty()
            mBD.smartRefreshLayout.finishRefresh()
            return
        }
        // 收益统计: an empty list shows the empty view, a failed request offers a retry.
        MarketServiceRepository.selectCdNftOrderSumList(this, null) {
            if (it.responseStatus.isSuccess) {
                adapter.setList(it.result)
                if (it.result.isNullOrEmpty()) showEmpty() else showComplete()
            } else {
                // The retry reruns initData, which checks the whitelist flag again before asking
                // the server.
                showError { initData() }
            }
            // finishRefresh runs on both outcomes, so a pull-down never leaves the spinner
            // running.
            mBD.smartRefreshLayout.finishRefresh()
        }
    }

    override fun getStatusLayout(): StatusLayout = mBD.status

    companion object {
        /**
         * isWhite is the answer of the account whitelist query (type 5), false when it failed.
         */
        fun start(context: Context, isWhite: Boolean) {
            val intent = Intent(context, IncomeActivity::class.java)
            intent.putExtra("isWhite", isWhite)
            context.startActivity(intent)
        }
    }
}
