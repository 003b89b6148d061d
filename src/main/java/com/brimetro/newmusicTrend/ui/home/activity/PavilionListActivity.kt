/*
 * Shows the music halls in one refreshable list with no paging. A tapped hall opens
 * MusicPavilionActivity, with the whole item passed in the HomePavilionBean extra. getData serves
 * both the first load and every pull to refresh, replacing the list each time.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.databinding.ActivityListBinding
import com.brimetro.newmusicTrend.ui.homepage.activity.MusicPavilionActivity
import com.brimetro.newmusicTrend.ui.homepage.adapter.HomeListBannerDataAdapter
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.widget.StatusLayout

/**
 * 音乐馆: every music hall with its number of supporters; a tap opens the hall.
 */
class PavilionListActivity : AppActivity<ActivityListBinding>(), StatusAction {

    private val adapter = HomeListBannerDataAdapter(1, R.layout.item_home_banner_list)

    override fun getViewBind(): ActivityListBinding {
        return ActivityListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        title = "音乐馆"
        // Load more is off; each request returns the list that replaces the current one.
        mBD.smartRefreshLayout.setEnableLoadMore(false)
        mBD.smartRefreshLayout.setOnRefreshListener { getData() }
        mBD.rlv.layoutManager = LinearLayoutManager(this)
        mBD.rlv.adapter = adapter
        // The tapped item is cast to HomePavilionBean, so the adapter's data must hold only that
        // type.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, MusicPavilionActivity::class.java)
                    .putExtra("HomePavilionBean", adapter.data[position] as HomePavilionBean)
            )
        }
    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        HomeDataRepository.selectMusicHallPayNumber(this) { result ->
            mBD.smartRefreshLayout.finishRefresh()
            // A failed request and an empty or null result both end in the empty state; there is
            // no separate error state or retry.
            if (result.responseStatus.isSuccess && !result.result.isNullOrEmpty()) {
                adapter.setList(result.result)
                showComplete()
            } else {
                showEmpty()
            }
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }
}
