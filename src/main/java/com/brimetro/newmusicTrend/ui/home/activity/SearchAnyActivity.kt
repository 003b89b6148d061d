package com.brimetro.newmusicTrend.ui.home.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.homepage.adapter.MusicListAdapter
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.simple.eventbus.EventBus

/**
 * 搜索: songs by name (search type 2); a tapped song plays with the found songs as the list.
 */
class SearchAnyActivity : AppActivity<ViewBinding>() {

    private lateinit var etSearch: EditText
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private val adapter = MusicListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {
        etSearch = findViewById(R.id.et_search)
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener { search() }
        val rlv = findViewById<RecyclerView>(R.id.rlv)
        rlv.layoutManager = LinearLayoutManager(this)
        rlv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            HomePlayerHelper.transformNftMusic(adapter.data)
            EventBus.getDefault().post(SessionEvent(1002, position))
            showPlayerView()
        }
        setOnClickListener(R.id.tv_cancel)
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this)
                search()
            }
            false
        }
    }

    override fun initData() {
    }

    private fun search() {
        val text = etSearch.text.toString().trim()
        if (text.isEmpty()) {
            smartRefreshLayout.finishRefresh()
            return
        }
        MusicServiceRepository.searchCdNftOrMusicOrNotice(this, text, 2) { result ->
            smartRefreshLayout.finishRefresh()
            if (result.responseStatus.isSuccess) {
                adapter.setList(result.result?.musicList ?: emptyList<HomeMusicBean>())
            } else {
                toast(result.responseStatus.responseCodeOrMsg)
            }
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_cancel) {
            finish()
        }
    }
}
