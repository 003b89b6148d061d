/*
 * Lists the user's blind-box open records page by page, with pull-to-refresh and load-more. The
 * activity is its own refresh listener: onRefresh resets pageNum to 1 and onLoadMore increments
 * it. Both then call initData, which fetches that page from BoxServiceRepository and either
 * replaces or extends the adapter's rows. The loading dialog shown in initView is hidden by the
 * first response.
 */
package com.brimetro.newmusicTrend.ui.box.activity

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityMyBoxListBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.box.bean.BoxRecordBean
import com.brimetro.newmusicTrend.ui.repository.BoxServiceRepository
import com.brimetro.newmusicTrend.utils.DateTimeUtil
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OpenBoxRecordActivity : AppActivity<ActivityMyBoxListBinding>(), StatusAction, OnRefreshLoadMoreListener {
    /**
     * One-based; page 1 replaces the rows and later pages append to them.
     */
    private var pageNum = 1
    /**
     * A page shorter than this is taken as the last one.
     */
    private val pageSize = 10
    private var myAdapter: MyAdapter? = null

    override fun getStatusLayout(): StatusLayout {
        return mBD.layoutStatus
    }

    override fun getViewBind(): ActivityMyBoxListBinding {
        return ActivityMyBoxListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitle("打开记录")
        // An empty right title leaves this screen's title bar without right-side text.
        setRightTitle("")
        mBD.rlStatusRefresh.setOnRefreshLoadMoreListener(this)
        myAdapter = MyAdapter()
        with(mBD.rvStatusList) {
            layoutManager = LinearLayoutManager(this@OpenBoxRecordActivity)
            adapter = myAdapter
        }
        showDialog()
    }

    override fun initData() {
        BoxServiceRepository.blindBoxOpenRecord(this, pageNum) { result ->
            hideDialog()
            // finishRefresh runs on every response. Load-more is finished in both branches below.
            mBD.rlStatusRefresh.finishRefresh()

            if (result.responseStatus.isSuccess) {
                val recordsBean = result.result as BoxRecordBean
                // A null records list leaves the adapter and the no-more-data state unchanged and
                // only finishes a load-more.
                if (recordsBean.records == null) mBD.rlStatusRefresh.finishLoadMore()
                recordsBean.records?.let {
                    // An answer with records takes down an earlier error or empty state; an
                    // empty first page shows the empty state again below.
                    showComplete()
                    if (pageNum == 1) {
                        if (it.size > 0)
                            myAdapter?.setList(it)
                        else showEmpty()
                    } else {
                        myAdapter?.addData(it)
                    }
                    // For example, 10 records keeps load-more open, while 7 records ends paging.
                    if (it.size < pageSize)
                        mBD.rlStatusRefresh.finishRefreshWithNoMoreData()
                    else mBD.rlStatusRefresh.finishLoadMore()
                }
            } else {
                // Passing false finishes load-more as failed. pageNum stays at the page that
                // failed, so the retry requests that page again.
                mBD.rlStatusRefresh.finishLoadMore(false)
                showError {
                    // The dialog is shown again because every response hides it.
                    showDialog()
                    initData()
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++pageNum
        initData()
    }

    /**
     * Reuses the holdings row layout with its arrow icon hidden; no item click listener is set on
     * this adapter.
     */
    class MyAdapter : BaseQuickAdapter<BoxRecordBean.RecordsBean, BaseViewHolder>(R.layout.item_my_box_list) {
        override fun convert(holder: BaseViewHolder, item: BoxRecordBean.RecordsBean) {

            val imageView = holder.getView<ShapeableImageView>(R.id.iv_cover)
            GlideUtils.loadPicToImageView(context, item.nftCover, imageView)

            holder.setText(R.id.tv_title, item.blindBoxName)
            holder.setGone(R.id.iv_arrows, true)

            // A prize name equal to this fixed string gets a thank-you text instead of a prize
            // count.
            if ("谢谢惠顾" == item.prizeName) {
                holder.setText(R.id.tv_num, "谢谢参与！")
            } else {
                holder.setText(R.id.tv_num, "获得《${item.prizeName}》x 1")
            }
            // The count line is drawn in black here, whatever color the layout gives it.
            holder.setTextColor(R.id.tv_num, Color.BLACK)
            // The third text line shows the record's creation time to the second, formatted by
            // DateTimeUtil.
            holder.setText(
                R.id.tv_sell_num,
                DateTimeUtil.format(item.createTime, "yyyy.MM.dd HH:mm:ss")
            )
        }
    }
}
