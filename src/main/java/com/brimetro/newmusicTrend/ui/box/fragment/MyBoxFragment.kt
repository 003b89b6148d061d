/*
 * The page counter and adapter belong to this fragment. loadBoxes in the companion does the
 * request and list update, so BatchBoxFragment can reuse it with its own views. Loading runs on
 * each onResume, on pull-to-refresh and on load-more, each passing the page to load, the refresh
 * layout and the status view. BoxCastAdapter draws the rows for both fragments, each with its own
 * item layout.
 */
package com.brimetro.newmusicTrend.ui.box.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.databinding.FragmentPrizeListBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity
import com.brimetro.newmusicTrend.ui.box.activity.MyBoxListActivity
import com.brimetro.newmusicTrend.ui.home.bean.DetailsListBean
import com.brimetro.newmusicTrend.ui.repository.BoxServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.trello.rxlifecycle4.components.support.RxFragment

/**
 * The user's casts of one box (id is its cdNftId), 20 a page from page 1. A tapped cast opens the
 * box details in own-box mode, where it can be opened.
 */
class MyBoxFragment(private val id: String) : BindViewFragment<MyBoxListActivity, FragmentPrizeListBinding>(),
    StatusAction, OnRefreshLoadMoreListener {
    private var page = 1
    private val boxAdapter = BoxCastAdapter(R.layout.item_my_box_list)

    override fun getLayoutId(): Int {
        return R.layout.fragment_prize_list
    }

    override fun getViewBind(view: View): FragmentPrizeListBinding {
        return FragmentPrizeListBinding.bind(view)
    }

    override fun initBindView() {
        mBD.rvStatusList.layoutManager = LinearLayoutManager(attachActivity)
        mBD.rvStatusList.adapter = boxAdapter
        boxAdapter.setOnItemClickListener { _, _, position ->
            val item = boxAdapter.data[position]
            // true selects own-box mode, and the cast id is passed as a string.
            BoxDetailsActivity.start(attachActivity, item.cdNftId, true, item.castId.toString())
        }
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Every return (a box may have been opened) reloads from the first page.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        // This also covers the first showing; initBindView starts no load of its own.
        loadBoxes(this, id, page, boxAdapter, mBD.rlStatusRefresh, this)
    }

    override fun getStatusLayout(): StatusLayout = mBD.layoutStatus

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadBoxes(this, id, page, boxAdapter, mBD.rlStatusRefresh, this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The prefix ++ raises the page before the call: after page 1, page 2 is requested.
        loadBoxes(this, id, ++page, boxAdapter, mBD.rlStatusRefresh, this)
    }

    /**
     * One row a cast: cover, box name and cast number. A layout with a check box shows the cast's
     * check flag there.
     */
    class BoxCastAdapter(layoutId: Int) : BaseQuickAdapter<DetailsListBean.ListBean, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: DetailsListBean.ListBean) {
            // The cover image loads asynchronously into the row's view.
            GlideUtils.loadPicToImageView(context, item.nftImage, holder.getView<ImageView>(R.id.iv_cover))
            holder.setText(R.id.tv_title, item.nftCdName)
            holder.setText(R.id.tv_num, "#${item.castNum}")
            // getViewOrNull gives null for a layout without R.id.checkbox, so the same adapter
            // works with or without one.
            holder.getViewOrNull<CheckBox>(R.id.checkbox)?.isChecked = item.check
        }
    }

    companion object {
        /**
         * Page 1 replaces the list (an empty one shows the empty state), later pages append; a
         * page under 20 ends the list.
         */
        fun loadBoxes(
            fragment: RxFragment, id: String, page: Int, adapter: BoxCastAdapter,
            refresh: SmartRefreshLayout, status: StatusAction
        ) {
            // finishRefresh runs on every reply, so the pull indicator always stops.
            BoxServiceRepository.getMyBuyBoxCastList(fragment, id, page) { result ->
                refresh.finishRefresh()
                if (result.responseStatus.isSuccess) {
                    // A null result or list counts as an empty page.
                    val list = result.result?.list ?: emptyList()
                    // Page 1 replaces the rows; only page 1 changes the empty/complete state.
                    if (page == 1) {
                        adapter.setList(list)
                        if (list.isEmpty()) status.showEmpty() else status.showComplete()
                    } else {
                        adapter.addData(list)
                    }
                    // A page of 20 leaves load-more on; 7 items turn it off. If the last page has
                    // exactly 20, the next load returns 0 and ends the list.
                    if (list.size < 20) refresh.finishLoadMoreWithNoMoreData() else refresh.finishLoadMore()
                } else {
                    // The load-more indicator is stopped and the error state is shown; its retry
                    // runs autoRefresh, which reloads from page 1 through onRefresh.
                    refresh.finishLoadMore()
                    status.showError { refresh.autoRefresh() }
                }
            }
        }
    }
}
