/*
 * Shows the user's airdropped records in a three-column grid through HeldRecordAdapter, loading
 * them a page at a time. Pull-down resets page to 1 before fetching, and pull-up fetches the
 * current page. addPage turns each response into the page number for the next request.
 */
package com.brimetro.newmusicTrend.ui.user.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityListBinding
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.adapter.HeldRecordAdapter
import com.brimetro.newmusicTrend.utils.addPage
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * 空投奖励: the records airdropped to the user, ten a page.
 */
class DropRecordActivity : AppActivity<ActivityListBinding>(), StatusAction {

    private var page = 1

    private val adapter = HeldRecordAdapter()

    override fun getViewBind(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        title = "空投奖励"
        mBD.rlv.layoutManager = GridLayoutManager(this, 3)
        mBD.rlv.adapter = adapter
        mBD.smartRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        mBD.smartRefreshLayout.setOnLoadMoreListener { getData() }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        // A failed request passes a null list to addPage. The lambda is true for a page with fewer
        // than 10 items, e.g. 7.
        NFTServiceRepository.myAirDropRecordList(page) { result ->
            val list = if (result.responseStatus.isSuccess) result.result?.list else null
            // The repository asks for pages of 10.
            page = addPage(mBD.smartRefreshLayout, adapter, page, list) { it.size < 10 }
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }
}
