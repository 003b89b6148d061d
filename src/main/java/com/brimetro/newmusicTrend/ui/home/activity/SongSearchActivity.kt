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
import com.brimetro.newmusicTrend.bean.result.DataResult
import com.brimetro.newmusicTrend.ui.homepage.adapter.MusicListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A song search on activity_search: the typed text is searched on the keyboard's search key or a pull (one page);
 * the songs found fill the list, a failed search shows its message; a tapped song goes to onSongClick, cancel
 * closes the screen.
 */
abstract class SongSearchActivity : AppActivity<ViewBinding>() {

    private lateinit var etSearch: EditText
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    protected val adapter = MusicListAdapter()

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
        adapter.setOnItemClickListener { _, _, position -> onSongClick(position) }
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
        search(text)
    }

    /** Asks for the songs of the text; the answer goes to showFound. */
    protected abstract fun search(text: String)

    protected abstract fun onSongClick(position: Int)

    /** The answer of a search: its songs (read only from a successful answer) fill the list, else its message shows. */
    protected fun showFound(result: DataResult<*>, songs: () -> List<HomeMusicBean>?) {
        smartRefreshLayout.finishRefresh()
        if (result.responseStatus.isSuccess) {
            adapter.setList(songs() ?: emptyList())
        } else {
            toast(result.responseStatus.responseCodeOrMsg)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_cancel) {
            finish()
        }
    }
}
