/*
 * Shows the user's prizes as a page-numbered list with pull-to-refresh and load-more. Refresh
 * resets page to 0 and load-more increments it before initData asks NFTServiceRepository for that
 * page. The callback replaces the list for page 0, appends otherwise, and rolls the page back when
 * a later page fails. The latest request handle is kept so it can be disposed with the fragment,
 * and tapping a row opens the album screen for that item.
 */
package com.brimetro.newmusicTrend.ui.coupon.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.ModelSubscriber
import com.brimetro.newmusicTrend.databinding.FragmentPrizeListBinding
import com.brimetro.newmusicTrend.ui.coupon.activity.CouponActivity
import com.brimetro.newmusicTrend.ui.home.activity.OneAlbumListActivity2
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.adapter.PrizeAdapter
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 我的奖品
 */
class PrizeListFragment : BindViewFragment<CouponActivity, FragmentPrizeListBinding>(),
    OnItemClickListener,
    StatusAction, OnRefreshLoadMoreListener {

    /**
     * Handle of the latest request; each initData call overwrites it, so only that request is
     * disposed in onDestroy.
     */
    private var modelSubscriber: ModelSubscriber<*>? = null
    private var page = 0

    /**
     * Sent as the page size with each request and also used as the threshold for spotting the last
     * page.
     */
    private val pageSize = 21

    /**
     * Created in initBindView, which must run before initData's callback touches it.
     */
    private lateinit var prizeAdapter: PrizeAdapter

    override fun getViewBind(view: View?): FragmentPrizeListBinding? {
        return FragmentPrizeListBinding.bind(view!!)
    }

    override fun initBindView() {
        prizeAdapter = PrizeAdapter()
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(this)
        mBD.rvStatusList.layoutManager = LinearLayoutManager(mBD.rvStatusList.context)
        mBD.rvStatusList.adapter = prizeAdapter
        prizeAdapter.setOnItemClickListener(this)
    }

    override fun initData() {
        // The page index counts from 0, matching the reset in onRefresh.
        modelSubscriber = NFTServiceRepository.getNFTCDBuy(page, pageSize, 4) {
            if (it.responseStatus.isSuccess) {
                var myBuyListBean = it.result as MyBuyListBean
                val listBean = myBuyListBean.list
                // Page 0 replaces the list or shows the empty state; any later page is appended.
                if (page == 0) {
                    if (listBean.isEmpty()) {
                        showEmpty()
                    } else {
                        prizeAdapter.setList(listBean)
                        showComplete()
                    }
                } else {
                    prizeAdapter.addData(listBean)
                }

                // A short page ends paging: with pageSize 21, a page of 15 items disables
                // load-more, while a full 21 keeps it enabled.
                if (listBean.size < pageSize) {
                    mBD.rlStatusRefresh.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.rlStatusRefresh.finishLoadMore()
                }
            } else {
                // Undoing the increment from onLoadMore lets a retry ask for the same page again.
                // A failed page 3 leaves page at 2, so the next load-more requests 3 again.
                if (page > 0) {
                    page--
                    mBD.rlStatusRefresh.finishLoadMore(false)
                }
                // The error view's retry calls autoRefresh, which restarts from page 0 through
                // onRefresh.
                showError {
                    mBD.rlStatusRefresh.autoRefresh()
                }
            }
            // These run on every outcome, so the refresh header and any loading dialog close
            // whether the request succeeded or not.
            mBD.rlStatusRefresh.finishRefresh()
            hideDialog()

        }
    }

    override fun getStatusLayout(): StatusLayout? = mBD.layoutStatus

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any pending request is cancelled when the fragment is destroyed.
        modelSubscriber?.dispose()
    }


    /**
     * The row is cast to MyBuyListBean.ListBean, the element type that the request callback placed
     * in the adapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OneAlbumListActivity2.start(
            attachActivity, prizeAdapter.data.get(position) as MyBuyListBean.ListBean, true
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_prize_list
    }
}
