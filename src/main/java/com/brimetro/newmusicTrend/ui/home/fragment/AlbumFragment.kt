/*
 * onResume and pull-to-refresh reset page to 1, load-more moves it up by one, and all three call
 * getData. getData sends page, pageSize 10 and goodsType. A first page replaces the list and sets
 * the empty or content status; any later page is appended. A page shorter than 10 ends paging. A
 * failed later page moves the counter back, so the next load-more asks for the same page again.
 */
package com.brimetro.newmusicTrend.ui.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.FragmentMarketOrderTypeBinding
import com.brimetro.newmusicTrend.ui.home.activity.OrderActivity
import com.brimetro.newmusicTrend.ui.home.activity.StartingOrderDetailActivity
import com.brimetro.newmusicTrend.ui.home.adapter.StartingOrderTypeAdapter
import com.brimetro.newmusicTrend.ui.repository.MarketServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * One tab of OrderActivity: the first-sale orders of records (isBox false, goodsType 0) or of
 * boxes (goodsType 1), 10 a page from page 1. A row or its buttons open the order's details,
 * where it can be paid or cancelled.
 */
class AlbumFragment : BindViewFragment<OrderActivity, FragmentMarketOrderTypeBinding>(), StatusAction,
    OnRefreshLoadMoreListener {
    /**
     * Read from the fragment arguments in initBindView. It is false when the argument is missing.
     */
    private var isBox = false
    /**
     * A 1-based page counter that every request reads.
     */
    private var page = 1
    private lateinit var orderAdapter: StartingOrderTypeAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_order_type
    }

    override fun getViewBind(view: View): FragmentMarketOrderTypeBinding {
        return FragmentMarketOrderTypeBinding.bind(view)
    }

    override fun initBindView() {
        isBox = arguments?.getBoolean(IS_BOX) ?: false
        orderAdapter = StartingOrderTypeAdapter(false, isBox)
        mBD.rlv.layoutManager = LinearLayoutManager(attachActivity)
        mBD.rlv.adapter = orderAdapter
        // A tap on a row and a tap on any of its child buttons both lead to the same detail
        // screen.
        orderAdapter.setOnItemClickListener { _, _, position -> openDetail(position) }
        orderAdapter.setOnItemChildClickListener { _, _, position -> openDetail(position) }
        mBD.tvDzf.visibility = View.GONE
        mBD.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun openDetail(position: Int) {
        // position indexes the adapter's own data list directly.
        StartingOrderDetailActivity.start(attachActivity, orderAdapter.data[position], isBox)
    }

    /**
     * Every return (an order may have been paid or cancelled) reloads from the first page.
     */
    override fun onResume() {
        super.onResume()
        // initBindView starts no request, so this also performs the first load when the tab is
        // shown.
        page = 1
        getData()
    }

    private fun getData() {
        // For example, the second page of boxes sends page=2, pageSize=10 and goodsType=1.
        val params: MutableMap<String, Any> = mutableMapOf("page" to page, "pageSize" to 10, "goodsType" to if (isBox) 1 else 0)
        MarketServiceRepository.marketStartingList(this, params) { result ->
            mBD.smartRefreshLayout.finishRefresh()
            // The refresh spinner above is stopped on success and on failure alike.
            if (result.responseStatus.isSuccess) {
                // A null result is treated as an empty page.
                val list = result.result ?: emptyList()
                if (page == 1) {
                    orderAdapter.setList(list)
                    if (list.isEmpty()) showEmpty() else showComplete()
                } else {
                    orderAdapter.addData(list)
                }
                // 7 rows mean no more data. Exactly 10 rows keep load-more on, and if the next
                // page comes back empty, paging ends there.
                if (list.size < 10) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.smartRefreshLayout.finishLoadMore()
                }
            } else if (page == 1) {
                // The retry calls getData with page still at 1.
                showError { getData() }
            } else {
                // A failed page 3 sets page back to 2, so the next onLoadMore requests 3 again.
                page--
                mBD.smartRefreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * showEmpty, showError and showComplete act on this layout through StatusAction.
     */
    override fun getStatusLayout(): StatusLayout = mBD.status

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The increment happens before the request. getData undoes it if the request fails.
        page++
        getData()
    }

    companion object {
        private const val IS_BOX = "isBox"
        private const val TYPE = "type"

        /**
         * type is the order type OrderActivity was opened with (3001/3002 records, 4001/4002
         * boxes); it travels with the tab.
         */
        @JvmStatic
        fun newInstance(isBox: Boolean, type: Int): AlbumFragment {
            // The arguments are read back in initBindView. Only IS_BOX is read there.
            val fragment = AlbumFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_BOX, isBox)
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
