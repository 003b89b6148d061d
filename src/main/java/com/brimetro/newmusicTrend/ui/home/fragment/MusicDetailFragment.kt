/*
 * Shows one album track inside a pager page, with cover, title, artist, like count, a seek bar and
 * three lyric views, and connects user actions to the shared PlayerManager singleton and the
 * repositories. The page index comes in through setData as a fragment argument. initBindView reads
 * it to pick the track from albumMusics, and onResume compares it with albumIndex to decide
 * whether this page is the active one (mark). Only the active page subscribes to player LiveData:
 * playingMusic drives the seek bar and lyric positions, and nftBean loads the NFT CD bean that the
 * lyrics, the introduce dialog, download and the buy prompt rely on. Observers are attached with
 * observeForever, so onPause and onDestroyView detach them by hand.
 */
package com.brimetro.newmusicTrend.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.brimetro.musicTrend.utils.DownloadMusicUtil2
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.Permissions
import com.brimetro.newmusicTrend.aop.SingleClick
import com.brimetro.newmusicTrend.app.AppActivity
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.AddRecommendSongBean
import com.brimetro.newmusicTrend.bean.RecommendSongCollectedBean
import com.brimetro.newmusicTrend.bean.nft.MusicBean
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.bean.user.Session
import com.brimetro.newmusicTrend.databinding.ItemHomeMusicBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.other.PictureSelectorManger
import com.brimetro.newmusicTrend.player.PlayerAlbum
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.ui.dialog.GlobalDialog
import com.brimetro.newmusicTrend.ui.dialog.ShareDialog
import com.brimetro.newmusicTrend.ui.home.activity.HomeActivity
import com.brimetro.newmusicTrend.ui.home.bean.ShareBean
import com.brimetro.newmusicTrend.ui.homepage.dialog.ChooseSheetDialog
import com.brimetro.newmusicTrend.ui.player.bean.UploadCoverBean
import com.brimetro.newmusicTrend.ui.player.dialog.MusicIntroduceDialog
import com.brimetro.newmusicTrend.ui.player.dialog.SelectCoverDialog
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import com.brimetro.newmusicTrend.ui.repository.PlayDataRepository
import com.brimetro.newmusicTrend.widget.LrcViewNftBuy
import com.brimetro.player.bean.dto.PlayingMusic
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Acts as its own seek bar listener; the three SeekBar callbacks work with isTouchTime so that
 * player updates do not move the thumb while the user drags it.
 */
class MusicDetailFragment : BindViewFragment<HomeActivity, ItemHomeMusicBinding>(),
    SeekBar.OnSeekBarChangeListener {
    private lateinit var lrcViewNftBuy: LrcViewNftBuy
    /**
     * True from the start of a drag until 500 ms after release; while it is true, playingMusic
     * skips its updates.
     */
    private var isTouchTime = false
    private var taskID = -1
    private var selectCoverDialog: SelectCoverDialog.Builder? = null
    /**
     * Last progress reported by onProgressChanged, whether the user or code set it;
     * onStopTrackingTouch seeks to this value.
     */
    private var selectProgress = 0
    /**
     * Track for this page; stays a fresh TestMusic if albumMusics is empty when initBindView runs.
     */
    var testMusic = PlayerAlbum.TestMusic()
    /**
     * Whether this page's position matched the player's albumIndex at the last onResume; gates
     * playingMusic and the nftBean subscription.
     */
    private var mark = false
    /**
     * NFT CD details, filled by nftBean or getMusicNftAlbumPlayByGoodsId and null until then; the
     * lyrics, the more button, download and showBuyDialog all check it.
     */
    private var nftcdPlayerBean: NFTCDPlayerBean? = null
    /**
     * Duration from the last playing update, in the same unit as the seek bar progress; stays 0
     * until the first update.
     */
    private var allDuration = 0
    /**
     * Last position seen from the player; onResume puts it back on the seek bar and uses it to
     * decide whether to subscribe.
     */
    private var playerPosition = 0
    /**
     * Set by queryRecommendSongListIsCollected and passed, together with songNumber, to
     * ChooseSheetDialog.
     */
    private var loveCover: String? = null
    private var songNumber = 0
    private var position: Int = 0
    /**
     * If no CD name is loaded yet, a fetch is started and lyrics are set from the emitted bean, or
     * from whatever bean is already held. Otherwise the emitted value replaces the bean. A failed cast or a missing bean
     * throws and is caught here, leaving the lyric views unchanged.
     */
    private val nftBean = Observer<Any> {
        try {
            // Refreshes the download icon on every emission, before any cast can fail.
            isDownload()
            // A missing CD name means the details are not loaded yet, so a bean of another type is
            // ignored rather than cast.
            if (nftcdPlayerBean?.playCdInfoVO?.nftCdName == null) {
                if (it is NFTCDPlayerBean) nftcdPlayerBean = it
                // The fetch completes asynchronously, so the lyric lines below still use the
                // emitted or previous bean.
                getMusicNftAlbumPlayByGoodsId()
            } else {
                nftcdPlayerBean = it as NFTCDPlayerBean
            }
            // If nftcdPlayerBean is still null here, the !! throws and the catch skips all three
            // lyric views.
            mBD.lry.initLyricString(nftcdPlayerBean!!.lyric)
            mBD.lry2.initLyricString(nftcdPlayerBean!!.lyric)
            mBD.lry2.setAlignCenter(1)
            lrcViewNftBuy.initLyricString(nftcdPlayerBean!!.lyric)
        } catch (e: Exception) {

        }
    }

    override fun getViewBind(view: View): ItemHomeMusicBinding {
        return ItemHomeMusicBinding.bind(view)
    }

    /**
     * Must run before the fragment is attached so that initBindView can read the index; for
     * example, setData(2) makes this page show albumMusics[2].
     */
    fun setData(position: Int) {
        val bundle = Bundle()
        bundle.putInt("position", position)
        arguments = bundle
    }

    override fun getLayoutId(): Int {
        return R.layout.item_home_music
    }

    var onItemClickListener: ((Int) -> Unit)? = null

    override fun initBindView() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        position = arguments?.getInt("position") ?: 0
        // Created before the early return so that playingMusic and nftBean can always call into
        // it.
        lrcViewNftBuy = LrcViewNftBuy(context)
        // With an empty album list the page keeps the default testMusic and gets no click
        // handlers, seek listener or cover dialog.
        if (PlayerManager.getInstance().albumMusics.size < 1) {
            return
        }
        // Requires position < albumMusics.size, and the cast throws if the entry is not a
        // TestMusic.
        testMusic = PlayerManager.getInstance().albumMusics[position] as PlayerAlbum.TestMusic

        GlideUtils.loadPicToHeadImageView(
            attachActivity,
            testMusic.coverImg,
            mBD.ivCover1,
            R.drawable.ic_home_music_empty
        )
        mBD.tvName.text = testMusic.title
        mBD.tvName1.text = testMusic.title
        mBD.tvSinger1.text = testMusic.artist.name
        mBD.tvSinger.text = testMusic.artist.name

        // These ids are routed to onClick below.
        setOnClickListener(
            R.id.iv_music_list,
            R.id.lr_view,
            R.id.lry2,
            R.id.lry,
            R.id.iv_share,
            R.id.iv_download,
        )

        mBD.ivLike.setOnClickListener(object : View.OnClickListener {
            // Drops repeat taps within 1500 ms so the toggle request is not sent twice.
            @SingleClick(1500L)
            override fun onClick(p0: View?) {
                // Sends the opposite of loveFlag: "0" removes the like when it is liked, and "1"
                // adds it otherwise.
                musicCollectOrShare("0", testMusic, if (loveFlag == 1) "0" else "1")
            }
        })
        mBD.ivMore.setOnClickListener {
            // The introduce dialog needs the NFT bean, so taps are ignored until it has a CD name.
            if (nftcdPlayerBean?.playCdInfoVO?.nftCdName == null)
                return@setOnClickListener
            val introduceDialog = MusicIntroduceDialog(attachActivity, nftcdPlayerBean)
            // Choice 0 checks the share permission, 1 checks the buy/download permission, and 2
            // opens the playlist picker.
            introduceDialog.onItemClickListener = { i ->
                when (i) {
                    0 -> {
                        queryMusicFlagVo(true)
                    }
                    1 -> {
                        queryMusicFlagVo(false)
                    }
                    2 -> {
                        queryAppRecommendSongList()
                    }


                }
            }
            introduceDialog.show()
        }
        // Preloads loveCover and songNumber so the playlist picker has them ready.
        queryRecommendSongListIsCollected()
        mBD.seekBar.setOnSeekBarChangeListener(this)
        // isPic true picks from the gallery and false opens the camera; both paths lead to
        // uploadFile.
        selectCoverDialog = SelectCoverDialog.Builder(attachActivity).apply {
            onItemClickListener = { isPic ->
                showSelectUtil(isPic)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_music_list -> {
                // Posts SessionEvent type 1007 with value -1 for whichever subscriber handles it.
                EventBus.getDefault().post(SessionEvent(1007, -1))

            }
            R.id.iv_share -> {
                share()
            }
            R.id.iv_download -> {
                // Goes through the buyFlag check in queryMusicFlagVo instead of downloading
                // directly.
                queryMusicFlagVo(false)
            }
            // Tapping the small lyric area swaps to the full-lyric group and posts type 1008 with
            // 0; tapping lry reverses both changes and posts 1008 with 1.
            R.id.lr_view, R.id.lry2 -> {
                mBD.groupCover.visibility = View.INVISIBLE
                mBD.groupCover1.visibility = View.VISIBLE
                mBD.vp.setBackgroundColor(Color.parseColor("#A3232323"))
                EventBus.getDefault().post(SessionEvent(1008, 0))

            }
            R.id.lry -> {
                mBD.groupCover.visibility = View.VISIBLE
                mBD.groupCover1.visibility = View.INVISIBLE
                mBD.vp.background = null
                EventBus.getDefault().post(SessionEvent(1008, 1))

            }

        }
    }

    /**
     * Shows the downloaded icon only when both the mp3 file exists and a boolean preference keyed
     * by the title is true, so a leftover file with no preference still shows the plain icon. It
     * checks the player's current track, not testMusic.
     */
    private fun isDownload() {
        val fileName = PlayerManager.getInstance().currentPlayingMusic.title
        mBD.ivDownload.setBackgroundResource(
            if (isFileExists(fileName) && SPUtils.getInstance().getBoolean(fileName)
            ) R.drawable.ic_downloaded else R.drawable.ic_download
        )

    }

    private fun isFileExists(fileName: String): Boolean {
        // Path is the external app files dir plus /cy/<title>.mp3, so two tracks with the same
        // title map to one file.
        return FileUtils.isFileExists(File(PathUtils.getExternalAppFilesPath() + "/cy", "$fileName.mp3"))
    }

    @Subscriber
    fun onSessionChanged(event: SessionEvent) {
        // Only type 1012 is handled; it re-checks the download icon.
        if (event.type == 1012) {
            isDownload()
        }
    }

    fun setTaskID(taskID: Int) {
        this.taskID = taskID
    }

    override fun onResume() {

        super.onResume()
        // The prepare listener is global on the player; it subscribes this page when playback
        // prepares at its index. onPause resets it to a no-op so a hidden page is not
        // re-subscribed.
        PlayerManager.getInstance().setPlayerPrepareListener {
            if (PlayerManager.getInstance().albumIndex == position) {
                PlayerManager.getInstance().playingMusicLiveData.observeForever(playingMusic)
                mBD?.lry?.setOnGetLryTextListener { }
            }
        }
        // Decided again on every resume, because swiping changes which page is active.
        mark = PlayerManager.getInstance().albumIndex == position
        if (mark) {
            initObserver()
        }

        // Restores the thumb that onPause reset to 0.
        mBD.seekBar.progress = playerPosition
        // Also subscribes when paused with a saved position, so the page resumes showing progress.
        if (PlayerManager.getInstance().isPlaying || playerPosition > 0) {
            PlayerManager.getInstance().playingMusicLiveData.observeForever(playingMusic)
        }
        queryCdNftMusicDetails()
    }

    private fun queryCdNftMusicDetails() {

        // Skips the request when the track has no musicId.
        if (testMusic.musicId != null)
            MusicServiceRepository.queryCdNftMusicDetails(this, testMusic.musicId) {
                if (it.responseStatus.isSuccess) {
                    val resMusicBean = it.result as MusicBean
                    // Stored for the like toggle and for option 2 of the playlist picker.
                    loveFlag = resMusicBean.loveFlag
                    mBD.ivLike.setBackgroundResource(if (resMusicBean.loveFlag == 1) R.drawable.ic_music_liked else R.drawable.ic_music_like)
                    // Count text, for example 0 or no details gives empty, 42 gives "42", and 99
                    // or more gives "99+".
                    if (resMusicBean.details == null)
                        mBD.tvLike.text = ""
                    else if (resMusicBean.details.collectCount < 1) {
                        mBD.tvLike.text = ""
                    } else if (resMusicBean.details.collectCount >= 99) {
                        mBD.tvLike.text = "99+"
                    } else {
                        mBD.tvLike.text = resMusicBean.details.collectCount.toString()
                    }
                }
            }
    }

    /**
     * Shows the loading spinner while the player prepares asynchronously.
     */
    private var aBooleanAsynchronous = Observer<Boolean> {
        mBD.progress.visibility = if (it) View.VISIBLE else View.GONE

    }

    /**
     * Only called for the active page; removeObserver undoes both subscriptions.
     */
    private fun initObserver() {
        PlayerManager.getInstance().playDataLiveData.observeForever(nftBean)
        PlayerManager.getInstance().isLoadPrepareAsync.observeForever(aBooleanAsynchronous)

    }

    private var playingMusic = Observer<PlayingMusic<*, *>> {
        // mark keeps inactive pages still, and isTouchTime keeps a drag from being overwritten.
        if (mark && !isTouchTime && mBD != null && mBD.seekBar != null) {

            // onStopTrackingTouch reads this to detect a drop at the end of the track.
            allDuration = it.duration
            mBD.seekBar.max = it.duration
            playerPosition = it.playerPosition
            mBD.seekBar.progress = it.playerPosition
            lrcViewNftBuy.updateLyrics(it.playerPosition)
            mBD.tvTime.text = it.nowTime
            mBD.tvAllTime.text = it.allTime

            mBD.lry.updateLyrics(it.playerPosition)
            mBD.lry2.updateLyrics(it.playerPosition)
            mBD.lry2.setAlignCenter(1)
        }
    }

    /**
     * 喜欢/取消喜欢，分享
     */
    private var loveFlag = 0
    /**
     * collectShareType "0" toggles the like and "1" records a share; on success the result is cast
     * to Int and stored as the new count.
     */
    internal fun musicCollectOrShare(
        collectShareType: String,//0 喜欢收藏 1分享
        data: PlayerAlbum.TestMusic,
        collection: String = "0" //0 取消喜欢  1 喜欢
    ) {
        val musicId = data.musicId
        MusicServiceRepository.musicCollectOrShare(
            this,
            collectShareType,
            collection,
            musicId
        ) { it ->
            if (it.responseStatus.isSuccess) {
                if (collectShareType == "0") {
                    // The icon and loveFlag follow the requested collection value, not a value
                    // from the server.
                    data.artist.collectCount =
                        if (collection == "0") {
                            mBD.ivLike.setBackgroundResource(R.drawable.ic_music_like)
                            loveFlag = 0
                            (it.result as Int)
                        } else {
                            ToastUtils.show("已添加到喜欢")
                            loveFlag = 1
                            mBD.ivLike.setBackgroundResource(R.drawable.ic_music_liked)
                            (it.result as Int)
                        }
                    // Count text, for example 100 gives "99+", 0 gives empty, and 5 gives "5".
                    mBD.tvLike.text =
                        if (data.artist.collectCount > 99)
                            "99+"
                        else if (data.artist.collectCount < 1)
                            ""
                        else
                            data.artist.collectCount.toString()
                    // Flips isLove on every successful like request, whichever direction was sent.
                    data.artist.isLove = !data.artist.isLove

                } else {
                    // A share only updates the stored count; no view changes.
                    data.artist.shareCount = (it.result as Int)
                }
            }
        }
    }


    override fun onPause() {

        super.onPause()
        // Detaches the forever-observers so an off-screen page stops receiving updates.
        removeObserver()
        PlayerManager.getInstance().setPlayerPrepareListener { }
        // Clears the thumb; onResume restores it from playerPosition.
        mBD.seekBar.progress = 0
    }

    /**
     * Also fires for programmatic progress changes, so selectProgress may hold a player-set value.
     */
    override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
        selectProgress = progress
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {
        isTouchTime = true
    }

    override fun onStopTrackingTouch(p0: SeekBar?) {
        // A drop at or past the end skips to the next track, and any other drop seeks. For
        // example, with duration 200000 a drop at 200000 plays the next track and a drop at 150000
        // seeks; with allDuration 0 the range is empty, so it always seeks.
        if (allDuration in 1..selectProgress) {
            PlayerManager.getInstance().playNext()
        } else {
            PlayerManager.getInstance().setSeek(selectProgress)
        }
        // Keeps ignoring player updates for 500 ms after release, so an update that still carries
        // the old position does not pull the thumb back.
        Handler().postDelayed({ isTouchTime = false }, 500)
    }

    /**
     * LiveData.removeObserver ignores observers that are not attached, so calling this from both
     * onPause and onDestroyView is harmless.
     */
    private fun removeObserver() {
        PlayerManager.getInstance().playingMusicLiveData.removeObserver(playingMusic)
        PlayerManager.getInstance().playDataLiveData.removeObserver(nftBean)
        PlayerManager.getInstance().isLoadPrepareAsync.removeObserver(aBooleanAsynchronous)
    }

    override fun onDestroyView() {
        removeObserver()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * musicFlag为false时是下载，否则是分享
     */
    internal fun queryMusicFlagVo(musicFlag: Boolean) {
        // The cast throws if the host activity is not an RxAppCompatActivity.
        val activity = attachActivity as RxAppCompatActivity
        val musicId = testMusic.musicId
        MusicServiceRepository.queryMusicFlagVo(activity, musicId = musicId) { it ->
            if (it.responseStatus.isSuccess) {
                // True shares only when shareFlag is 1 and otherwise shows a toast; false
                // downloads only when buyFlag is 1 and otherwise shows the buy prompt.
                if (musicFlag) {
                    if ((it.result as ShareBean).shareFlag == 1) {
                        share()
                    } else {
                        ToastUtils.show("该音乐禁止分享")
                    }
                } else {
                    if ((it.result as ShareBean).buyFlag == 1) {
                        download()
                    } else {
                        showBuyDialog()
                    }

                }

            }
        }
    }

    /**
     * Builds the share link from musicId and the session account; the share count is reported only
     * when the dialog closes with success.
     */
    private fun share() {
        val url =
            "https://music.example/playerSharing?nftCdId=" + testMusic.musicId + "&account=${Session.tryToGetAccount()}&musicId=${testMusic.musicId}"
        val shareDialog = ShareDialog.Builder(context)
        shareDialog.setSavePicShow(false)
        shareDialog.setShareTitle("《${testMusic.title}》")
        shareDialog.setShareCircleTitle("《${testMusic.title}》\n${testMusic.artist.name}")
        // Uses a fixed fallback description when the artist name is null or empty.
        shareDialog.setShareDescription(if (testMusic.artist.name.isNullOrEmpty()) "Tunebox" else testMusic.artist.name)
        shareDialog.setShareLogo(testMusic.coverImg)
        shareDialog.setShareUrl(url)
        shareDialog.setOnDismissListener { isSuccess ->
            if (isSuccess) {
                musicCollectOrShare("1", testMusic)
            }
        }
        shareDialog.show()
    }

    /**
     * 获取NFT数据
     */
    private fun getMusicNftAlbumPlayByGoodsId() {
        // Uses the player's albumIndex entry, not this page's position; the asynchronous result
        // only sets the field, and the views are not refreshed.
        PlayDataRepository.getInstance()
            .getMusicNftAlbumPlayByGoodsId((PlayerManager.getInstance().albumMusics[PlayerManager.getInstance().albumIndex] as PlayerAlbum.TestMusic).musicId) {
                if (it.responseStatus.isSuccess) {
                    nftcdPlayerBean = it.result as NFTCDPlayerBean
                }
            }
    }

    @Permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    private fun download() {
        // Like showBuyDialog, this silently does nothing while nftcdPlayerBean is null.
        nftcdPlayerBean?.let { DownloadMusicUtil2.downloadMusic(it) }
    }


    /**
     * 下载提示
     */
    private fun showBuyDialog() {
        // Without NFT details no prompt is shown, so the tap does nothing.
        if (nftcdPlayerBean == null) {
            return
        } else {
            GlobalDialog.Builder(attachActivity).apply {
                setContent("持有该唱片即可下载本音乐")
                setConfirm("确定")
                onCommitClickListener = { }
                show()
            }
        }
    }

    /**
     * 查询用户可以的歌单列表
     */
    internal fun queryAppRecommendSongList() {
        HomeDataRepository.queryAppRecommendSongList(
            attachActivity
        ) {
            // A failure or a null result shows the server message and opens no dialog.
            if (!it.responseStatus.isSuccess || it.result == null) {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
                return@queryAppRecommendSongList
            }
            // loveCover.toString() turns a null into the text "null" instead of throwing.
            val chooseSheetDialog = ChooseSheetDialog(
                attachActivity,
                loveCover.toString(),//防止为null
                it.result!!,
                songNumber
            )
            // 0 creates a playlist named s and then adds the track, 1 adds the track to the
            // existing playlist id s, and 2 likes the track unless loveFlag is already 1.
            chooseSheetDialog.setOnItemClickListener { i: Int, s: String ->
                when (i) {
                    0 -> {
                        addAppRecommendSongList(s)
                    }
                    1 -> {
                        appAddMusicListToRecommendSongList(s)
                    }
                    2 -> {
                        if (loveFlag == 1) {
                            ToastUtils.show("歌曲已存在")
                        } else {
                            musicCollectOrShare("0", testMusic, "1")
                        }
                    }
                }

            }
            chooseSheetDialog.show()
        }
    }

    /**
     * ApP 新增可推荐歌单
     */
    internal fun addAppRecommendSongList(recommendSongName: String) {
        HomeDataRepository.addAppRecommendSongList(
            attachActivity,
            recommendSongName
        ) {
            // The new playlist id feeds the add call; the !! throws if the server returned no id.
            if (it.responseStatus.isSuccess) {
                appAddMusicListToRecommendSongList(
                    (it.result as AddRecommendSongBean).id!!
                )
                ToastUtils.show("新建成功")
            } else {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }

    /**
     * ApP 将歌曲添加到可推荐的歌单
     */
    internal fun appAddMusicListToRecommendSongList(
        songListId: String
    ) {
        // Paired with the hideDialog in the callback, which runs on both outcomes.
        showDialog()
        val map = HashMap<String, Any>()
        val list = ArrayList<String>()
        val musicId = testMusic.musicId
        list.add(musicId)
        // The body has the playlist id and a one-element musicIds list holding this track.
        map["id"] = songListId
        map["musicIds"] = list
        HomeDataRepository.appAddMusicListToRecommendSongList(
            attachActivity,
            map
        ) {
            hideDialog()
            if (it.responseStatus.isSuccess) {
                ToastUtils.show("添加成功")
            } else {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }

    private fun queryRecommendSongListIsCollected() {
        HomeDataRepository.queryRecommendSongListIsCollected(
            attachActivity,
            ""
        ) {
            if (it.responseStatus.isSuccess) {
                // Both values stay at their defaults if this request fails.
                loveCover = (it.result as RecommendSongCollectedBean).loveCover
                songNumber = (it.result as RecommendSongCollectedBean).songNumber
            }
        }
    }

    private fun showSelectUtil(isPic: Boolean) {

        // Both branches request a single image and handle the result in the same way.
        if (isPic) {
            PictureSelectorManger.selectCard(
                attachActivity as AppActivity<*>?,
                1,
                false,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only the first result is used, through its compressPath.
                        if (result.isEmpty()) return
                        val cutPath: String = result[0].compressPath
                        uploadFile(cutPath)
                    }

                    override fun onCancel() {
                    }
                }
            )
        } else {
            PictureSelectorManger.selectCamera(
                attachActivity as AppActivity<*>?,
                1,
                false,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isEmpty()) return
                        val cutPath: String = result[0].compressPath
                        uploadFile(cutPath)
                    }

                    override fun onCancel() {
                    }
                }
            )
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFile(cutPath: String) {
        // On success the loading dialog stays up through editImage, which hides it; here only the
        // failure branch hides it.
        showDialog()
        //1.创建File
        val file = File(cutPath)
        //2.创建RequestBody
        val requestFile: RequestBody = file.asRequestBody("image/jpg".toMediaType())
        //3.将RequestBody封装成MultipartBody.Part类型
        //注意第一个参数，需要传递参数名为"file"
        val body =
            MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.jpg", requestFile)
        MusicServiceRepository.uploadFile(this, body) {
            if (it.responseStatus.isSuccess) {
                editImage((it.result as UploadCoverBean).data.fileUrl)
            } else {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
                hideDialog()
            }
        }
    }

    private fun editImage(url: String) {
        // Uses the castId of the player's current track, not of testMusic.
        val castId = PlayerManager.getInstance().currentPlayingMusic.artist.castId
        MusicServiceRepository.editImage(this, castId, url) {
            hideDialog()
            if (it.responseStatus.isSuccess && it.result != null) {
                // Status 3 shows success and posts type 1013 with the new url, status 2 shows the
                // violation message, and any other status shows nothing.
                if ((it.result as UploadCoverBean).status == 3) {
                    ToastUtils.show("修改成功")
                    EventBus.getDefault().post(SessionEvent(1013, url))
                } else if ((it.result as UploadCoverBean).status == 2) {
                    ToastUtils.show("图片违规，请重新上传")
                }
            } else {
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }
}
