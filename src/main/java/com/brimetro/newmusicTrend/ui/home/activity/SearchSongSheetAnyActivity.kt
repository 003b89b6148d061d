package com.brimetro.newmusicTrend.ui.home.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.SearchMusicToRecommendBean
import com.brimetro.newmusicTrend.ui.homepage.adapter.MusicListAdapter
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Finds songs to add to the song list of the extra songListId; a tapped song is added to it.
 */
class SearchSongSheetAnyActivity : AppActivity<ViewBinding>() {

    private lateinit var etSearch: EditText
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private val adapter = MusicListAdapter()
    private var songListId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView() {
        songListId = getString("songListId") ?: ""
        etSearch = findViewById(R.id.et_search)
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener { search() }
        val rlv = findViewById<RecyclerView>(R.id.rlv)
        rlv.layoutManager = LinearLayoutManager(this)
        rlv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> addMusic(adapter.data[position].id) }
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
        MusicServiceRepository.searchMusicToRecommendSongList(this, text, songListId) { result ->
            smartRefreshLayout.finishRefresh()
            if (result.responseStatus.isSuccess) {
                adapter.setList(result.result ?: emptyList<SearchMusicToRecommendBean>())
            } else {
                toast(result.responseStatus.responseCodeOrMsg)
            }
        }
    }

    private fun addMusic(musicId: String) {
        showDialog()
        val map = HashMap<String, Any>()
        map["id"] = songListId
        map["musicIds"] = arrayListOf(musicId)
        HomeDataRepository.appAddMusicListToRecommendSongList(this, map) {
            hideDialog()
            if (it.responseStatus.isSuccess) {
                ToastUtils.show("添加成功")
            } else {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_cancel) {
            finish()
        }
    }
}
