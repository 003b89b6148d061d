/*
 * Lists box-opening records page by page in a refreshable list with empty and error states. page
 * is the shared state: onRefresh resets it to 0, onLoadMore raises it, and initData fetches that
 * page. Page 0 replaces the list and any later page is appended to it.
 */
package com.brimetro.newmusicTrend.ui.gift.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityMyBoxListBinding
import com.brimetro.newmusicTrend.ui.gift.adapter.GiftAdapter
import com.brimetro.newmusicTrend.ui.repository.GiftServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 盲盒开启记录 of the gifted boxes, paged like GiftActivity: from page 0, 10 a page.
 */
class GiftRecordActivity : AppActivity<ActivityMyBoxListBinding>(), StatusAction, OnRefreshLoadMoreListener {
    private var page = 0
    private lateinit var giftAdapter: GiftAdapter

    override fun getViewBind(): ActivityMyBoxListBinding {
        return ActivityMyBoxListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("开启记录")
        giftAdapter = GiftAdapter(this)
        mBD.rvStatusList.layoutManager = LinearLayoutManager(this)
        mBD.rvStatusList.adapter = giftAdapter
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(this)
        // The wait dialog shown here is closed by the first answer that reaches initData's
        // callback.
        showDialog()
    }

    override fun initData() {
        GiftServiceRepository.blindBoxOpenRecord(this, page) { dataResult ->
            hideDialog()
            mBD.rlStatusRefresh.finishRefresh()
            if (dataResult.responseStatus.isSuccess) {
                val records = dataResult.result?.records ?: emptyList()
                // Only page 0 decides between the empty state and the content; later pages just
                // append.
                if (page == 0) {
                    giftAdapter.setList(records)
                    if (records.isEmpty()) showEmpty() else showComplete()
                } else {
                    giftAdapter.addData(records)
                }
                // A page shorter than 10 ends paging. For example, 10 records allow another load
                // and 7 do not. A last page of exactly 10 costs one more request, which returns 0.
                if (records.size < 10) {
                    mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.rlStatusRefresh.finishLoadMore()
                }
            } else if (page == 0) {
                // A failed first page shows the error state, and its retry calls initData again
                // with page still 0.
                showError { initData() }
            } else {
                // A failed later page undoes the increment, so the next load more asks for the
                // same page again.
                page--
                mBD.rlStatusRefresh.finishLoadMore()
            }
        }
    }

    override fun getStatusLayout(): StatusLayout = mBD.layoutStatus

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initData()
    }
}
