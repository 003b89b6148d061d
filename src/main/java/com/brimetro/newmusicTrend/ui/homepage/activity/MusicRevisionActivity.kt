/*
 * initView reads the title and wires the list. initData asks for one page of up to 500 songs of
 * songListId. On a non-empty success it keeps the list, blurs a cover into the header, fills the
 * adapter and shows the count. play hands the kept list to HomePlayerHelper and then posts a
 * SessionEvent with the start position and title. list stays null until a successful load, so taps
 * before then do nothing.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.databinding.ActivityMusicTodayBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.homepage.adapter.MusicListAdapter
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.utils.BlurUtil
import com.brimetro.newmusicTrend.widget.StatusLayout
import org.simple.eventbus.EventBus

/**
 * 歌单: the songs of one recommended song list (extras songListId, title, cover), on the same
 * layout as today's recommendation. Play-all or a tapped song hands the whole list to the player.
 */
class MusicRevisionActivity : AppActivity<ActivityMusicTodayBinding>(), OnItemClickListener,
    StatusAction {

    private val musicListAdapter = MusicListAdapter()
    /**
     * Set only by a non-empty successful load. play checks it before doing anything.
     */
    private var list: List<HomeMusicBean>? = null
    /**
     * Read once in initView and sent again with every play event.
     */
    private var title: String? = null

    override fun getViewBind(): ActivityMusicTodayBinding {
        return ActivityMusicTodayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setSupportActionBar(mBD.toolbar)
        mBD.toolbar.setNavigationOnClickListener { finish() }
        title = getString("title")
        mBD.tvTitle.text = title
        mBD.rvStatusList.layoutManager = LinearLayoutManager(context)
        mBD.rvStatusList.adapter = musicListAdapter
        musicListAdapter.setOnItemClickListener(this)
        // ll_play is the only view registered, so onClick does not check the view.
        setOnClickListener(R.id.ll_play)
    }

    override fun initData() {
        // The callback hides this loading dialog first, on both success and failure.
        showDialog()
        val map = mutableMapOf<String, Any>()
        map["type"] = "4"
        // A single request with no load-more, so it returns at most 500 songs.
        map["pageSize"] = 500
        map["songListId"] = getString("songListId").toString()
        HomeDataRepository.queryMusicListByType(this, map) { result ->
            hideDialog()
            if (result.responseStatus.isSuccess && !result.result.isNullOrEmpty()) {
                // The adapter and the player both receive this same list object.
                list = result.result as List<HomeMusicBean>
                // An empty cover extra falls back to the first song's cover.
                val cover = getString("cover")
                BlurUtil.blurImageView(
                    context,
                    if (cover.isNullOrEmpty()) list!![0].nftCover else cover,
                    mBD.ivTopCover
                )
                musicListAdapter.setList(list)
                // For example, 12 songs show as "(12)".
                mBD.tvMusicNum.text = "(" + list!!.size + ")"
            } else {
                // A failed request and an empty list both end in the empty state.
                showEmpty()
            }
        }
    }

    override fun onClick(view: View) {
        // Play-all starts the list from its first song.
        play(0)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter was given this same list, so its position is also the index into list.
        play(position)
    }

    private fun play(position: Int) {
        if (!list.isNullOrEmpty()) {
            // The list goes to the player first. The event that follows carries a position into
            // that list.
            HomePlayerHelper.transformNftMusic(list)
            EventBus.getDefault().post(SessionEvent(1002, position, title))
            showPlayerView()
        }
    }

    override fun getStatusLayout(): StatusLayout? {
        return mBD.hlStatusHint
    }

    /**
     * Supplies flContainerMini as the bottom container the base activity asks for.
     */
    override fun getBottomContainView(): ViewGroup? {
        return mBD.flContainerMini
    }
}
