/*
 * Shows a vertically paging music player whose pages are sized from PlayerManager's current album,
 * and shows a login placeholder when no session is open. Setup registers for SessionEvents, loads
 * the recommended song lists and pavilion data, and links page changes to PlayerManager.playAudio.
 * When a recommended list is chosen, it is turned into a type code and a list id, both stored in
 * SPUtils; its tracks are then fetched and the pager is rebuilt through setData. The
 * "isFirstAlbum" preference decides whether the album card (shapeLinear) is shown. SessionEvents
 * with numeric type codes then drive reloads, jumps, insertions and removals of pages.
 */
package com.brimetro.newnewmusicTrend.ui.home.fragment

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.FragmentMusicPlayerBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.manager.LoginHelper
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.home.activity.BestFreeNewActivity
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.home.adapter.MusicPageAdapter
import com.brimetro.newmusicTrend.ui.homepage.bean.HomePavilionBean
import com.brimetro.newmusicTrend.ui.homepage.bean.RecommendSongListBean
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.player.PlayingInfoManager
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class MusicPlayerFragment : BindViewFragment<HomeActivity, FragmentMusicPlayerBinding>() {
    private var pageAdapter: MusicPageAdapter? = null
    /**
     * Stays true until the first page selection or a play-button press. While it is true, a
     * finished track load builds the pages without calling playAudio(0). Events 1000 and 0 set it
     * back to true.
     */
    private var isFirst = true
    /**
     * Index into recommendSongList for the card on screen. Tapping linerHyg moves it forward and
     * mixBg wraps it back to 0. The play button passes it to queryRecommendedSongDetails.
     */
    private var dex = 0
    private var id = ""
    /**
     * typeM and songListId empty means no list has been chosen yet. Once either is set,
     * queryRecommendedSongDetails reloads both from SPUtils. Event 1011 clears them.
     */
    private var typeM = ""
    private var songListId = ""
    /**
     * Assigned only when getMusicList succeeds. The card, mixBg and the play button all index into
     * it, so it must be loaded before any of them run.
     */
    private lateinit var recommendSongList: List<RecommendSongListBean>
    override fun getViewBind(view: View): FragmentMusicPlayerBinding {
        return FragmentMusicPlayerBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_music_player
    }

    /**
     * One request-parameter map is reused across calls. Each queryRecommendedSongDetails call
     * overwrites the same four keys, and LinkedHashMap keeps their insertion order.
     */
    private val map: MutableMap<String, Any> = LinkedHashMap()
    private var pavilionList: List<HomePavilionBean>? = null
    override fun initBindView() {
        // Paired with the unregister in onDestroy. setMusicList receives events only between these
        // two calls.
        EventBus.getDefault().register(this)
        BarUtils.getStatusBarHeight()
        mBD.vp.orientation = ViewPager2.ORIENTATION_VERTICAL
        mBD.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The first onPageSelected fires when the adapter is attached, so the pages are
                // renewed (pausing) and playback starts only on later page changes: the current
                // track is neither paused nor restarted at position 0.
                if (!isFirst) {
                    setData(PlayerManager.getInstance().getAlbumMusicsSize())
                    PlayerManager.getInstance().playAudio(position)
                }
                isFirst = false
                // Swiping is turned back on after every selection, including after event 1008
                // turned it off.
                mBD.vp.isUserInputEnabled = true
            }
        })
        // Cycles the card to the next recommended list without loading any tracks.
        mBD.linerHyg.setOnClickListener {
            dex++
            mixBg()
        }
        // Sets isFirstAlbum so later list loads skip the card, and clears isFirst so the fetched
        // tracks start playing at index 0.
        mBD.ivPlay.setOnClickListener {
            SPUtils.getInstance().put("isFirstAlbum", true)
            isFirst = false
            queryRecommendedSongDetails(dex)
        }
        mBD.relativeGd.setOnClickListener {
            BestFreeNewActivity.start(attachActivity, 2)
        }
        // In LIST_CYCLE mode, when a track finishes, the pager jumps without animation to
        // PlayerManager's album index, so the page stays in step with the track.
        PlayerManager.getInstance().setPlayerCompleteListener {
            if (PlayerManager.getInstance().getRepeatMode() === PlayingInfoManager.RepeatMode.LIST_CYCLE) {
                mBD.vp.setCurrentItem(PlayerManager.getInstance().getAlbumIndex(), false)
            }
        }
        setOnClickListener(R.id.tv_login)
        getMusicList()
        getPavilionData()
    }

    /**
     * 获取支付金额
     */
    private fun getPavilionData() {
        // pavilionList is replaced only by a successful, non-empty result. Otherwise it keeps its
        // previous value, which starts as null.
        HomeDataRepository.selectMusicHallPayNumber(this@MusicPlayerFragment) { result ->
            if (result.responseStatus.isSuccess) {
                if (result.result != null && (result.result as List<HomePavilionBean>).isNotEmpty()) {
                    pavilionList = result.result as List<HomePavilionBean>
                }
            }
        }
    }

    /**
     * 获取歌单
     */
    private fun getMusicList() {
        // With no open session nothing is requested. onFragmentResume shows the login placeholder
        // in that case.
        if (!Session.isSessionOpend()) return
        showDialog()
        HomeDataRepository.queryRecommendSongList(attachActivity, mutableMapOf("type" to "0")) { result ->
            hideDialog()
            if (result.responseStatus.isSuccess) {
                recommendSongList = result.result as List<RecommendSongListBean>
                // If isFirstAlbum is set, the card is hidden and the list at index 0 is loaded at
                // once. Otherwise the card shows the list at dex.
                if (SPUtils.getInstance().getBoolean("isFirstAlbum")) {
                    mBD.shapeLinear.visibility = View.GONE
                    queryRecommendedSongDetails(0)
                } else {
                    mBD.shapeLinear.visibility = View.VISIBLE
                    GlideUtils.loadPicToImageView(
                        context, recommendSongList[dex].nftCover,
                        mBD.ivAlbum
                    )
                    mBD.tvTitle.text = recommendSongList[dex].recommendSongName
                    mBD.tvAlbumName.text = recommendSongList[dex].recommendSongName
                }
            }
        }
    }

    private fun queryRecommendedSongDetails(dex: Int) {
        // The first choice derives typeM from the list name: the four known names map to "0"
        // through "3", and any other name maps to "4". Later calls take both values from SPUtils
        // instead, so a new dex is ignored until event 1011 clears them.
        if (songListId.isEmpty() && typeM.isEmpty()) {
            typeM =
                if (recommendSongList[dex].recommendSongName == "今日推荐") "0" else if (recommendSongList[dex].recommendSongName == "热播") "1" else if (recommendSongList[dex].recommendSongName == "喜欢") "2" else if (recommendSongList[dex].recommendSongName == "已购") "3" else "4"
            songListId = recommendSongList[dex].id
            mBD.tvAlbumName.text = recommendSongList[dex].recommendSongName
        } else {
            songListId = SPUtils.getInstance().getString("songListId")
            typeM = SPUtils.getInstance().getString("type")
        }
        map.put("type", typeM)
        map.put("musicId", "")
        // Requests up to 500 tracks, with musicId left empty.
        map.put("pageSize", 500)
        map.put("songListId", songListId)
        // Storing both values lets later calls reuse the same list.
        SPUtils.getInstance().put("songListId", songListId)
        SPUtils.getInstance().put("type", typeM)
        showDialog()
        HomeDataRepository.queryMusicListByType(attachActivity, map) { result ->
            hideDialog()
            if (result.responseStatus.isSuccess) {
                if (result.result != null) {
                    if (SPUtils.getInstance().getBoolean("isFirstAlbum")) {
                        mBD.shapeLinear.visibility = View.GONE
                    } else {
                        mBD.shapeLinear.visibility = View.VISIBLE
                    }
                    // An empty list leaves the current pages unchanged.
                    if ((result.result as List<*>).size != 0) {
                        // The converted album's track count becomes the page count.
                        val album = HomePlayerHelper.transformNftMusic(result.result)
                        setData(album.musics.size)
                        // After the play button or a first page selection, playback starts from
                        // the first track.
                        if (!isFirst) {
                            PlayerManager.getInstance().playAudio(0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until setData has created the adapter.
     */
    fun setTaskId(taskId: Int) {
        pageAdapter?.setTaskID(taskId)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_login) {
            LoginHelper.launchSignIn(ActivityUtils.getTopActivity())
        }
    }

    /**
     * Only with an open session does the pager become visible and queryBulletWindowByType(3) run.
     */
    override fun onFragmentResume(first: Boolean) {
        if (!Session.isSessionOpend()) {
            mBD.vp.visibility = View.GONE
            mBD.logoutView.noLoginView.visibility = View.VISIBLE
            return
        }
        mBD.logoutView.noLoginView.visibility = View.GONE
        mBD.vp.visibility = View.VISIBLE
        queryBulletWindowByType(3)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscriber
    fun setMusicList(sessionEvent: SessionEvent) {
        if (sessionEvent.type == 1008) {
            // Swiping is allowed only when musicIndex equals 1.
            mBD.vp.isUserInputEnabled = sessionEvent.musicIndex == 1
        }
        // Switches to pager-only mode with the event's title, resizes the pages to PlayerManager's
        // album, then jumps without animation to musicIndex and plays it.
        if (sessionEvent.type == 1002) {
            SPUtils.getInstance().put("isFirstAlbum", true)
            if (SPUtils.getInstance().getBoolean("isFirstAlbum")) {
                mBD.shapeLinear.visibility = View.GONE
            } else {
                mBD.shapeLinear.visibility = View.VISIBLE
            }
            mBD.tvAlbumName.text = sessionEvent.title
            setData(PlayerManager.getInstance().getAlbumMusicsSize())
            val musicIndex = sessionEvent.musicIndex
            mBD.vp.setCurrentItem(musicIndex, false)
            PlayerManager.getInstance().playAudio(musicIndex)
        }
        if (sessionEvent.type == 1016) {
            val musicIndex = sessionEvent.musicIndex
            // The page at musicIndex is removed. No-op if the adapter has not been created.
            pageAdapter?.removeData(musicIndex)
        }
        if (sessionEvent.type == 1018) {
            val musicIndex = sessionEvent.musicIndex
            // Scrolls to musicIndex with animation. Playback starts only when onPageSelected
            // fires.
            mBD.vp.setCurrentItem(musicIndex, true)
        }
        if (sessionEvent.type == 1011) {
            // Returns to card mode: the stored list choice is forgotten, the mini player is
            // dismissed, and the lists are reloaded so the card shows the list at dex.
            SPUtils.getInstance().put("isFirstAlbum", false)
            songListId = ""
            typeM = ""
            attachActivity.dismissMiniPlayView()
            getMusicList()
        }
        if (sessionEvent.type == 1017) {
            // Needs setData to have run first, since the adapter is dereferenced with !!.
            pageAdapter!!.addData(PlayerManager.getInstance().getAlbumMusicsSize())
        }
        if (sessionEvent.type == 1003) {
            // Same as 1002 but leaves the card and the title unchanged.
            setData(PlayerManager.getInstance().getAlbumMusicsSize())
            val musicIndex = sessionEvent.musicIndex
            mBD.vp.setCurrentItem(musicIndex, false)
            PlayerManager.getInstance().playAudio(musicIndex)
        }
        if (sessionEvent.type == 1000 || sessionEvent.type == 0) {
            // Resets the start-up state, reloads the lists and reapplies the session-dependent
            // visibility.
            isFirst = true
            id = ""
            getMusicList()
            onFragmentResume(false)
        }
        if (sessionEvent.type == 1000 || sessionEvent.type == 0) {
            id = ""
            getMusicList()
        }
    }

    private fun setData(albumMusicsSize: Int) {
        // The adapter is created and attached only once. Later calls just pass the new size to
        // MusicPageAdapter.setData.
        if (pageAdapter == null) {
            pageAdapter = MusicPageAdapter(this)
            mBD.vp.adapter = pageAdapter
        }
        pageAdapter!!.setData(albumMusicsSize)
    }

    /**
     * Refreshes the card image and both titles for the current dex.
     */
    private fun mixBg() {
        // wrap around to the first song list after the last one
        if (dex >= recommendSongList.size) dex = 0
        GlideUtils.loadPicToImageView(context, recommendSongList[dex].nftCover, mBD.ivAlbum)
        mBD.tvTitle.text = recommendSongList[dex].recommendSongName
        mBD.tvAlbumName.text = recommendSongList[dex].recommendSongName
    }
}
