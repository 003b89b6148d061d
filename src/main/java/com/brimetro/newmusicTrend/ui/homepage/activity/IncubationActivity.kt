/*
 * Shows a paged list of incubation albums with pull-to-refresh and load-more, using the createDate
 * of the last loaded row as the cursor for the next page. initView starts a refresh, and onRefresh
 * clears the cursor and calls getData, which replaces the list; onLoadMore calls getData with the
 * current cursor, which appends. Tapping a row's child view either pauses the album already
 * playing or fetches that album's tracks through getMusicList and starts them. Between onResume
 * and onPause the screen observes the player's pause LiveData and redraws rows so their play state
 * follows the player.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean
import com.brimetro.newmusicTrend.databinding.ActivityIncubationBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.homepage.adapter.IncubationAdapter
import com.brimetro.newmusicTrend.ui.homepage.bean.IncubationBean
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.NFTServiceRepository
import com.brimetro.newmusicTrend.widget.StatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.simple.eventbus.EventBus

/**
 * 音乐孵化
 */
class IncubationActivity : AppActivity<ActivityIncubationBinding>(), StatusAction,
    OnRefreshLoadMoreListener, OnItemChildClickListener {

    /**
     * Created in initView; the safe calls make earlier callbacks do nothing.
     */
    private var incubationAdapter: IncubationAdapter? = null
    /**
     * Paging cursor: empty means the next response is a first page, otherwise it holds the
     * createDate of the last row loaded so far.
     */
    private var sort: String = ""
    /**
     * Redraws every row on any pause-state change, so each row's play indicator is rebuilt from
     * the player's current state.
     */
    var observer = Observer<Boolean> {
        incubationAdapter?.notifyDataSetChanged()
    }


    override fun getViewBind(): ActivityIncubationBinding {
        return ActivityIncubationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The first page is loaded by onRefresh when this refresh runs, not by initData.
        mBD.smartRefreshLayout.autoRefresh()
        incubationAdapter = IncubationAdapter()
        incubationAdapter?.animationEnable = false
        incubationAdapter?.setOnItemChildClickListener(this)
        mBD.rlv.layoutManager = LinearLayoutManager(this)
        mBD.rlv.adapter = incubationAdapter

        mBD.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun initData() {
    }


    fun getData() {
        // The branch below is chosen by the cursor value at response time, so onRefresh must reset
        // it before calling.
        HomeDataRepository.selectMusicHatchList(this, sort) { result ->
            if (result.responseStatus.isSuccess) {
                // An empty cursor means a refresh, so the list is replaced; any other value
                // appends. For example, a refresh followed by two load-mores gives one setList
                // call and then two addData calls.
                if (sort.isEmpty()) {
                    incubationAdapter?.setList(result.result)
                } else {
                    incubationAdapter?.addData(result.result)
                }
                // A page of fewer than 10 rows is treated as the last page. For example, 7 rows
                // turns load-more off, while exactly 10 leaves it on.
                if (result.result.size < 10) {
                    mBD.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBD.smartRefreshLayout.finishLoadMore()
                }
                // An empty page leaves the cursor unchanged, so a later load-more asks for the
                // same position again.
                if (result.result.isNotEmpty()) {
                    sort = result.result[result.result.lastIndex].createDate
                }
            } else {
                // On failure the cursor is not advanced, so a retry requests the same page.
                mBD.smartRefreshLayout.finishLoadMore(false)
            }
            // The refresh indicator is stopped in every outcome, because this callback serves both
            // refresh and load-more.
            mBD.smartRefreshLayout.finishRefresh()
        }

    }

    override fun onPause() {
        super.onPause()
        // observeForever is not tied to the lifecycle, so it has to be removed by hand. Pairing
        // the removal here with the add in onResume keeps at most one registration.
        PlayerManager.getInstance().pauseLiveData.removeObserver(observer)
    }

    override fun onResume() {
        super.onResume()
        PlayerManager.getInstance().pauseLiveData.observeForever(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getStatusLayout(): StatusLayout {
        return mBD.status
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing the cursor makes getData replace the list instead of appending to it.
        sort = ""
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getData()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only IncubationBean rows.
        var bean: IncubationBean = adapter.data[position] as IncubationBean
        // Builds a minimal album descriptor from the row for HomePlayerHelper.
        val listBean = NFTAlbumListBean.ListBean()
        listBean.cdNftId = bean.cdNftId
        listBean.nftImage = bean.cdNftBanner
        listBean.showName = bean.shower
        // Play and pause toggle. If this same album is playing, it is paused and the row is marked
        // not playing. If a different album is playing, or nothing is playing, this album's tracks
        // are fetched and played.
        if (PlayerManager.getInstance().isPlaying) {
            if (PlayerManager.getInstance().album.albumId == bean.cdNftId) {
                PlayerManager.getInstance().pauseAudio()
                incubationAdapter?.setPlay(position, false)
            } else {
                getMusicList(bean.cdNftId, listBean, position)
            }
        } else {
            getMusicList(bean.cdNftId, listBean, position)
        }
    }


    /**
     * On success with tracks, queues them, posts event 1002 with the album's first track and marks
     * the row as playing. An empty or failed result only shows a toast.
     */
    private fun getMusicList(cdNftId: String, listBean: NFTAlbumListBean.ListBean, position: Int) {
        NFTServiceRepository.getNftMusicList(this, cdNftId) { result ->
            if (result.responseStatus.isSuccess) {
                if (result.result != null && result.result.isNotEmpty()) {
                    HomePlayerHelper.addMusicLibAndPlays(result.result, listBean, position)
                    EventBus.getDefault().post(SessionEvent(1002, 0))
                    incubationAdapter?.setPlay(position, true)
                } else {
                    ToastUtils.show("暂无歌曲")
                }
            } else {
                ToastUtils.show("暂无歌曲")
            }
        }
    }




}
