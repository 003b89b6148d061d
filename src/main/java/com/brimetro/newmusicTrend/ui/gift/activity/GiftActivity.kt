/*
 * Lists the user's gift records page by page: each resume or pull-to-refresh reloads page 0, and
 * load-more appends the next page. getData is the only fetch path. Its callback fills or extends
 * the adapter, ends the refresh and load-more states, and hides the loading dialog shown in
 * initView. The page field is shared by those entry points and is rolled back when a later page
 * fails.
 */
package com.brimetro.newmusicTrend.ui.gift.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.bar.TitleBar
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.RecordsBean
import com.brimetro.newmusicTrend.bean.gift.GiftListBean
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.ActivityGiftBinding
import com.brimetro.newmusicTrend.ui.box.activity.BoxDetailsActivity
import com.brimetro.newmusicTrend.ui.gift.adapter.GiftAdapter
import com.brimetro.newmusicTrend.ui.repository.GiftServiceRepository
import com.brimetro.newmusicTrend.ui.user.dialog.EarningsShareDialog
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GiftActivity : AppActivity<ActivityGiftBinding>(), StatusAction, OnRefreshLoadMoreListener,OnItemChildClickListener {
    /**
     * Zero-based page index sent to blindBox; 0 means the list is replaced, and any higher value
     * means the results are appended.
     */
    private var page = 0
    private lateinit var giftAdapter: GiftAdapter
    override fun getViewBind(): ActivityGiftBinding {
        return ActivityGiftBinding.inflate(layoutInflater)
    }
    override fun initView() {
        showDialog()
        mBD.tvShare.setOnClickListener {
           showShareDialog()
        }
        giftAdapter = GiftAdapter(this)
        mBD.rlv.layoutManager = LinearLayoutManager(this)
        mBD.rlv.adapter = giftAdapter
        giftAdapter.setEmptyView(R.layout.gift_empty_view)
        giftAdapter.setOnItemChildClickListener(this)
        mBD.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
    }
    private fun showShareDialog(){
        val imgReal = R.layout.dialog_gift_share
        val qrCode = "https://music.example/team?inviteCode=" + Session.tryToGetAccount()
        val imgHeight = 58
        EarningsShareDialog.Builder(this,qrCode,imgReal,imgHeight).show()
    }
    override fun initData() {}
    override fun onResume() {
        super.onResume()
        // Every resume restarts from the first page, so returning to this screen shows a fresh
        // first page.
        page = 0
        getData()
    }
    private fun getData(){
        GiftServiceRepository.blindBox(this, page) { dataResult ->
            if (dataResult.responseStatus.isSuccess) {
                val resultBean = dataResult.result as GiftListBean
                when (page) {
                    0 -> giftAdapter.setList(resultBean.records)
                    else -> { giftAdapter.addData(resultBean.records) }
                }
                // Fewer than a full page of 10 means nothing more to load
                if (resultBean.records.size < 10) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.smartRefreshLayout.finishLoadMore()
                }
            } else if (page == 0){
                // A failed first page shows the error state, and its retry reruns getData with
                // page still 0.
                showError{getData()}
            } else {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, if page 2 fails, page goes back to 1, and the next
                // load-more requests 2 again.
                page--
                mBD.smartRefreshLayout.finishLoadMore(false)
            }
            // Runs on every outcome, so the pull-to-refresh indicator is ended whether the call
            // succeeded or not.
            mBD.smartRefreshLayout.finishRefresh()
            hideDialog()
        }
    }
    override fun onRightClick(titleBar: TitleBar) {
        startActivity(Intent(this, GiftRecordActivity::class.java))
    }
    override fun getStatusLayout(): StatusLayout {
       return mBD.statusLayout
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        getData()
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page ++
        getData()
    }
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter data holds RecordsBean items, and only state 0 opens the box details; other
        // states do nothing on click.
        val bean = adapter.data[position] as RecordsBean
        if (bean.state == 0){
            BoxDetailsActivity.start(this,bean.cdNftId,true,bean.castId)
        }
    }
}
