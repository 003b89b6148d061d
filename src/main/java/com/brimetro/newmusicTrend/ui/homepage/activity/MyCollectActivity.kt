/*
 * Shows the user's collected albums as a paged two-column grid with pull-to-refresh and load-more,
 * and lets each item open its album detail or be removed from the collection. initData loads page
 * 1. onRefresh resets the shared page field to 1 and onLoadMore increments it, and both then call
 * queryCDInterestPage, which reads page to decide whether to replace or append the adapter data. A
 * failed load rolls the counter back so the next load-more asks for the same page again. The first
 * returned item's topImg sets both the blurred header background and the cover, and totalCount
 * fills the title.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.databinding.ActivityMyCollectBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.ui.home.activity.AlbumDetailActivity
import com.brimetro.newmusicTrend.ui.home.bean.CDInterestPage
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.adapter.MyCollectAdapter
import com.brimetro.newmusicTrend.utils.BlurUtil
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyCollectActivity : AppActivity<ActivityMyCollectBinding>(), OnRefreshListener,
    OnLoadMoreListener, StatusAction {

    /**
     * Created on first access, which is the grid setup in initView.
     */
    private val myCollectAdapter: MyCollectAdapter by lazy { MyCollectAdapter() }
    /**
     * One-based page index shared by refresh, load-more and the query, and always changed before a
     * request is sent.
     */
    private var page = 1
    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
        }
    }

    override fun getViewBind(): ActivityMyCollectBinding {
        return ActivityMyCollectBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setSupportActionBar(mBD.toolbar)
        mBD.toolbar.setNavigationOnClickListener { finish() }
        //recyclerView
        mBD.recyclerView.apply {
            layoutManager = GridLayoutManager(this@MyCollectActivity, 2)
            adapter = myCollectAdapter
        }
        // Each row is cast to DataBean, and its cdNftId is passed as a string extra under
        // "objectId" to the album detail screen.
        myCollectAdapter.setOnItemClickListener { _, _, position ->
            val bean = myCollectAdapter.data[position] as CDInterestPage.DataBean
            startActivity(
                Intent(
                    this@MyCollectActivity,
                    AlbumDetailActivity::class.java
                ).putExtra("objectId", "${bean.cdNftId}")
            )
        }
        // A click on any child view the adapter registers removes that row's album from the
        // collection, passing the position so only that row is redrawn.
        myCollectAdapter.setOnItemChildClickListener { _, _, position ->
            delCollection("${(myCollectAdapter.data[position] as CDInterestPage.DataBean).cdNftId}", position)
        }
        mBD.smartRefreshLayout.setOnRefreshListener(this)
        mBD.smartRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        queryCDInterestPage()
    }

    private fun queryCDInterestPage() {
        val map = hashMapOf<String, Any>()
        map["pageNum"] = page
        // The page size of 10 is also the threshold used below to detect the last page.
        map["pageSize"] = 10
        NFTServiceRepository.queryCDInterestPage(this, map) { result: DataResult<CDInterestPage> ->
            if (result.responseStatus.isSuccess) {
                mBD.tvFTitle.text = "${result.result.totalCount}"
                val data = result.result.data
                // The header images are refreshed from the first item of every successful
                // response, later pages included.
                if (result.result.data.size > 0) {
                    BlurUtil.blurImageView(this, result.result.data[0].topImg, mBD.ivTopCover)
                    GlideUtils.loadPicToImageView(context, result.result.data[0].topImg, mBD.ivCover)
                }
                // Page 1 replaces the whole list and is the only case that can show the empty
                // state; later pages append.
                if(page == 1){
                    if(data.isEmpty()){
                        showEmpty()
                    }
                    myCollectAdapter.setList(data)
                }else{
                    myCollectAdapter.addData(data)
                }
                // A short page means there is no more data, so 7 items on page 3 disables further
                // load-more, while a full page of 10 keeps it enabled.
                if(data.size < 10){
                    mBD.smartRefreshLayout.finishRefreshWithNoMoreData()
                }else{
                    mBD.smartRefreshLayout.finishRefresh()
                    mBD.smartRefreshLayout.finishLoadMore()
                }
            } else {
                // If loading page 3 fails, page drops back to 2, so the next load-more requests
                // page 3 again; page 1 is never decremented.
                if (page > 1) {
                    page--
                }
                mBD.smartRefreshLayout.finishRefresh(false)
                mBD.smartRefreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * The row is not removed on success: its collectEnable flag is set to true and only that
     * position is redrawn, using the position captured at click time.
     */
    fun delCollection(objectId: String, position: Int) {
        val map = hashMapOf<String, String>()
        map["cdNftId"] = objectId
        NFTServiceRepository.delCollection(map, this) { result: DataResult<Any?> ->
            if (result.responseStatus.isSuccess) {
                (myCollectAdapter.data[position] as CDInterestPage.DataBean).collectEnable = true
                myCollectAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        queryCDInterestPage()
    }

    /**
     * The increment is undone inside queryCDInterestPage if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        queryCDInterestPage()
    }

    /**
     * Supplies the layout that StatusAction uses for showEmpty.
     */
    override fun getStatusLayout(): StatusLayout = mBD.statusLayout
}
