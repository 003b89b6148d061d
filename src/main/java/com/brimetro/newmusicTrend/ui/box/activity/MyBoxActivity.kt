/*
 * Shows the user's blind-box holdings as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped entry. onResume, pull-to-refresh and load-more each set page
 * and then call loadDataTypeList, which requests one page from HomeDataRepository and appends its
 * items to listBeans. refreshData binds listBeans to one adapter that it builds once and later
 * only notifies, so listBeans must remain the same list object. The title bar's right button opens
 * the open-record screen.
 */
package com.brimetro.newmusicTrend.ui.box.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.bar.TitleBar
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityMyBoxListBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.bean.MyBuyListBean
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.user.activity.PublishListEditActivity
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class MyBoxActivity : AppActivity<ActivityMyBoxListBinding>(), StatusAction {

    /**
     * Stays null until the first successful load that reaches refreshData, so the notify call on a
     * first-page reload is skipped until then.
     */
    private var commonAdapter: CommonAdapter<MyBuyListBean.ListBean>? = null
    var listBeans: ArrayList<MyBuyListBean.ListBean> = ArrayList()
    /**
     * Zero-based page index sent to the repository; 0 means a fresh load that clears listBeans
     * before the request.
     */
    private var page = 0
    private var pageSize = 21

    override fun getViewBind(): ActivityMyBoxListBinding {
        return ActivityMyBoxListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("我的盲盒")
        mBD.rvStatusList.layoutManager = LinearLayoutManager(this)
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances before the request; a failed request steps it back inside
                // loadDataTypeList.
                page++
                loadDataTypeList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                loadDataTypeList()
            }
        })
        mBD.tvPublish.setOnClickListener {
            PublishListEditActivity.start(this, false)
        }
    }

    override fun getStatusLayout(): StatusLayout = mBD.layoutStatus
    override fun initData() {
    }

    /**
     * Reloads the list from the first page every time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        page = 0
        loadDataTypeList()
    }

    private fun loadDataTypeList() {
        showDialog()
        // Kept so the error path can roll page back and its retry can restore the same page. For
        // example, a failed load of page 3 leaves page at 2, and the retry sets it to 3 again.
        val requestPage = page
        // Clearing before the request means a first-page reload never appends to stale rows, even
        // when the answer fails.
        if (page == 0) {
            listBeans.clear()
            commonAdapter?.notifyDataSetChanged()
        }
        HomeDataRepository.getInstance().getMyBlindBoxList(page, pageSize) { result ->
            hideDialog()
            if (result.responseStatus.isSuccess) {
                val list: List<MyBuyListBean.ListBean>? = (result.result as MyBuyListBean).list
                // Because && binds tighter than ||, this branch runs when the page has items or
                // when it is a load-more; only an empty or null first page reaches the no-data
                // branch.
                if (list != null && list.size != 0 || page != 0) {
                    //有数据或加载更多
                    if (list != null) listBeans.addAll(list)
                    mBD.layoutNoData.visibility = View.GONE
                    refreshData()
                    mBD.rlStatusRefresh.setEnableRefresh(true)
                } else {
                    // 没有数据
                    listBeans.clear()
                    mBD.rlStatusRefresh.setNoMoreData(true)
                    mBD.layoutNoData.visibility= View.VISIBLE
                }
                upStatus()
                // This runs after the branch above and decides the final no-more-data state. A
                // full page of 21 keeps load-more open, while a shorter or null page, for example
                // 5 items, marks the end.
                mBD.rlStatusRefresh.setNoMoreData(list == null || list.size != pageSize)
            } else {
                //网络请求错误
                if (requestPage > 0) page = requestPage - 1
                mBD.layoutNoData.visibility= View.VISIBLE
                showError {
                    page = requestPage
                    loadDataTypeList()
                }
            }
            // Both finish calls run on every response, so whichever gesture started the request
            // stops its indicator.
            mBD.rlStatusRefresh.finishRefresh()
            mBD.rlStatusRefresh.finishLoadMore()
        }
    }

    private fun upStatus() {
        if (listBeans.isEmpty()) showEmpty() else showComplete()
    }

    /**
     * Builds the adapter over listBeans on the first successful load and notifies it on later
     * loads. The click listener reads that adapter's data.
     */
    private fun refreshData() {
        // Later loads only notify, because the existing adapter already wraps listBeans.
        commonAdapter?.let {
            it.notifyDataSetChanged()
            return
        }
            commonAdapter=null
        commonAdapter = object : CommonAdapter<MyBuyListBean.ListBean>(
            getContext(), R.layout.item_my_box_list, listBeans
        ) {
            override fun convert(holder: ViewHolder, item: MyBuyListBean.ListBean, position: Int) {
                holder.setText(R.id.tv_title, item.nftCdName)

                holder.setText(R.id.tv_num, "持有：x${item.numbers}")
                GlideUtils.loadPicToImageView(getContext(), item.nftCover, holder.getView(R.id.iv_cover) as ImageView)

                if (item.marketSaleStatus == 1) {
                    holder.setText(R.id.tv_sell_num, "寄售 未开放")
                } else {
                    holder.setText(R.id.tv_sell_num, "寄售：x${item.onSale}")
                }
            }
        }
        mBD.rvStatusList.setAdapter(commonAdapter)
        commonAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Reads the adapter's own data list, which is listBeans, so the position matches
                // the row currently shown.
                val datas: List<MyBuyListBean.ListBean>? = commonAdapter?.getDatas()
                if (datas == null || datas.size < position) return
                val listBean: MyBuyListBean.ListBean? = datas[position]
                // Passes the entry's name and cdNftId, which MyBoxListActivity stores in its TITLE
                // and ID extras.
                MyBoxListActivity.start(this@MyBoxActivity, listBean?.nftCdName, listBean?.cdNftId)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                return false
            }

        })
    }
    override fun onRightClick(titleBar: TitleBar) {
        startActivity(Intent(this,OpenBoxRecordActivity::class.java))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyBoxActivity::class.java))
        }
        @JvmStatic

        fun getIntent(context: Context): Intent {
            return Intent(context, MyBoxActivity::class.java)
        }
    }
}
