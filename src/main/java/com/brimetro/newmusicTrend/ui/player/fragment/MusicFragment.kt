/*
 * Drives the player screen from PlayerManager's LiveData. From onStart to onStop, five observers
 * keep the screen up to date: the title, artist and cover, the progress and times, the play/pause
 * icon, the loading group, and the current CD details. When the track changes, its like state and
 * count are fetched from MusicServiceRepository, and the like button flips that state on the
 * server. Other buttons control playback, repeat mode, the track list, download, the lyrics view
 * and a more menu. The seek bar moves the player only when it is released.
 */
package com.brimetro.newmusicTrend.ui.player.fragment

import android.os.Handler
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.Observer

import com.brimetro.musicTrend.utils.DownloadMusicUtil2
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.aop.Permissions
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.nft.MusicBean
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.databinding.FragmentMusicBinding
import com.brimetro.newmusicTrend.http.glide.GlideUtils
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.ui.dialog.BottomSheetMusicListDialog
import com.brimetro.newmusicTrend.ui.player.activity.MusicPlayerActivity
import com.brimetro.newmusicTrend.ui.player.dialog.MusicIntroduceDialog
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import com.brimetro.player.PlayingInfoManager
import com.brimetro.player.bean.dto.ChangeMusic
import com.brimetro.player.bean.dto.PlayingMusic

/**
 * The player page of MusicPlayerActivity: cover, title and artist of the current track, its
 * progress, and the play, previous/next, repeat mode, list, like, download and more controls.
 */
class MusicFragment : BindViewFragment<MusicPlayerActivity, FragmentMusicBinding>(),
    SeekBar.OnSeekBarChangeListener {

    /**
     * Id of the track whose like details are shown. It stays empty until the first change event
     * arrives, and while it is empty liking does nothing.
     */
    private var musicId = ""
    /**
     * 1 means liked; any other value is treated as not liked.
     */
    private var loveFlag = 0
    /**
     * Set from playDataLiveData. While it is null, download and the more menu do nothing.
     */
    private var nftcdPlayerBean: NFTCDPlayerBean? = null
    /**
     * True while the seek bar is held and for 500 ms after it is released.
     */
    private var isTouchTime = false
    /**
     * The last position the seek bar reported, sent to the player when the bar is released.
     */
    private var selectProgress = 0

    private val changeMusic = Observer<ChangeMusic<*, *, *>> { t ->
        mBD.tvTitle.text = t.title
        mBD.tvName.text = t.artist.name
        GlideUtils.loadPicToImageView(context, t.img, mBD.ivCover)
        // Only a new track id triggers a details request, so repeated change events for the same
        // track do not fetch again.
        if (musicId != t.musicId) {
            musicId = t.musicId
            queryCdNftMusicDetails()
        }
    }

    /** Updates wait while the seek bar is dragged, so the bar does not jump back. */
    private val playingMusic = Observer<PlayingMusic<*, *>> { t ->
        if (isTouchTime) return@Observer
        // max follows each update's duration, so a new track's length applies without a separate
        // reset.
        mBD.seekBar.max = t.duration
        mBD.seekBar.progress = t.playerPosition
        mBD.tvTime.text = t.nowTime
        mBD.tvAllTime.text = t.allTime
    }

    /**
     * paused true shows the play icon; false shows the pause icon.
     */
    private val pause = Observer<Boolean> { paused ->
        mBD.ivPlay.setImageResource(if (paused) R.mipmap.icon_play else R.mipmap.icon_pause)
    }

    private val loading = Observer<Boolean> { load ->
        mBD.gpLoad.visibility = if (load) View.VISIBLE else View.GONE
    }

    /** Values that are not an NFTCDPlayerBean are ignored. */
    private val nftBean = Observer<Any> { t ->
        if (t is NFTCDPlayerBean) nftcdPlayerBean = t
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_music
    }

    override fun getViewBind(view: View): FragmentMusicBinding {
        return FragmentMusicBinding.bind(view)
    }

    override fun initBindView() {
        setOnClickListener(
            mBD.ivPlay, mBD.ivPrevious, mBD.ivNext, mBD.ivPlayMode, mBD.ivList,
            mBD.ivLike, mBD.ivDownload, mBD.ivMore, mBD.tvLry
        )
        mBD.seekBar.setOnSeekBarChangeListener(this)
        // Draws the icon for the player's current mode as soon as the view is bound, before any
        // tap.
        setPlayMode()
    }

    override fun onClick(view: View) {
        val player = PlayerManager.getInstance()
        when (view) {
            mBD.ivPlay -> if (player.isPlaying) player.pauseAudio() else player.playAudio()
            mBD.ivPrevious -> {
                // From the first track it goes round to the last one.
                val size = player.albumMusicsSize
                // For example, with 5 tracks and albumIndex 0, (0 - 1 + 5) % 5 gives 4. Adding
                // size keeps the remainder from going negative. An empty album does nothing.
                if (size > 0) player.playAudio((player.albumIndex - 1 + size) % size)
            }
            mBD.ivNext -> player.playNext()
            mBD.ivPlayMode -> {
                player.changeMode()
                // changeMode runs first, so the redrawn icon shows the new mode.
                setPlayMode()
            }
            mBD.ivList -> BottomSheetMusicListDialog(attachActivity).show()
            // This toggles the like: when loveFlag is 1 it sends "0" (un-like), otherwise "1".
            mBD.ivLike -> musicCollect(if (loveFlag == 1) "0" else "1")
            mBD.ivDownload -> download()
            mBD.ivMore -> {
                // The more menu opens only after the CD details are loaded. Item 0 shares, item 1
                // downloads.
                if (nftcdPlayerBean?.playCdInfoVO?.nftCdName == null) return
                val introduceDialog = MusicIntroduceDialog(attachActivity, nftcdPlayerBean)
                introduceDialog.onItemClickListener = { i ->
                    when (i) {
                        0 -> attachActivity.queryMusicFlagVo()
                        1 -> download()
                    }
                }
                introduceDialog.show()
            }
            mBD.tvLry -> attachActivity.setLryFragment()
        }
    }

    private fun setPlayMode() {
        // Only SINGLE_CYCLE gets the single icon; every other mode shows the cycle icon.
        mBD.ivPlayMode.setImageResource(
            if (PlayerManager.getInstance().repeatMode === PlayingInfoManager.RepeatMode.SINGLE_CYCLE)
                R.drawable.ic_music_single else R.drawable.ic_music_cycle
        )
    }

    /**
     * Declares the storage permissions needed before the track is written to storage.
     */
    @Permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
    private fun download() {
        // Nothing to download until the CD details of the track have arrived.
        DownloadMusicUtil2.downloadMusic(nftcdPlayerBean ?: return)
    }

    private fun queryCdNftMusicDetails() {
        // The reply's result is cast to MusicBean. A missing collectCount counts as 0, which shows
        // an empty like count.
        MusicServiceRepository.queryCdNftMusicDetails(this, musicId) {
            if (it.responseStatus.isSuccess) {
                val musicBean = it.result as MusicBean
                loveFlag = musicBean.loveFlag
                mBD.ivLike.setBackgroundResource(if (loveFlag == 1) R.drawable.ic_music_liked else R.drawable.ic_music_like)
                showLikeCount(musicBean.details?.collectCount ?: 0)
            }
        }
    }

    /**
     * 喜欢/取消喜欢, collection: 0 取消喜欢 1 喜欢
     */
    private fun musicCollect(collection: String) {
        // No track yet, so there is nothing to like.
        if (musicId.isEmpty()) return
        // The reply's result is cast to Int and shown as the new like count.
        MusicServiceRepository.musicCollectOrShare(this, "0", collection, musicId) {
            if (it.responseStatus.isSuccess) {
                // Local state changes only after a successful reply. A failed request leaves the
                // heart and count as they were.
                loveFlag = if (collection == "1") 1 else 0
                mBD.ivLike.setBackgroundResource(if (loveFlag == 1) R.drawable.ic_music_liked else R.drawable.ic_music_like)
                showLikeCount(it.result as Int)
            }
        }
    }

    /** Below 1 shows nothing, 99 or more shows "99+". */
    private fun showLikeCount(count: Int) {
        // For example, 0 shows nothing, 42 shows "42", and 150 shows "99+".
        mBD.tvLike.text = if (count < 1) "" else if (count >= 99) "99+" else count.toString()
    }

    /**
     * observeForever is not tied to a lifecycle, so each registration here is removed in onStop.
     */
    override fun onStart() {
        super.onStart()
        PlayerManager.getInstance().run {
            changeMusicLiveData.observeForever(changeMusic)
            playingMusicLiveData.observeForever(playingMusic)
            pauseLiveData.observeForever(pause)
            isLoadPrepareAsync.observeForever(loading)
            playDataLiveData.observeForever(nftBean)
        }
    }

    override fun onStop() {
        super.onStop()
        // The same observer instances registered in onStart are removed, which is why each
        // observer is a field and not a new lambda.
        PlayerManager.getInstance().run {
            changeMusicLiveData.removeObserver(changeMusic)
            playingMusicLiveData.removeObserver(playingMusic)
            pauseLiveData.removeObserver(pause)
            isLoadPrepareAsync.removeObserver(loading)
            playDataLiveData.removeObserver(nftBean)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Every change is stored, including ones set by the playingMusic observer. Because updates
        // are held off while the bar is touched, the value stored at release is the user's choice.
        selectProgress = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Stops playingMusic from moving the bar under the finger.
        isTouchTime = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // selectProgress is in the same units as the duration that playingMusic set as max.
        PlayerManager.getInstance().setSeek(selectProgress)
        // Position updates that arrive before the seek takes effect are skipped for 500 ms.
        Handler().postDelayed({ isTouchTime = false }, 500)
    }
}
