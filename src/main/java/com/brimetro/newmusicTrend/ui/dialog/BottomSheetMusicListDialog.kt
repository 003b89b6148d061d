/*
 * Shows the player's current album queue from PlayerManager in a bottom sheet, where the user can
 * remove a track, jump to one, or toggle repeat mode. The constructor builds the view through the
 * overridable initViewBind, then makes the sheet container transparent and sets its behavior to
 * skip the collapsed state and be hideable. onStart expands the sheet. show syncs the mode label
 * and registers a forever observer on the player's play data that redraws the list. dismiss
 * removes that observer. A subclass that replaces initViewBind leaves binding unset, and show then
 * skips the player part.
 */
package com.brimetro.newmusicTrend.ui.dialog

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.databinding.LayoutMusicBottomSheetBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.home.adapter.MusicListAdapter
import com.brimetro.newmusicTrend.ui.home.view.MusicLoadMoreView
import com.brimetro.player.PlayingInfoManager
import org.simple.eventbus.EventBus
import pl.droidsonroids.gif.GifDrawable

open class BottomSheetMusicListDialog(context: Context) :
    BottomSheetDialog(context, R.style.bottom_sheet_dialog) {
    private lateinit var binding: LayoutMusicBottomSheetBinding
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private lateinit var musicListAdapter: MusicListAdapter
    /**
     * One instance is created in the constructor so that the exact observer registered in show can
     * be removed in dismiss.
     */
    private var objectObserver: Observer<Any>
    private var gifDrawable: GifDrawable

    init {
        // Must be assigned before initViewBind runs, because initViewBind hands it to the adapter.
        gifDrawable = GifDrawable(context.resources, R.drawable.ic_play_status)
        setContentView(initViewBind().root)
        // design_bottom_sheet is the Material bottom-sheet container. The !! below throws if the
        // window lacks it.
        val layout = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        layout?.setBackgroundResource(R.color.transparent)
        behavior = BottomSheetBehavior.from(layout!!)
        behavior?.skipCollapsed = true
        behavior?.isHideable = true
        // Refers to musicListAdapter, which subclasses never set. It is only registered from show,
        // after show has checked that the adapter exists.
        objectObserver = Observer {
            musicListAdapter.notifyDataSetChanged()
        }
    }

    open fun initViewBind(): ViewBinding {
        binding = LayoutMusicBottomSheetBinding.inflate(layoutInflater)
        // 添加下方多音乐条
        binding.musicRlv.layoutManager = LinearLayoutManager(context)
        musicListAdapter = MusicListAdapter(gifDrawable)
        binding.musicRlv.adapter = musicListAdapter
        // A child click removes the track at position. An empty queue removes the player helper,
        // closes the sheet and posts 1011. If the removed track was playing and was last, playback
        // wraps to 0. Otherwise the track that moved into position is played and 1002 is posted.
        // If the playing index was later in the queue, it is decremented; for example, playing 3
        // and removing 1 gives 2.
        musicListAdapter.setOnItemChildClickListener { _, _, position ->
            val instance = PlayerManager.getInstance()
            instance.removeItemMusic(position)
            if (instance.getAlbumMusicsSize() == 0) {
                HomePlayerHelper.remove()
                dismiss()
                EventBus.getDefault().post(SessionEvent(1011))
            } else {
                if (instance.getAlbumIndex() == position) {
                    if (position == instance.getAlbumMusicsSize()) {
                        instance.pauseAudio()
                        instance.playAudio(0)
                    } else {
                        instance.pauseAudio()
                        instance.playAudio(position)
                        EventBus.getDefault()
                            .post(SessionEvent(1002, position))
                    }
                } else if (instance.getAlbumIndex() > position) {
                    instance.setAlbumIndex(instance.getAlbumIndex() - 1)
                }
            }
            // Also runs after the empty-queue case, so the adapter is cleared even though the
            // sheet is closing.
            refreshData()
        }
        musicListAdapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(SessionEvent(1003, position))
            dismiss()
        }
        // The listener is empty, and refreshData marks loading as ended, so the list never loads
        // further pages.
        musicListAdapter.loadMoreModule.setOnLoadMoreListener { }
        musicListAdapter.loadMoreModule.loadMoreView = MusicLoadMoreView()
        binding.musicRlv.scrollToPosition(PlayerManager.getInstance().getAlbumIndex())

        // The label is set from the mode before changeMode runs, so it shows the opposite of the
        // current mode. When the mode is SINGLE_CYCLE, the cycle icon and 顺序播放 are shown.
        binding.llPlayMode.setOnClickListener {
            if (PlayerManager.getInstance()
                    .getRepeatMode() === PlayingInfoManager.RepeatMode.SINGLE_CYCLE
            ) {
                binding.ivPlayMode.setImageResource(R.drawable.ic_music_cycle)
                binding.tvPlayMode.text = "顺序播放"
            } else {
                binding.ivPlayMode.setImageResource(R.drawable.ic_music_single)
                binding.tvPlayMode.text = "单曲播放"
            }
            PlayerManager.getInstance().changeMode()
        }

        return binding
    }

    override fun onStart() {
        super.onStart()
        // Expanded on every start, so the sheet always opens fully.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show() {
        super.show()
        // Returns early for subclasses whose initViewBind did not set this class's binding and
        // adapter.
        if (!::binding.isInitialized || !::musicListAdapter.isInitialized) return
        if (PlayerManager.getInstance()
                .getRepeatMode() === PlayingInfoManager.RepeatMode.SINGLE_CYCLE
        ) {
            binding.ivPlayMode.setImageResource(R.drawable.ic_music_single)
            binding.tvPlayMode.text = "单曲播放"
        } else {
            binding.ivPlayMode.setImageResource(R.drawable.ic_music_cycle)
            binding.tvPlayMode.text = "顺序播放"
        }
        musicListAdapter.notifyDataSetChanged()
        PlayerManager.getInstance().getPlayDataLiveData().observeForever(objectObserver)
    }

    override fun dismiss() {
        super.dismiss()
        PlayerManager.getInstance().getPlayDataLiveData().removeObserver(objectObserver)
    }

    /**
     * Replaces the whole list with PlayerManager's current album queue, then ends load-more so no
     * paging is triggered.
     */
    fun refreshData() {
        musicListAdapter.setList(PlayerManager.getInstance().getAlbumMusics())
        musicListAdapter.loadMoreModule.loadMoreEnd()
    }
}
