/*
 * Lists exchange activities with cursor paging driven by the refresh layout. initData loads the
 * page after sort, sets or appends it, and moves sort to the last id received. onRefresh clears
 * sort before loading, and onLoadMore reloads with the current sort. An empty sort is therefore
 * what marks a first-page load throughout the callback.
 */
package com.brimetro.newmusicTrend.ui.synthetic.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityMyBoxListBinding
import com.brimetro.newmusicTrend.ui.repository.SyntheticRepository
import com.brimetro.newmusicTrend.ui.synthetic.adapter.SyntheticAdapter
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 唱片交换: the exchange activities, 10 a page; the cursor (sort) is the id of the last activity
 * received, empty for the first page. A tapped activity opens its details.
 */
class SyntheticActivity : AppActivity<ActivityMyBoxListBinding>(), StatusAction, OnRefreshLoadMoreListener {
    private var sort = ""
    private val syntheticAdapter = SyntheticAdapter()

    override fun getViewBind(): ActivityMyBoxListBinding {
        return ActivityMyBoxListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("唱片交换")
        mBD.rvStatusList.layoutManager = LinearLayoutManager(this)
        mBD.rvStatusList.adapter = syntheticAdapter
        syntheticAdapter.setOnItemClickListener { _, _, position ->
            SyntheticDetailActivity.start(this, syntheticAdapter.data[position].id)
        }
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(this)
        // The loading dialog is shown once here; every answer hides it, refresh answers included.
        showDialog()
    }

    override fun initData() {
        SyntheticRepository.selectCompositeActivityPage(this, sort) { dataResult ->
            hideDialog()
            mBD.rlStatusRefresh.finishRefresh()
            if (dataResult.responseStatus.isSuccess) {
                val list = dataResult.result ?: emptyList()
                // On the first page the answer replaces the list and picks the empty or content
                // state; later pages only append.
                if (sort.isEmpty()) {
                    syntheticAdapter.setList(list)
                    if (list.isEmpty()) showEmpty() else showComplete()
                } else {
                    syntheticAdapter.addData(list)
                }
                // An empty page leaves sort unchanged, so the next load more asks from the same id
                // again.
                if (list.isNotEmpty()) {
                    sort = list.last().id
                }
                // Fewer than 10 items ends paging: 7 items stops load more, while exactly 10
                // allows one more request, which may come back empty.
                if (list.size < 10) {
                    mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.rlStatusRefresh.finishLoadMore()
                }
            } else if (sort.isEmpty()) {
                // A first-page failure shows the error state, whose retry runs initData again with
                // the still-empty cursor; a later failure only closes load more and keeps the
                // rows.
                showError { initData() }
            } else {
                mBD.rlStatusRefresh.finishLoadMore()
            }
        }
    }

    override fun getStatusLayout(): StatusLayout = mBD.layoutStatus

    override fun onRefresh(refreshLayout: RefreshLayout) {
        sort = ""
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        initData()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SyntheticActivity::class.java))
        }
    }
}
