/*
 * Shows a three-column grid of sales-ranking entries and lets the user flip their sort order.
 * initView sets up the toolbar and gives the two sort arrows their bounds. initData builds the
 * adapter, runs the first query and hooks the sort toggle, which changes the order, swaps the
 * arrow and queries again. Each query sends fixed filters plus the current sortType to
 * HomeDataRepository and replaces the list only on success. Tapping an entry opens a web detail
 * page or an album page, depending on its goodsType.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity

import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.GridLayoutManager

import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivitySingleSongBinding
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity
import com.brimetro.newmusicTrend.ui.home.activity.BuyerAlbumActivity
import com.brimetro.newmusicTrend.ui.homepage.adapter.RevisionDAdapter
import com.brimetro.newmusicTrend.ui.homepage.bean.AlbumDistributionBean
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * 单曲成交榜
 */
class SingleSongActivity : AppActivity<ActivitySingleSongBinding>(), StatusAction {

    /**
     * 1:降序 0:升序
     */
    private var sortType = "1"

    /**
     * true:降序 false:升序
     */
    private var sortTypeUp = true

    /**
     * Created in initData; the query callback uses a safe call, so a response that arrives while
     * this is null changes nothing.
     */
    private var revisionDAdapter: RevisionDAdapter? = null

    /**
     * Both arrows must be set in initView before any tap on tvNew reads them, or the lateinit
     * access throws.
     */
    private lateinit var upDrawable: Drawable
    private lateinit var downDrawable: Drawable


    override fun getViewBind() = ActivitySingleSongBinding.inflate(layoutInflater)

    override fun initView() {
        setSupportActionBar(mBD.toolbar)
        mBD.toolbar.setNavigationOnClickListener { finish() }

        upDrawable = getDrawable(R.drawable.ic_sort_up)!!
        downDrawable = getDrawable(R.drawable.ic_sort_down)!!
        // setCompoundDrawables draws nothing for a drawable without bounds, so each arrow gets its
        // minimum size here.
        upDrawable.setBounds(0, 0, upDrawable.minimumWidth, upDrawable.minimumHeight)
        downDrawable.setBounds(0, 0, downDrawable.minimumWidth, downDrawable.minimumHeight)
    }

    override fun initData() {
        revisionDAdapter = RevisionDAdapter()
        mBD.recyclerView.layoutManager = GridLayoutManager(this@SingleSongActivity, 3)
        val recyclerView = mBD.recyclerView
        recyclerView.adapter = revisionDAdapter
        // The tapped item is cast to AlbumDistributionBean: goodsType 2 opens
        // FansWebDetailActivity, and any other value opens BuyerAlbumActivity with the flag true.
        revisionDAdapter?.setOnItemClickListener { adapter, view, position ->
            val albumDistributionBean = revisionDAdapter!!.data[position] as AlbumDistributionBean
            if (albumDistributionBean.goodsType == 2) {
                FansWebDetailActivity.start(activity, albumDistributionBean.objectId)
            } else {
                BuyerAlbumActivity.start(activity, albumDistributionBean.objectId, true)
            }
        }
        // The first load uses the default sortType "1", before any toggle.
        albumDistributionSellRankQuery()

        mBD.tvNew.setOnClickListener {
            // sortType and sortTypeUp always change together: ("1", true) becomes ("0", false)
            // with the up arrow, and the next tap restores ("1", true) with the down arrow.
            if (sortTypeUp) {
                sortType = "0"
                mBD.tvNew.setCompoundDrawables(null, null, upDrawable, null)
                sortTypeUp = false
            } else {
                sortType = "1"
                mBD.tvNew.setCompoundDrawables(null, null, downDrawable, null)
                sortTypeUp = true
            }
            // Each toggle refetches the whole list in the new order instead of reordering it
            // locally.
            albumDistributionSellRankQuery()
        }
    }

    private fun albumDistributionSellRankQuery() {
        // The dialog is hidden in the callback whatever the outcome.
        showDialog()
        val map = mutableMapOf<String, String>()
        // goodsType and platform never change; only sortType differs between calls.
        map["goodsType"] = "2"
        map["platform"] = "1"
        map["sortType"] = sortType
        HomeDataRepository.albumDistributionSellRankQuery(this, map) { it ->
            hideDialog()
            // On failure the previous list stays on screen.
            if (it.responseStatus.isSuccess) {
                revisionDAdapter?.setList(it.result)
            }
        }
    }

    override fun getStatusLayout(): StatusLayout = mBD.hlStatusHint
}
