/*
 * Pages the bought fan albums in a three-column grid by page number. getData asks
 * HomeDataRepository for the current page. It gives the answer to addPage together with the
 * refresh layout, the adapter, the page and an end-of-list test, and stores the page that addPage
 * returns. Refresh sets the page back to 1 first.
 */
package com.brimetro.newmusicTrend.ui.send.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityListBinding
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.user.adapter.HeldRecordAdapter
import com.brimetro.newmusicTrend.utils.addPage
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * 已购粉丝专辑: the fan albums the user bought, ten a page; a tap opens the album's page.
 */
class FansAlbumActivity : AppActivity<ActivityListBinding>(), StatusAction {

    private val pageSize = 10
    private var page = 1

    private val adapter = HeldRecordAdapter()

    override fun getViewBind(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        title = "粉丝专辑"
        mBD.rlv.layoutManager = GridLayoutManager(this, 3)
        mBD.rlv.adapter = adapter
        // The tapped item's cdNftId opens its detail page.
        adapter.setOnItemClickListener { _, _, position ->
            FansWebDetailActivity.start(this, adapter.data[position].cdNftId)
        }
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
        HomeDataRepository.getInstance().getFansAlbumList(page, pageSize) { result ->
            val list = if (result.responseStatus.isSuccess) result.result?.list else null
            // The test is true when page has reached totalPage or fewer than pageSize items came
            // back, for example page 3 with totalPage 3, or 7 items.
            page = addPage(mBD.smartRefreshLayout, adapter, page, list) { page >= result.result.totalPage || it.size < pageSize }
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }
}
