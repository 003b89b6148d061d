/*
 * Lists the user's collected albums in a two-column grid with pull-to-refresh and paged loading,
 * and the two header tabs switch between two server queries. The noGroup flag picks the endpoint,
 * page holds the 1-based page, and list holds the goodsType filter sent with every request. Tab
 * clicks, refresh and load-more all change these fields and then call
 * queryPersonalCenterCollectionPage, whose callback replaces or appends the adapter data. Tapping
 * an item opens its purchase detail, and tapping a child view fetches the album's songs and starts
 * playback.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean
import com.brimetro.newmusicTrend.databinding.ActivityMyAlbumBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.home.activity.PurchasedDetailActivity
import com.brimetro.newmusicTrend.ui.home.bean.PersonalCenterCollectionPageBean
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.ui.user.adapter.MyAlbumAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.simple.eventbus.EventBus

class MyAlbumActivity : AppActivity<ActivityMyAlbumBinding>(), OnRefreshListener, OnLoadMoreListener {

    private val myAlbumAdapter: MyAlbumAdapter by lazy {
        MyAlbumAdapter()
    }
    /**
     * The 1-based page number. onLoadMore raises it before the request, and a failed request
     * lowers it again.
     */
    private var page = 1
    /**
     * The goodsType filter sent with every request. initData adds 2 to it.
     */
    private var list: MutableList<Int> = mutableListOf()
    /**
     * True selects queryPersonalCenterCollectionNoGroup and false selects
     * queryPersonalCenterCollectionPage. The liner_1 tab sets it to true and the liner_2 tab sets
     * it to false.
     */
    private var noGroup = true
    override fun getViewBind(): ActivityMyAlbumBinding {
        return ActivityMyAlbumBinding.inflate(layoutInflater)
    }

    override fun initView() {

        setSupportActionBar(mBD.toolbar)
        setOnClickListener(R.id.liner_1, R.id.liner_2, R.id.iv_search)
        mBD.toolbar.setNavigationOnClickListener {
            finish()
        }
        val recyclerView = mBD.recyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = myAlbumAdapter
        myAlbumAdapter.setOnItemClickListener { adapter, view, position ->
            val bean: PersonalCenterCollectionPageBean.VoPageBean.RecordsBean =
                myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean
            // The detail screen receives the air-drop flag as an Int, 1 for true and 0 for false.
            val airDrop = if (bean.isAirDrop) {
                1
            } else {
                0
            }
            startActivity(
                Intent(this, PurchasedDetailActivity::class.java)
                    .putExtra("objectId", bean.cdNftId).putExtra("isAirDrop", airDrop).putExtra("numbers",(myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean).numbers)
            )


        }
        // Child clicks fetch the song list for this record's cdNftId. On a non-empty result, they
        // queue and play it with an album bean built from the record.
        myAlbumAdapter.setOnItemChildClickListener { adapter, view, position ->
            NFTServiceRepository.getNftMusicList(
                this,
                (myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean).cdNftId.toString()
            ) {
                if (it.responseStatus.isSuccess && null!=it.result&&it.result!!.isNotEmpty()) {

                       val bean:NFTAlbumListBean.ListBean= NFTAlbumListBean.ListBean()
                       bean.cdNftId= (myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean).cdNftId.toString()
                       bean.nftImage= (myAlbumAdapter.data[position] as PersonalCenterCollectionPageBean.VoPageBean.RecordsBean).cdNftCover

                       // The bean carries only the id, the cover and a castId of -1, and no other
                       // album fields are copied from the record.
                       bean.castId=-1
                           HomePlayerHelper.addMusicLibAndPlays(
                               it.result,
                               bean
                           )
                           EventBus.getDefault().post(SessionEvent(1002,0,"我的唱片"))
                           showPlayerView()

                }else{
                       // This toast is shown both when the request fails and when it succeeds with
                       // a null or empty list.
                       ToastUtils.show("暂无歌曲")

                }
            }
        }
        mBD.smartRefreshLayout.setOnRefreshListener(this)
        mBD.smartRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun initData() {
        list.add(2)
        queryPersonalCenterCollectionPage()
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_search -> {

                startActivity(Intent(this,MyAlbumSearchActivity::class.java))
            }
            R.id.liner_1 -> {
                // Switching tabs resets to page 1, so the callback replaces the list instead of
                // appending to the other tab's records.
                myAlbumAdapter.setAll(false)
                page = 1
                noGroup = true
                queryPersonalCenterCollectionPage()
                mBD.tv1.setTextColor(Color.parseColor("#1e1e1e"))
                mBD.tv1.setTypeface(Typeface.DEFAULT_BOLD)
                mBD.tv2.setTypeface(Typeface.DEFAULT)
                mBD.view1.visibility = View.VISIBLE
                mBD.view2.visibility = View.GONE
                mBD.tv2.setTextColor(Color.parseColor("#5E5E5E"))
            }
            R.id.liner_2 -> {
                myAlbumAdapter.setAll(true)
                page = 1
                noGroup = false
                queryPersonalCenterCollectionPage()
                mBD.tv1.setTextColor(Color.parseColor("#5E5E5E"))
                mBD.tv1.setTypeface(Typeface.DEFAULT)
                mBD.tv2.setTypeface(Typeface.DEFAULT_BOLD)
                mBD.view1.visibility = View.GONE
                mBD.view2.visibility = View.VISIBLE
                mBD.tv2.setTextColor(Color.parseColor("#1e1e1e"))
            }

        }
    }

    private fun queryPersonalCenterCollectionPage() {
        // Each request asks for 10 records of the given page, so page 3 covers records 21 to 30.
        val map: HashMap<String, Any> = HashMap()
        map["goodsType"] = list
        map["page"] = this.page
        map["pageSize"] = 10

        if (!noGroup) {
            NFTServiceRepository.queryPersonalCenterCollectionPage(this, map) {

                if (it.responseStatus.isSuccess) {
                    // The title shows the server's total, not the number of records loaded so far.
                    mBD.tvFTitle.text =
                        (it.result as PersonalCenterCollectionPageBean).voPage.total.toString()
                    val records =
                        (it.result as PersonalCenterCollectionPageBean).voPage.records
                    // Page 1 replaces the adapter data, as after a refresh or a tab switch, and
                    // later pages are appended.
                    if (this.page == 1) {
                        myAlbumAdapter.setList(records)
                    } else {
                        myAlbumAdapter.addData(records)
                    }
                    if (records.size < 10) {
                        mBD.smartRefreshLayout.finishRefresh()
                        mBD.smartRefreshLayout.finishLoadMore()
                    } else {
                        mBD.smartRefreshLayout.finishRefresh()
                        mBD.smartRefreshLayout.finishLoadMore()
                    }
                } else {
                    // Undoes the increment from onLoadMore so the next attempt asks for the same
                    // page: a failure on page 3 leaves page at 2, and the next load-more requests
                    // page 3 again.
                    if (this.page > 1) this.page--
                    mBD.smartRefreshLayout.finishRefresh(false)
                    mBD.smartRefreshLayout.finishLoadMore(false)
                }
            }
        } else {
            NFTServiceRepository.queryPersonalCenterCollectionNoGroup(this, map) {

                if (it.responseStatus.isSuccess) {
                    mBD.tvFTitle.text =
                        (it.result as PersonalCenterCollectionPageBean).voPage.total.toString()
                    val records =
                        (it.result as PersonalCenterCollectionPageBean).voPage.records
                    if (this.page == 1) {
                        myAlbumAdapter.setList(records)
                    } else {
                        myAlbumAdapter.addData(records)
                    }
                    if (records.size < 10) {
                        mBD.smartRefreshLayout.finishRefresh()
                        mBD.smartRefreshLayout.finishLoadMore()
                    } else {
                        mBD.smartRefreshLayout.finishRefresh()
                        mBD.smartRefreshLayout.finishLoadMore()
                    }
                } else {
                    // This is the same rollback as in the grouped branch, so paging stays
                    // consistent on both endpoints.
                    if (this.page > 1) this.page--
                    mBD.smartRefreshLayout.finishRefresh(false)
                    mBD.smartRefreshLayout.finishLoadMore(false)
                }
            }
        }

    }

    /**
     * Refresh restarts at page 1 and keeps the current tab's endpoint, because noGroup is not
     * changed.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.page = 1
        queryPersonalCenterCollectionPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, and a failure in the callback restores it.
        this.page++
        queryPersonalCenterCollectionPage()
    }
}
