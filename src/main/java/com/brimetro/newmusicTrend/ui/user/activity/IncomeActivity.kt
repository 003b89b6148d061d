package com.brimetro.newmusicTrend.ui.user.activity

import android.content.Context
import android.content.Intent
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.FragmentIncomeBinding
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * 收益明细
 */
class IncomeActivity : AppActivity<FragmentIncomeBinding>(), StatusAction {

    override fun getViewBind(): FragmentIncomeBinding = FragmentIncomeBinding.inflate(layoutInflater)

    override fun initView() {
        mBD.smartRefreshLayout.setEnableLoadMore(false)
        mBD.smartRefreshLayout.setOnRefreshListener { initData() }
    }

    override fun initData() {
        // 收益统计: an empty list shows the empty view, a failed request offers a retry.
        MarketServiceRepository.selectCdNftOrderSumList(this, null) {
            if (it.responseStatus.isSuccess) {
                if (it.result.isNullOrEmpty()) showEmpty() else showComplete()
            } else {
                showError { initData() }
            }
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
