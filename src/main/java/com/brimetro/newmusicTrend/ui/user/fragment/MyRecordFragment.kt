/*
 * Loads the user's records into a list, one page at a time, with pull-to-refresh. initData starts
 * an automatic refresh. onRefresh resets the page to 0 and onLoadMore advances it, and both call
 * getRecords. showPage draws each answer: the first page replaces the rows, and a page shorter
 * than the page size ends loading. Tapping a row opens the album screen for that row.
 */
package com.brimetro.newmusicTrend.ui.user.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.databinding.FragmentBaseListBinding
import com.brimetro.newmusicTrend.ui.home.activity.OneAlbumListActivity2
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.activity.AllUserMusicListActivity
import com.brimetro.newmusicTrend.ui.user.adapter.MyRecordAdapter
import com.brimetro.newmusicTrend.utils.showPage
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 元宇宙唱片: the records the user holds (goods type 0), page by page; a tap opens the copies held.
 */
class MyRecordFragment : BindViewFragment<AllUserMusicListActivity, FragmentBaseListBinding>(),
    OnItemClickListener, StatusAction, OnRefreshLoadMoreListener {

    /**
     * Each getRecords call overwrites this, so onDestroyView disposes only the latest request.
     */
    private var modelSubscriber: ModelSubscriber<*>? = null

    /** Zero-based; page 0 replaces the list. */
    private var page = 0

    /** A shorter page is the last one. */
    private val pageSize = 21

    private lateinit var adapter: MyRecordAdapter

    override fun getViewBind(view: View?): FragmentBaseListBinding? {
        // The !! throws if the base class ever passes a null view.
        return FragmentBaseListBinding.bind(view!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    override fun initBindView() {
        adapter = MyRecordAdapter(false)
        adapter.setOnItemClickListener(this)
        mBD.rvStatusList.layoutManager = LinearLayoutManager(mBD.rvStatusList.context)
        mBD.rvStatusList.adapter = adapter
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {
        mBD.rlStatusRefresh.autoRefresh()
    }

    private fun getRecords() {
        // Requests goods type 0. With pageSize 21, a page of 21 rows leaves loading more open,
        // while 20 or fewer rows mark the end of the list.
        modelSubscriber = NFTServiceRepository.getNFTCDBuy(page, pageSize, 0) {
            showPage(mBD.rlStatusRefresh, adapter, page == 0, pageSize, it.responseStatus.isSuccess) { (it.result as MyBuyListBean).list }
            // Rolls back a failed load-more so the next one asks for the same page again. If page
            // 2 fails, page returns to 1 and the next load-more requests 2 again. A failed refresh
            // leaves page at 0.
            if (!it.responseStatus.isSuccess && page > 0) page--
        }
    }

    override fun getStatusLayout(): StatusLayout? = mBD.hlStatusHint

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        getRecords()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        getRecords()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        modelSubscriber?.dispose()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OneAlbumListActivity2.start(attachActivity, adapter.data[position] as MyBuyListBean.ListBean)
    }
}
