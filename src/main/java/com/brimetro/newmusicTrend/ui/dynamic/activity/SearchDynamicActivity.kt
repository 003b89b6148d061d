/*
 * Searches dynamics by title and keeps a comma-separated search history in SPUtils under one key.
 * initView wires three lists: top topics loaded once by initData, history words in a flow layout,
 * and a two-column staggered grid of results. A search from the keyboard or a history tap goes
 * through sortSearchWord to reorder and save the history, then resets pageNum to 1 and calls
 * getData. The refresh layout's refresh and load-more callbacks also call getData. The in-memory
 * searchBody list mirrors the stored history and is rebuilt by initSearchView, which also hides
 * the result area whenever the search field is touched.
 */
package com.brimetro.newmusicTrend.ui.dynamic.activity

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.idol.SelectDynamicVoBean
import com.brimetro.newmusicTrend.databinding.ActivitySearchDynamicBinding
import com.brimetro.newmusicTrend.ui.dynamic.bean.TopicListBean
import com.brimetro.newmusicTrend.ui.home.weight.SpaceItemDecoration
import com.brimetro.newmusicTrend.ui.home.weight.flowLayout.FlowLayoutManager
import com.brimetro.newmusicTrend.ui.repository.DynamicRepository
import com.brimetro.newmusicTrend.ui.repository.IdolServiceRepository
import com.brimetro.newmusicTrend.ui.user.activity.DynamicsDetailActivity
import com.brimetro.newmusicTrend.ui.user.adapter.MyDynamicsAdapter
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.LinkedList

class SearchDynamicActivity : AppActivity<ActivitySearchDynamicBinding>(), OnItemClickListener, OnEditorActionListener,
    View.OnTouchListener, OnRefreshLoadMoreListener, StatusAction {
    override fun getStatusLayout(): StatusLayout = mBD.status
    private val myDynamicsAdapter by lazy { MyDynamicsAdapter() }
    private val historyAdapter by lazy { HistoryAdapter() }
    private val searchTopicAdapter by lazy { SearchTopicAdapter() }
    /**
     * Request parameters reused across calls; getData overwrites title and pageNum before each
     * request.
     */
    private val map: MutableMap<String?, Any?> = LinkedHashMap()
    /**
     * Page of results to request: reset to 1 for a new search or refresh, raised by load-more and
     * lowered again when that load fails.
     */
    private var pageNum = 1
    /**
     * In-memory history, newest first, kept in step with the stored string by initSearchView and
     * sortSearchWord.
     */
    private var searchBody = LinkedList<String>()
    private val HISTORY = "DYNAMIC_HISTORY"

    override fun getViewBind(): ActivitySearchDynamicBinding {
        return ActivitySearchDynamicBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setOnClickListener(mBD.tvCancel, mBD.ivDelete)
        mBD.rlvTopic.run {
            layoutManager = LinearLayoutManager(this@SearchDynamicActivity)
            adapter = searchTopicAdapter
        }
        searchTopicAdapter.setOnItemClickListener { adapter, view, position ->
            var t = searchTopicAdapter.data[position]; SearchTopicListActivity.start(this, t)
        }
        mBD.rlvHistory.run {
            addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(10f)))
            layoutManager = FlowLayoutManager()
            adapter = historyAdapter
        }
        historyAdapter.setOnItemClickListener(this)
        mBD.tvSearch.setOnEditorActionListener(this)
        mBD.tvSearch.setOnTouchListener(this)
        mBD.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Two columns; GAP_HANDLING_NONE keeps items from being moved between columns after
        // layout.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBD.rlvResult.setLayoutManager(manager)
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
        mBD.rlvResult.setAdapter(myDynamicsAdapter)
        myDynamicsAdapter.setSearch(true)
        // Opens the detail screen with the tapped dynamic's id under the "id" extra.
        myDynamicsAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this,
                    DynamicsDetailActivity::class.java
                ).putExtra("id", myDynamicsAdapter.data[position].id)
            )
        })
        initSearchView()
    }

    override fun onClick(view: View) {
        if (view === mBD.ivDelete) {
            // Clearing both the stored key and searchBody keeps the next sortSearchWord from
            // writing the old words back.
            SPUtils.getInstance()!!.remove(HISTORY)
            mBD.history.visibility = View.GONE
            searchBody.clear()
        } else if (view === mBD.tvCancel) {
            KeyboardUtils.hideSoftInput(this)
            finish()
        }
    }

    override fun initData() {
        DynamicRepository.selectTopTopicList(this) { response->
            if (response.responseStatus.isSuccess)
                searchTopicAdapter.setList(response.result)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val i = historyAdapter.data[position]
        // An empty entry expands the list to the full stored history
        if (i.isEmpty()) {
            // Shows every stored word instead of only the first 8 that initSearchView put in the
            // list.
            val get = SPUtils.getInstance()!!.getString(HISTORY)
            val split = get.split(",")
            historyAdapter.setList(split)
        } else {
            mBD.tvSearch.setText(i)
            sortSearchWord(i)
            mBD.llResult.visibility = View.VISIBLE
            showDialog()
            pageNum = 1
            getData()
        }
    }

    private fun getData() {
        // The title is the current field text, untrimmed.
        map["title"] = mBD.tvSearch.text.toString() +""
        map["pageNum"] = pageNum
        IdolServiceRepository.selectDynamicVoList(this, map ) { response->
            if (response.responseStatus.isSuccess) {
                // Page 1 replaces the list and switches the status layout to content, or to empty
                // when no rows came back; later pages append.
                if (pageNum == 1) {
                    response.result.data?.takeIf { it.isNotEmpty() }?.run {
                        myDynamicsAdapter.setList(response.result.data)
                        showComplete()
                    } ?: showEmpty()
                }else

                myDynamicsAdapter.addData(response.result.data)

                // A page with fewer than 10 rows, or null data, is taken as the last one; for
                // example, 7 rows stops further load-more.
                if ((response.result.data?.size ?: 0) < 10) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.smartRefreshLayout.finishLoadMore()
                }
            } else {
                // Undoes the increment from onLoadMore so the same page is requested next time;
                // page 1 stays at 1.
                if (pageNum > 1) pageNum--
                mBD.smartRefreshLayout.finishLoadMore(false)
            }
             // Runs after both success and failure, so the refresh spinner and the dialog opened
             // by search or onItemClick are closed.
             mBD.smartRefreshLayout.finishRefresh()
            hideDialog()
        }
    }

    private fun initSearchView() {
        LogUtils.eTag("searchBody1", "initSearchView")
        val get = SPUtils.getInstance().getString(HISTORY)
        if (get.isNotEmpty()) {
            mBD.history.visibility = View.VISIBLE
            mBD.tvSearch.isCursorVisible = true
            // For example, "c,b,a," splits to [c, b, a, ""], and the empty part is dropped by the
            // filter below.
            val historyRecord: Array<String> = get.split(",").toTypedArray()
            searchBody.clear()

            historyRecord.filter { it.isNotEmpty() }.forEach { searchBody.add(it) }
            // At most 8 history words are shown
            if (searchBody.size > 8) {
                val array = arrayOfNulls<String>(8)

                for (i in array.indices) {
                    array[i] = searchBody[i]
                }
                // The appended empty string is the expand entry: HistoryAdapter draws it as a
                // load-more icon, and onItemClick answers it with the full list.
                historyAdapter.setList(array.filterNotNull() + "")
            } else
                historyAdapter.setList(searchBody.filter { it.isNotEmpty() })
        } else {
            mBD.history.visibility = View.GONE
        }
        // The result area is hidden here, so touching the field returns to the history view.
        mBD.llResult.visibility = View.GONE
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                if (TextUtils.isEmpty(mBD.tvSearch.text.toString().trim())) {
                    ToastUtils.show("请输入内容")
                } else {
                    search()
                }
            }
        }
        // Returning false leaves the IME action unconsumed.
        return false
    }

    private fun search() {
        // The trimmed text is what goes into history, while getData sends the untrimmed field
        // text.
        val searchBody = mBD.tvSearch.text.toString().trim()
        if (TextUtils.isEmpty(searchBody)) {
            ToastUtils.show("请输入内容")
            return
        }
        sortSearchWord(searchBody)
        KeyboardUtils.hideSoftInput(this)
        mBD.llResult.visibility = View.VISIBLE
        showDialog()
        pageNum = 1
        getData()
    }

    // Moves the word to the front of the history and stores at most 20 words
    private fun sortSearchWord(searchBody: String) {
        val newstr = StringBuilder()

        // Removing the old copy first keeps each word once; for example, [b, a] plus "a" becomes
        // [a, b] and is stored as "a,b,".
        if (this.searchBody.contains(searchBody)) {
            this.searchBody.remove(searchBody)
        }
        this.searchBody.addFirst(searchBody)


        // Only the stored string is cut to 20 words, each followed by a comma; the in-memory list
        // keeps growing until initSearchView reloads it.
        if (this.searchBody.size > 20) {
            for (i in 0..19) {
                newstr.append(this.searchBody[i])
                newstr.append(",")
            }
        } else {
            for (s in this.searchBody) {
                newstr.append(s)
                newstr.append(",")
            }
        }

        SPUtils.getInstance().put(HISTORY, newstr.toString())
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        initSearchView()
        // Returning false lets the field still handle the touch for focus and the cursor.
        return false
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
      pageNum = 1
      getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        getData()
    }

    /**
     * An empty string is the expand marker: its text is hidden and the load-more icon is shown,
     * while a real word shows only its text.
     */
    class HistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history) {
        override fun convert(holder: BaseViewHolder, t: String) {
            holder.setText(R.id.tv_body, t)
            holder.setGone(R.id.iv_load_more, t.length > 0)
            holder.setGone(R.id.tv_body, t.length == 0)
        }
    }

    class SearchTopicAdapter : BaseQuickAdapter<TopicListBean, BaseViewHolder>(R.layout.item_search_topic) {
        override fun convert(holder: BaseViewHolder, item: TopicListBean) {
            holder.run {
                // The tv_new badge is visible only on the first three rows, positions 0 to 2.
                setGone(R.id.tv_new, layoutPosition >= 3)
                setText(R.id.tv_title, "#" + item.title)
            }
        }
    }
}
