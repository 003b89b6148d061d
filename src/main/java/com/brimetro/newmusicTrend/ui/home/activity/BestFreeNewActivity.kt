/*
 * Shows one of three home-page lists, chosen by an integer extra: new albums in a two-column grid,
 * a bestseller list with a period toggle, or free song lists in a three-column grid. initView
 * reads the type once and sets up the layout manager, adapter, header images and first fetch for
 * that list. Later taps go through onItemClick and onItemChildClick, which tell the lists apart by
 * comparing the given adapter with each of the three adapters. Row taps open detail screens. Child
 * taps load tracks into the player through HomePlayerHelper, post a SessionEvent and then call
 * showPlayerView.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean
import com.brimetro.newmusicTrend.databinding.ActivityBestFreeNewBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.detail.activity.FansWebDetailActivity
import com.brimetro.newmusicTrend.ui.homepage.activity.MusicRevisionActivity
import com.brimetro.newmusicTrend.ui.homepage.adapter.FreeMusicAdapter
import com.brimetro.newmusicTrend.ui.homepage.adapter.HomeBestSellAdapter
import com.brimetro.newmusicTrend.ui.homepage.adapter.RevisionDAdapter
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.utils.DateTimeUtil

import org.simple.eventbus.EventBus

// 最近更新  畅销榜  免费听榜入口
class BestFreeNewActivity : AppActivity<ActivityBestFreeNewBinding>(),
    OnItemClickListener, OnItemChildClickListener {

    companion object {

        /**
         * Extra key that start writes and initView reads back; 0 selects new albums, 1 the
         * bestseller list and 2 the free song lists.
         */
        const val TYPE = "type"

        /**
         * Any type other than 0, 1 or 2 matches no branch in initView, so the list gets no adapter
         * and no data.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, BestFreeNewActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }

    }

    /**
     * Kept after initView so onRightClick can skip search for the free list.
     */
    private var type = 0
    private val revisionDAdapter by lazy { RevisionDAdapter(R.layout.item_new_album, true) }
    private val homeBestSellAdapter by lazy { HomeBestSellAdapter(R.layout.item_second_best_sell, true) }
    private val freeMusicAdapter by lazy { FreeMusicAdapter() }
    /**
     * Bestseller period sent to selectBestsellerList: 3 when the week button is checked (the
     * default), 2 for the other button.
     */
    private var dateType = 3
    /**
     * Request parameters for the free-list child tap, reused across taps; each tap overwrites the
     * same three keys.
     */
    private val map = mutableMapOf<String, Any>()
    override fun getViewBind(): ActivityBestFreeNewBinding =
        ActivityBestFreeNewBinding.inflate(layoutInflater)

    override fun initView() {
        type = getInt(TYPE)
        when (type) {
            0 -> {
                // Labels the header with today's month and day, formatted from the current time.
                mBD.tvDate.text = "最近更新：" + DateTimeUtil.format(System.currentTimeMillis(), "MM月dd日")
                mBD.rlv.layoutManager = GridLayoutManager(this, 2)
                mBD.rlv.adapter = revisionDAdapter
                revisionDAdapter.setOnItemClickListener(this)
                mBD.ivTopBg.setBackgroundResource(R.drawable.ic_new_album)
                mBD.ivTitle.setBackgroundResource(R.drawable.ic_new_album_title)
                // This local map hides the field map; pageSize 500 asks for one large page, so
                // no-more-data is set after it loads.
                val map = mutableMapOf<String, String>()
                map["goodsType"] = "2"
                map["platform"] = "1"
                map["pageSize"] = "500"
                HomeDataRepository.albumDistribution(this,map) {
                    // On failure the grid stays empty and no message is shown.
                    if (it.responseStatus.isSuccess()) {
                        revisionDAdapter.setList(it.result)
                        mBD.smartRefreshLayout.finishRefreshWithNoMoreData()
                    }
                }
            }
            1 -> {//畅销榜
                mBD.rlv.layoutManager = LinearLayoutManager(this)
                mBD.rlv.adapter = homeBestSellAdapter
                homeBestSellAdapter.setOnItemClickListener(this)
                homeBestSellAdapter.setOnItemChildClickListener(this)
                mBD.rg.visibility = View.VISIBLE
                // The week button is checked before the listener is attached, so this does not
                // trigger a fetch; the direct call after the listener does the first load.
                mBD.rbWeek.isChecked = true
                mBD.ivTopBg.setBackgroundResource(R.drawable.ic_best_sell)
                mBD.ivTitle.setBackgroundResource(R.drawable.ic_best_sell_title)
                mBD.rg.setOnCheckedChangeListener { _, id ->
                    dateType = if (id == R.id.rb_week) 3 else 2
                    // The adapter gets the new period before the fetch refills it.
                    homeBestSellAdapter.setType(dateType)
                    getBestsellerList()
                }
                getBestsellerList()
            }
            2 -> {//free hear
                // Hides the search icon for the free list, and onRightClick also ignores taps for
                // type 2.
                setRightIcon(null)
                mBD.rlv.layoutManager = GridLayoutManager(this, 3)
                mBD.rlv.adapter = freeMusicAdapter
                freeMusicAdapter.setOnItemClickListener(this)
                freeMusicAdapter.setOnItemChildClickListener(this)
                mBD.ivTopBg.setBackgroundResource(R.drawable.ic_free_music)
                mBD.ivTitle.setBackgroundResource(R.drawable.ic_free_music_title)
                mBD.tvDate.text = "优质歌单，实时更新"
                HomeDataRepository.queryRecommendSongList(this,mutableMapOf("type" to "0")) {
                    if (it.responseStatus.isSuccess()) {
                        freeMusicAdapter.setList(it.result)
                        mBD.smartRefreshLayout.finishRefreshWithNoMoreData()
                        mBD.smartRefreshLayout.finishRefresh()
                    }
                }
            }
        }
    }

    override fun onRightClick(titleBar: TitleBar) {
        // Search opens only from the new-album and bestseller screens.
        if (type != 2) startActivity(Intent(this, SearchAnyActivity::class.java))
    }

    override fun initData() {

    }

    //==========畅销榜榜单========
    private fun getBestsellerList() {
        // An empty or failed result keeps the previous rows, so after a period switch the old
        // period's list can stay on screen. A new list is scrolled back to the top.
        HomeDataRepository.selectBestsellerList(this,dateType) {
            if (it.responseStatus.isSuccess()) {
                if (!it.result.isNullOrEmpty()) {
                    homeBestSellAdapter.setList(it.result)
                    mBD.smartRefreshLayout.finishRefreshWithNoMoreData()
                    mBD.rlv.smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The three adapters are told apart by identity, so a tap is handled only for the adapter
        // it came from.
        if (adapter == homeBestSellAdapter) {
            val data = homeBestSellAdapter.data[position]
            FansWebDetailActivity.start(this,data.cdNftId)
        } else if (adapter == revisionDAdapter) {
            val data = revisionDAdapter.data[position]
            // goodsType 2 opens the web detail by objectId; any other goods type opens the buyer
            // album page for the same id.
            if (data.goodsType == 2){
                FansWebDetailActivity.start(this,data.objectId)
            }else {
                BuyerAlbumActivity.start(activity, data.objectId,true)
            }

        } else if (adapter == freeMusicAdapter){
            // The loading dialog covers the click call and is hidden as soon as the callback runs,
            // whether or not the call succeeded.
            showDialog()
            val data = freeMusicAdapter.data[position]
            HomeDataRepository.clickRecommendSongList(this,data.id) {
                hideDialog()
                if (it.responseStatus.isSuccess()) {
                    // The song list opens only after the click is recorded, and it receives the
                    // list's id, name and cover.
                    startActivity(
                        Intent(this, MusicRevisionActivity::class.java)
                        .putExtra("songListId", data.id)
                        .putExtra("title", data.recommendSongName)
                        .putExtra("cover", data.nftCover))
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter == homeBestSellAdapter) {
            val listData = homeBestSellAdapter.data[position]
            // Builds a small album bean from the row so the player can show its cover and
            // performer.
            val listBean = NFTAlbumListBean.ListBean().apply {
                cdNftId = listData.cdNftId
                nftImage = listData.nftCover
                showName = listData.performer
            }
            // Acts as a toggle: if the row's album is the one playing, it pauses. Otherwise it
            // fetches the tracks and plays from the first. An album that is paused but current is
            // fetched again and starts over.
            if (PlayerManager.getInstance().isPlaying) {
                if (PlayerManager.getInstance().album.albumId == listData.cdNftId) {
                    PlayerManager.getInstance().pauseAudio()
                } else {
                    getMusicList(listData.cdNftId, listBean, position)
                }

            } else {
                getMusicList(listData.cdNftId, listBean, position)
            }
        } else if (adapter == freeMusicAdapter) {
            showDialog()
            val data = freeMusicAdapter.data[position]
            // Type "4" with songListId asks for that list's tracks; pageSize is put as an Int
            // here, while the other maps use strings.
            map["type"] = "4"
            map["pageSize"] = 500
            map["songListId"] = data.id.toString()
            HomeDataRepository.queryMusicListByType(this,map) {
                hideDialog()
                if (it.responseStatus.isSuccess() && !it.result.isNullOrEmpty()) {
                    HomePlayerHelper.transformNftMusic(it.result)
                    // Reads the row again at the same position when the response arrives, and
                    // posts the list's name as the session label.
                    EventBus.getDefault().post(SessionEvent(1002, 0, freeMusicAdapter.data[position].recommendSongName))
                    showPlayerView()
                }else {
                    // Both a failed call and an empty track list show this toast.
                    ToastUtils.show("暂无歌曲")
                }
            }
        }
    }


    /**
     * Shared by both branches of the bestseller toggle; the position argument is not used in the
     * body.
     */
    private fun getMusicList(cdNftId: String, listBean: NFTAlbumListBean.ListBean, position: Int) {
        NFTServiceRepository.getNftMusicList(this,cdNftId) {
            if (it.responseStatus.isSuccess() && !it.result.isNullOrEmpty()) {
                // Adds the fetched tracks under the row's album bean and starts playback at index
                // 0.
                HomePlayerHelper.addMusicLibAndPlays(it.result, listBean, 0)
                // Posts the bestseller list's title as the session label, in the same way the free
                // list posts its song-list name.
                EventBus.getDefault().post(SessionEvent(1002, 0, "畅销榜"))
                showPlayerView()
            } else {
                ToastUtils.show("暂无歌曲")
            }
        }
    }


}
