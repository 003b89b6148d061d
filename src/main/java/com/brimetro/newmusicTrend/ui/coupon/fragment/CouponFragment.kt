/*
 * Lists the user's coupons with pull-to-refresh and cursor paging: each request sends the id of
 * the last coupon already loaded, and an empty cursor means the first page. The refresh layout's
 * callbacks reset or keep that cursor and call initData, whose callback either replaces the list
 * or appends to it and then settles the refresh layout's state. Row and button taps open screens
 * only for coupons whose status is 1.
 */
package com.brimetro.newmusicTrend.ui.coupon.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.FragmentPrizeListBinding
import com.brimetro.newmusicTrend.ui.coupon.activity.CouponActivity
import com.brimetro.newmusicTrend.ui.coupon.activity.CouponDetailActivity
import com.brimetro.newmusicTrend.ui.coupon.adapter.CouponAdapter
import com.brimetro.newmusicTrend.ui.coupon.bean.CouponBean
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.homepage.fragment.HomeFragment
import com.brimetro.newmusicTrend.ui.repository.CouponRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.view.View

class CouponFragment : BindViewFragment<CouponActivity, FragmentPrizeListBinding>(),
    OnRefreshLoadMoreListener, StatusAction {

    /**
     * Cursor for the next page; it is empty before the first load and after a pull-to-refresh.
     */
    private var sort = ""
    /**
     * Built with the default flag, so rows use the status-based layouts rather than the selectable
     * one.
     */
    private val couponAdapter by lazy {
        CouponAdapter()
    }


    override fun getViewBind(view: View?): FragmentPrizeListBinding? {
        return FragmentPrizeListBinding.bind(view!!)
    }

    override fun initBindView() {

        mBD.rvStatusList.layoutManager = LinearLayoutManager(attachActivity)
        mBD.rvStatusList.adapter = couponAdapter
        //列表点击事件
        couponAdapter.setOnItemClickListener { adapter, view, position ->
            var bean = couponAdapter.data[position]
            // Coupons with other statuses use the used layout and open nothing when tapped.
            if (bean.status == 1) {
                CouponDetailActivity.start(attachActivity, bean)
            }
        }
        // recyclerview item 中按钮的点击事件
        couponAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (couponAdapter.data[position].status == 1) {
                // Pressing tv_btn on a status 1 coupon opens the home screen on HomeFragment.
                HomeActivity.start(attachActivity, HomeFragment::class.java)
            }
        }
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {
        CouponRepository.getCouponList(this, sort) {
            mBD.rlStatusRefresh.finishRefresh()
            if (it.responseStatus.isSuccess) {
                val couponList = it.result as List<CouponBean>
                // An empty cursor marks the first page, which replaces the adapter's data or shows
                // the empty view; later pages are appended.
                if (sort.isEmpty()) {
                    //没有数据添加空视图
                    if (couponList.isEmpty()) {
                        showEmpty()
                    } else {
                        couponAdapter.setList(couponList)
                        showComplete()
                    }
                } else {
                    couponAdapter.addData(couponList)
                }

                if (couponList.isNotEmpty()) {
                    // The cursor only moves when the page had items, so an empty later page leaves
                    // it unchanged.
                    sort = couponList.last().id
                }
                // Fewer than 10 items is taken as the last page: 7 coupons stop further load-more,
                // while 10 leave it enabled.
                if (couponList.size < 10) {
                    mBD.rlStatusRefresh.finishRefreshWithNoMoreData()
                } else {
                    mBD.rlStatusRefresh.finishLoadMore()
                }
            } else {
                // On failure the cursor is left as it was, so the next load-more repeats the same
                // request.
                mBD.rlStatusRefresh.finishLoadMore(false)
            }
        }
    }

    override fun getStatusLayout(): StatusLayout? = mBD.layoutStatus

    /**
     * Clearing the cursor makes the callback replace the list instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        sort = ""
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_prize_list
    }
}
