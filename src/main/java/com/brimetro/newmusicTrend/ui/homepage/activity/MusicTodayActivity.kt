/*
 * Shows one recommended song list and lets the user play, like, share, download or file its songs.
 * On start it fires two independent requests: one loads up to 500 songs into the adapter and blurs
 * the first cover into the header, and the other keeps the list's song count and cover for the
 * sheet chooser. Playing converts `list` through HomePlayerHelper, posts SessionEvent 1002 on
 * EventBus and shows the player. The per-row more dialog routes to sharing or downloading (both
 * gated by queryMusicFlagVo), to adding to a sheet, or to queueing the song. Fields written by
 * earlier callbacks, such as musicIds and nftCdName, are read by later dialogs, so the order of
 * user actions matters.
 */
package com.brimetro.newmusicTrend.ui.homepage.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.action.StatusAction
import com.brimetro.newmusicTrend.aop.CheckLogin
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.bean.AddRecommendSongBean
import com.brimetro.newmusicTrend.bean.RecommendSongCollectedBean
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.ActivityMusicTodayBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.dialog.GlobalDialog
import com.brimetro.newmusicTrend.ui.dialog.ShareDialog
import com.brimetro.newmusicTrend.ui.home.activity.SearchActivity
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean
import com.brimetro.newmusicTrend.ui.homepage.adapter.MusicListAdapter
import com.brimetro.newmusicTrend.ui.homepage.dialog.ChooseSheetDialog
import com.brimetro.newmusicTrend.ui.homepage.dialog.MusicSquareDialog
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import com.brimetro.newmusicTrend.ui.repository.PlayDataRepository
import com.brimetro.newmusicTrend.utils.BlurUtil
import com.brimetro.newmusicTrend.utils.DownloadMusicUtil
import com.brimetro.newmusicTrend.widget.StatusLayout
import org.simple.eventbus.EventBus
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 *
 * 今日推荐
 */
class MusicTodayActivity : AppActivity<ActivityMusicTodayBinding>(), OnItemClickListener,
    OnItemChildClickListener, StatusAction {

    /**
     * Row positions from click callbacks index this adapter's data, not `list`, although both hold
     * the same songs after a successful load.
     */
    var musicListAdapter: MusicListAdapter? = null
    /**
     * Starts empty and is replaced only by a successful, non-null load. The play paths check it
     * before handing it to HomePlayerHelper.
     */
    private var list: List<HomeMusicBean>? = ArrayList()
    /**
     * Filled together with songNumber by queryRecommendSongListIsCollected. They stay null and 0
     * if that request fails or has not returned yet.
     */
    private var loveCover: String? = null
    private var songListId: String? = null
    private var songNumber = 0
    private var title: String? = null
    /**
     * Id of the row whose more dialog was opened last. appAddMusicListToRecommendSongList sends it
     * as the only id to add.
     */
    private var musicIds = ""
    /**
     * Set only when the more dialog reports type 2, and used as the search keyword in
     * showBuyDialog. It stays "" until then.
     */
    private var nftCdName = ""
    /**
     * Reused for the list query, so each call overwrites the same four keys.
     */
    private val map = mutableMapOf<String, Any>()
    override fun getViewBind(): ActivityMusicTodayBinding {
        return ActivityMusicTodayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setSupportActionBar(mBD.toolbar);
        mBD.toolbar.setNavigationOnClickListener { v: View? -> finish() }
        // Calendar.MONTH is zero-based, hence the +1. For example, March gives 2 + 1 = 3, which is
        // shown as "/ 03".
        var month: String = (Calendar.getInstance()[Calendar.MONTH] + 1).toString()
        val day: String = Calendar.getInstance()[Calendar.DATE].toString()
        if (month.length == 1) {
            mBD.tvMonth.text = "/ 0$month"
        } else {
            mBD.tvMonth.text = "/ $month"
        }
        // Single-digit days are zero-padded, so 7 becomes "07" while 12 is shown as is.
        if (day.length == 1) {
            mBD.tvDay.setText("0$day")
        } else {
            mBD.tvDay.setText(day)
        }
        mBD.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The title text and the hidden divider apply only when the bar is fully
                // collapsed; at every other offset, including in-between scroll positions, the
                // title is cleared and the divider shown.
                if (verticalOffset == -mBD.appBarLayout.totalScrollRange) {
                    mBD.tvTitle.setText("今日推荐")
                    mBD.viewLine.visibility = View.GONE
                }else{
                    mBD.viewLine.visibility = View.VISIBLE
                    mBD.tvTitle.setText("")
                }
            }

        })

        title = getString("title")
        songListId = getString("songListId")
        // Both listeners point back to this activity, which handles row taps and child-view taps.
        musicListAdapter = MusicListAdapter()
        mBD.rvStatusList.setLayoutManager(LinearLayoutManager(context))
        mBD.rvStatusList.setAdapter(musicListAdapter)
        musicListAdapter!!.setOnItemClickListener(this)
        musicListAdapter!!.setOnItemChildClickListener(this)
        // onClick is registered only for ll_play, so it always means "play the whole list".
        setOnClickListener(R.id.ll_play)
    }

    override fun initData() {
        // The two requests are not ordered. The collection info is needed only later, when the
        // sheet chooser opens.
        queryRecommendSongListIsCollected()
        queryRecommendedSongDetails()
    }

    private fun queryRecommendedSongDetails() {
        // The loading dialog is hidden first thing in the callback, whatever the result.
        showDialog()
        map["type"] = "0"
        map["page"] = 0
        // Page 0 with size 500 fetches the list in a single request. A list with more than 500
        // songs shows only the first 500.
        map["pageSize"] = 500
        map["songListId"] = songListId.toString()
        HomeDataRepository.queryMusicListByType(this, map) { result ->
            hideDialog()
            // On failure or a null result, the previous list and adapter data stay as they were.
            // An empty result also skips the blur and the count.
            if (result.responseStatus.isSuccess&& result.result!=null) {
                list = result.result as List<HomeMusicBean>?
                if (list!!.isNotEmpty()) {
                    //高斯模糊
                    BlurUtil.blurImageView(
                        context,
                        list!![0].nftCover,
                        mBD.ivTopCover
                    )
                    musicListAdapter?.setList(list)
                    // The count is shown in brackets, so 12 songs become "(12)".
                    mBD.tvMusicNum.text = "(" + list?.size + ")"
                }
            }
        }
    }

    @CheckLogin
    @SingleClick
    override fun onClick(view: View) {
        // Plays the whole list: it converts every song, then posts two 1002 events, first with the
        // list's title and then without an argument.
        if (!list.isNullOrEmpty()) {
            HomePlayerHelper.transformNftMusic(list)
            EventBus.getDefault().post(SessionEvent(1002, "今日推荐"))
            EventBus.getDefault().post(SessionEvent(1002))
            showPlayerView()
        }
    }

    override fun getStatusLayout(): StatusLayout? {
        return mBD.hlStatusHint
    }

    /**
     * Does the same conversion as onClick but posts the tapped position, so playback starts at
     * that row.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!list.isNullOrEmpty()) {
            HomePlayerHelper.transformNftMusic(list)
            EventBus.getDefault().post(SessionEvent(1002, position))
            showPlayerView()
        }
    }

    override fun getBottomContainView(): ViewGroup? {
        return mBD.flContainerMini
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_more) {
            // Recorded before the dialog opens, so a later add-to-sheet from the chooser uses this
            // row's id.
            musicIds = musicListAdapter!!.data[position].id
            val bean = musicListAdapter!!.data[position]
            val musicSquareDialog = MusicSquareDialog(this, bean)
            // Types 0 and 1 go through the flag check (share or download), 2 only stores the name,
            // and 3 opens the sheet chooser. Any other type queues the song for playback.
            musicSquareDialog.setOnItemClickListener { type, nftCdName ->
                when(type){
                    0 -> queryMusicFlagVo(position,type)
                    1 ->queryMusicFlagVo(position,type)
                    2 ->{
                        this.nftCdName = nftCdName;
                    }
                    3 -> queryAppRecommendSongList(position)
                    else ->{
                        val playerMusicId = PlayerManager.getInstance().musicId
                        // An empty current id means nothing is loaded: the list is converted from
                        // this position and the player opens. A different song is queued to play
                        // next. If this song is already current, nothing happens.
                        if (playerMusicId.isEmpty()){
                            HomePlayerHelper.transformNftMusic(list,position)
                            EventBus.getDefault().post(SessionEvent(1002,position))
                            showPlayerView()

                        }else if(musicListAdapter!!.data[position].id!=PlayerManager.getInstance().musicId){
                            HomePlayerHelper.nextPlay(musicListAdapter!!.data[position], position)
                        }
                    }

                }


            }
            musicSquareDialog.show()
        }
        if (view.id == R.id.liner_liked) {
            musicCollect(position)
        }
    }

    private fun queryRecommendSongListIsCollected() {
        HomeDataRepository.queryRecommendSongListIsCollected(this, songListId) {
            if (it.responseStatus.isSuccess) {
                // The result is cast to RecommendSongCollectedBean. On failure the defaults
                // remain.
                songNumber = (it.result as RecommendSongCollectedBean).songNumber
                loveCover = (it.result as RecommendSongCollectedBean).loveCover
            }
        }
    }

    private fun queryAppRecommendSongList(position: Int) {
        HomeDataRepository.queryAppRecommendSongList(this) {
            // On failure or a null result, the server message is shown and no dialog opens.
            if (!it.responseStatus.isSuccess || it.result == null) {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
                return@queryAppRecommendSongList
            }
            val loveCoverString = loveCover.toString()
            val chooseSheetDialog = ChooseSheetDialog(this, loveCoverString, it.result, songNumber)
            // Type 0 creates a new sheet by name and then adds to it. Type 1 passes its second
            // value as the sheet id. Type 2 likes the song unless loveFlag is already 1.
            chooseSheetDialog.setOnItemClickListener { type, recommendSongName ->
                when (type) {
                    0 -> {
                        addAppRecommendSongList(recommendSongName)
                    }
                    1 -> {
                        appAddMusicListToRecommendSongList(recommendSongName)
                    }
                    2 -> {
                        if (musicListAdapter!!.data[position].loveFlag == 1) {
                            ToastUtils.show("歌曲已存在")
                        } else {
                            musicCollect(position)
                        }
                    }
                }
            }
            chooseSheetDialog.show()
        }
    }

    /**
     * 新建歌单
     * @param recommendSongName String
     */
    fun addAppRecommendSongList(recommendSongName: String) {
        HomeDataRepository.addAppRecommendSongList(this, recommendSongName) { result ->
            if (result.responseStatus.isSuccess) {
                val addRecommendSongBean = (result.result as AddRecommendSongBean)
                // The new sheet's id is used right away to add musicIds. The success toast does
                // not wait for that add to finish.
                appAddMusicListToRecommendSongList(addRecommendSongBean.id)
                ToastUtils.show("新建成功")
            } else {
                ToastUtils.show(result.responseStatus.responseCodeOrMsg)
            }
        }
    }

    /**
     * id: 推荐歌单列表id
     * musicIds: 音乐id列表
     */
    fun appAddMusicListToRecommendSongList(songListId: String) {
        showDialog()
        // This local map shadows the field, so the list query's parameters are unaffected.
        val map = HashMap<String, Any>()
        val musicIdList: ArrayList<String> = ArrayList()
        // The request takes a list, but only the single id recorded from the more dialog is sent.
        musicIdList.add(musicIds)
        map["id"] = songListId
        map["musicIds"] = musicIdList
        HomeDataRepository.appAddMusicListToRecommendSongList(this, map) {
            hideDialog()
            if (it.responseStatus.isSuccess) {
                ToastUtils.show("添加成功")
            } else {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }

    //校验音乐可否转发  关联音乐购买关系
    private fun queryMusicFlagVo(position: Int,type: Int) {
        val id = musicListAdapter!!.data[position].id
        MusicServiceRepository.queryMusicFlagVo(this, musicId = id) {
            // A failed flag lookup does nothing visible for either type.
            if (it.responseStatus.isSuccess) {
                when (type) {
                    0 -> {
                        // Sharing is allowed only when shareFlag is exactly 1.
                        if ((it.result as ShareBean).shareFlag == 1) {
                            share(position)
                        }else{
                            ToastUtils.show("该音乐禁止分享")
                        }
                    }
                    1 -> {
                        // A buyFlag of 1 downloads the song. Any other value opens the buy prompt.
                        if ((it.result as ShareBean).buyFlag == 1) {
                            getMusicNftAlbumPlayByGoodsId(position)
                        }else{
                            showBuyDialog()
                        }
                    }

                }
            }
        }
    }

    /**
     * 音乐下载
     * @param position Int
     */
    private fun getMusicNftAlbumPlayByGoodsId(position: Int) {
        val playInstance = PlayDataRepository.getInstance()
        // Playback details are looked up by the row's music id. A failed lookup is silent.
        playInstance.getMusicNftAlbumPlayByGoodsId(musicListAdapter!!.data[position].id) {
            if (it.responseStatus.isSuccess) {
                val entity = it.result as NFTCDPlayerBean
                download(entity)
            }
        }
    }

    private fun download(nftCdPlayerBean: NFTCDPlayerBean) {
        val url = nftCdPlayerBean.playUrl
        // A null or empty play URL shows a toast and starts no download.
        if (url.isNullOrEmpty()) {
            ToastUtils.show("链接失效")
            return
        }
        DownloadMusicUtil.downloadMusic(url,nftCdPlayerBean.musicName)
    }

    private fun showBuyDialog() {
        val builder = GlobalDialog.Builder(this)
        builder.setContent("持有该唱片即可下载本音乐")
        builder.setConfirm("立即持有")
        // Confirming searches by nftCdName, which is still "" unless the more dialog reported type
        // 2 earlier.
        builder.onCommitClickListener = {
            SearchActivity.startSearch(this, nftCdName)
        }
        builder.show()
    }




    /**
     * 分享
     * @param position Int
     */
    fun share(position: Int) {
        val account = Session.tryToGetAccount()
        val cdNftId = musicListAdapter!!.data[position].cdNftId
        // The link carries the CD NFT id, the account from Session and the music id as query
        // parameters.
        val shareUrl = "https://player.example/playerSharing?nftCdId=" + cdNftId
                .toString() + "&account=" + account + "&musicId=" + musicListAdapter!!.data[position].id
        val builder = ShareDialog.Builder(context)

        builder.setSavePicShow(false)
        builder.setShareTitle("《" + musicListAdapter!!.data[position].name + "》")
        val shareCircleTitle = "《" + musicListAdapter!!.data[position].name +
                "》" + "\n" + musicListAdapter!!.data[position].singer
        builder.setShareCircleTitle(shareCircleTitle)
        val musicTitle = musicListAdapter!!.data[position].singer
        // Falls back to fixed text when the singer is null or empty.
        val shareDescription = if (musicTitle.isNullOrEmpty()) "示例唱片" else musicTitle
        builder.setShareDescription(shareDescription)
        builder.setShareLogo(musicListAdapter!!.data[position].nftCover)
        builder.setShareUrl(shareUrl)
        builder.setOnDismissListener {
            // A true dismiss flag records a share (type "1") for this song, with the default
            // status "0".
            if (it) {
                musicCollectOrShare(
                    "1",
                    musicListAdapter!!.data[position].id
                )
            }
        }
        builder.show()
    }

    /**
     * 收藏歌曲
     * @param position Int
     */
    fun musicCollect(position: Int) {
        val infoBean = musicListAdapter!!.data[position]
        // Toggles the like state: loveFlag 1 sends "0", and anything else sends "1". For example,
        // loveFlag 0 sends "1"; on success the flag becomes 1 and the row is redrawn.
        val collection =
            if (infoBean.loveFlag == 1) "0" else "1"
        val id = infoBean.id
        MusicServiceRepository.musicCollectOrShare(
            this,
            "0",
            collection,
            id
        ) {
            if (it.responseStatus.isSuccess) {
                if (collection == "1") {
                    ToastUtils.show("已添加到喜欢")
                }
                // Local state changes only after the server confirms. The toast appears only when
                // liking, not when unliking.
                infoBean.loveFlag = collection.toInt()
                musicListAdapter?.notifyItemChanged(position)
            } else {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }

    /**
     * 收藏分享接口
     * @param collectShareType String 分享/收藏类型
     * @param musicId String 音乐id
     * @param status 夹在类型(分享不需要)
     */
    private fun musicCollectOrShare(
        collectShareType: String,
        musicId: String,
        status: String = "0"
    ) {
        // Arguments go in the same order musicCollect uses: type, status, id. The response is
        // ignored.
        MusicServiceRepository.musicCollectOrShare(
            this,
            collectShareType,
            status, musicId
        ) { }
    }

}
