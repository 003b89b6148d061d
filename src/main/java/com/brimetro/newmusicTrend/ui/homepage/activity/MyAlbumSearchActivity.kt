/*
 * Searches the user's own album collection by name and shows the matches in a two-column grid, ten
 * per page, with recent search words listed above as chips. A search starts from the keyboard
 * search action, a tap on a history word, or any non-empty edit of the search box. Each of these
 * sets body and goes through searchAny, which resets paging and calls
 * queryPersonalCenterCollectionPage. Refresh and load-more reuse body and page. History is kept in
 * SPUtils under one key as a comma-joined string, newest first. getData reads it and
 * sortSearchWord writes it.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean
import com.brimetro.newmusicTrend.databinding.ActivityMyAlbumSearchBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.home.activity.PurchasedDetailActivity
import com.brimetro.newmusicTrend.ui.home.adapter.HistoryAdapter
import com.brimetro.newmusicTrend.ui.home.bean.PersonalCenterCollectionPageBean
import com.brimetro.newmusicTrend.ui.home.weight.SpaceItemDecoration
import com.brimetro.newmusicTrend.ui.home.weight.flowLayout.FlowLayoutManager
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.adapter.MyAlbumAdapter
import com.brimetro.newmusicTrend.utils.ImageUtilJ
import org.simple.eventbus.EventBus
import java.util.HashMap
import java.util.LinkedList

/**
 * 我的专辑搜索
 */
class MyAlbumSearchActivity : AppActivity<ActivityMyAlbumSearchBinding>(), TextWatcher {

    /**
     * getData fills this adapter, so it must be assigned before getData first runs.
     */
    private lateinit var historyAdapter: HistoryAdapter

    private val myAlbumAdapter by lazy { MyAlbumAdapter() }

    /**
     * One-based page number. Refresh and searchAny reset it to 1, load-more increments it, and a
     * failed request rolls it back.
     */
    private var page = 1

    /**
     * goodsType filter sent with every query; initData adds 2, so requests carry [2].
     */
    private val list = ArrayList<Int>()
    private val anyHistory = "ANY_HISTORY"
    /**
     * In-memory history with the newest word first; getData reloads it from SPUtils.
     */
    private var searchBody: LinkedList<String> = LinkedList<String>()
    /**
     * The current keyword. Refresh and load-more query with it, and responses for any other
     * keyword are dropped.
     */
    private var body = ""

    override fun getViewBind(): ActivityMyAlbumSearchBinding {
        return ActivityMyAlbumSearchBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setOnClickListener(mBD.ivHistoryDel, mBD.tvCancel)

        val recyclerView = mBD.recyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = myAlbumAdapter
        mBD.smartRefreshLayout.setOnRefreshListener {
            page = 1
            queryPersonalCenterCollectionPage(body)
        }
        mBD.smartRefreshLayout.setOnLoadMoreListener {
            page++
            queryPersonalCenterCollectionPage(body)
        }
        myAlbumAdapter.setOnItemClickListener { _, _, position ->
            val bean = myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean
            // The detail screen receives the air-drop flag as an int, 1 or 0, not a boolean.
            val isAirDrop=if (bean.isAirDrop) 1 else 0
            startActivity(
                Intent(this, PurchasedDetailActivity::class.java)
                    .putExtra("objectId", bean.cdNftId)
                    .putExtra("isAirDrop",isAirDrop)
                    .putExtra(
                        "numbers",
                        (myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean).numbers
                    )
            )
        }
        // The child-view tap fetches the album's track list, builds a ListBean with the album id
        // and cover and castId -1, hands both to HomePlayerHelper to play, posts a SessionEvent
        // and shows the player view.
        myAlbumAdapter.setOnItemChildClickListener { _, _, position ->
            NFTServiceRepository.getNftMusicList(
                this,
                (myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean).cdNftId.toString()
            ) {
                // A failed call, a null result or an empty track list all end in the no-songs
                // toast.
                if (it.responseStatus.isSuccess && it.result != null && it.result.isNotEmpty()) {
                    val bean = NFTAlbumListBean.ListBean()
                    bean.cdNftId =
                        (myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean).cdNftId
                            .toString()
                    bean.nftImage =
                        (myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean).cdNftCover
                    bean.castId = -1
                    HomePlayerHelper.addMusicLibAndPlays(it.result, bean)
                    EventBus.getDefault().post(SessionEvent(1002, 0, "我的唱片"))
                    showPlayerView()
                } else {
                    ToastUtils.show("暂无歌曲")
                }
            }
        }

        historyAdapter = HistoryAdapter()


        // A tapped history word fills the box, moves to the front of the history, and is stored in
        // body before the search, so its response passes the keyword check.
        historyAdapter.setOnItemClickListener { _, _, position ->

            val msg = historyAdapter.data[position] as String
            mBD.tvSearch.setText(msg)
            KeyboardUtils.hideSoftInput(this)
            mBD.tvSearch.isCursorVisible = false
            sortSearchWord(msg)
            body = msg
            searchAny(msg)
        }

        val rlvHistory = mBD.rlvHistory
        // Chips are spaced 10dp apart, converted to pixels for this screen.
        val space: Int = ImageUtilJ.dp2px(this, 10f)
        rlvHistory.addItemDecoration(SpaceItemDecoration(space))
        rlvHistory.layoutManager = FlowLayoutManager()
        rlvHistory.adapter = historyAdapter
    }

    override fun initData() {
        getData()
        list.add(2)

        // Returning false leaves the editor's default action handling in place.
        mBD.tvSearch.setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            }
            false
        }
        mBD.tvSearch.addTextChangedListener(this)

        // Touching the box hides results and reshows history. Returning false lets the touch still
        // reach the EditText.
        mBD.tvSearch.setOnTouchListener { v, _ ->
            mBD.tvSearch.isCursorVisible = true
            mBD.recyclerView.visibility = View.GONE
            getData()
            false
        }
    }

    /**
     * 获取搜索历史
     */
    private fun getData() {
        // The stored form ends with a comma, for example "rock,jazz,".
        var text = SPUtils.getInstance().getString(anyHistory)//利用SP获取搜索历史
        if (text.isNotEmpty()) {
            mBD.gpHistory.visibility = View.VISIBLE
            // dropLastWhile removes the empty piece after the trailing comma, so "rock,jazz,"
            // gives [rock, jazz]. With nothing stored, the history group's visibility is not
            // changed.
            val s = text.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            searchBody = LinkedList(s.asList())
            historyAdapter.setList(searchBody)
        }
    }

    private fun queryPersonalCenterCollectionPage(cdNftName: String) {
        val map = HashMap<String, Any>()
        map["goodsType"] = list
        map["page"] = page
        map["pageSize"] = 10
        map["cdNftName"] = cdNftName
        NFTServiceRepository.queryPersonalCenterCollectionNoGroup(this, map) { result ->
            hideDialog()
            // hideDialog runs first, so the dialog closes even for a dropped response. If "ab" is
            // typed after "a", the late reply for "a" is ignored here.
            if (cdNftName != body) return@queryPersonalCenterCollectionNoGroup
            if (result.responseStatus.isSuccess) {
                val pageBean = result.result as PersonalCenterCollectionPageBean
                val records = pageBean.voPage.records
                if (page == 1) {
                    myAlbumAdapter.setList(records)
                } else {
                    myAlbumAdapter.addData(records)
                }
                // A short page ends paging; seven records on page 3 mark no more data.
                if (records.size < 10) {
                    mBD.smartRefreshLayout.finishRefreshWithNoMoreData()
                } else {
                    mBD.smartRefreshLayout.finishRefresh()
                    mBD.smartRefreshLayout.finishLoadMore()
                }
            } else {
                mBD.smartRefreshLayout.finishRefresh(false)
                mBD.smartRefreshLayout.finishLoadMore(false)
                // The rollback makes the next load-more request the same page again.
                if (page > 1) page--
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // Clears both the stored history and the in-memory list.
            mBD.ivHistoryDel -> {
                SPUtils.getInstance().remove(anyHistory)
                mBD.gpHistory.visibility = View.GONE
                searchBody.clear()
            }
            mBD.tvCancel -> {
                KeyboardUtils.hideSoftInput(this)
                finish()
            }
        }
    }

    /**
     * Moves the word to the front without duplicating it, then saves at most ten words. With [a,
     * b, c], "b" gives [b, a, c], saved as "b,a,c,". With eleven entries only the first ten are
     * saved, while the list in memory keeps all eleven until getData reloads.
     */
    private fun sortSearchWord(data: String) {
        val builder = StringBuilder()
        if (searchBody.contains(data)) {
            searchBody.remove(data)
        }
        searchBody.addFirst(data)
        if (searchBody.size > 10) {
            for (i in 0..9) {
                builder.append(searchBody[i]).append(",")
            }
        } else {
            for (key in searchBody) {
                builder.append(key).append(",")
            }
        }
        SPUtils.getInstance().put(anyHistory, builder.toString())
    }

    private fun search() {
        // The text is trimmed, and blank input only shows a toast, so it never reaches history or
        // the server.
        val string = mBD.tvSearch.text.toString().trim()

        if (TextUtils.isEmpty(string)) {
            ToastUtils.show("请输入内容")
            return
        }
        sortSearchWord(string)
        KeyboardUtils.hideSoftInput(this)

        mBD.gpHistory.visibility = View.GONE
        body = string
        showDialog()
        searchAny(string)
    }

    private fun searchAny(body: String) {
        mBD.recyclerView.visibility = View.VISIBLE
        // a new keyword always starts from the first page
        page = 1
        // Clears the no-more-data state left by the previous keyword so load-more works again.
        mBD.smartRefreshLayout.setNoMoreData(false)
        queryPersonalCenterCollectionPage(body)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Every edit searches at once with the untrimmed text. Clearing the box hides results and
     * reshows history.
     */
    override fun afterTextChanged(s: Editable?) {
        val body = s.toString()

        if (body.isNotEmpty()) {
            this.body = body
            mBD.gpHistory.visibility = View.GONE
            searchAny(body)
        } else {
            mBD.recyclerView.visibility = View.GONE
            getData()
        }
    }
}
