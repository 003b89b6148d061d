/*
 * Loads the hall's songs once in initData, keeps them in list and shows them together with their
 * count. To play, it gives the whole list to HomePlayerHelper, posts a SessionEvent with code 1002
 * and the chosen index, and then asks the hall activity to show its player view.
 */
package com.brimetro.newmusicTrend.ui.homepage.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean
import com.brimetro.newmusicTrend.databinding.FragmentIdolMusicBinding
import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.homepage.activity.MusicPavilionActivity
import com.brimetro.newmusicTrend.ui.homepage.adapter.MusicListAdapter
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import org.simple.eventbus.EventBus

/**
 * The songs of one music hall (argument musicHallId). Play-all or a tapped song hands the whole
 * list to the player.
 */
class PavilionMusicFragment : BindViewFragment<MusicPavilionActivity, FragmentIdolMusicBinding>() {

    private val musicListAdapter = MusicListAdapter()
    /**
     * Null until the first successful load; play does nothing while it is null or empty, so taps
     * before then are ignored.
     */
    private var list: List<HomeMusicBean>? = null

    override fun getViewBind(view: View): FragmentIdolMusicBinding {
        return FragmentIdolMusicBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_idol_music
    }

    override fun initView() {
        mBD.rlv.layoutManager = LinearLayoutManager(context)
        mBD.rlv.adapter = musicListAdapter
        musicListAdapter.setOnItemClickListener { _, _, position -> play(position) }
        mBD.llPlay.setOnClickListener { play(0) }
    }

    override fun initData() {
        MusicServiceRepository.queryMusicListByMusicHallId(
            this, arguments?.getString("musicHallId") ?: ""
        ) { result ->
            if (result.responseStatus.isSuccess && result.result != null) {
                list = result.result
                musicListAdapter.setList(list)
                // The count is shown in parentheses, for example "(12)" for twelve songs.
                mBD.tvMusicNum.text = "(" + list!!.size + ")"
            }
        }
    }

    private fun play(position: Int) {
        if (!list.isNullOrEmpty()) {
            // The helper receives the list before the event with the index into that same list is
            // posted.
            HomePlayerHelper.transformNftMusic(list)
            EventBus.getDefault().post(SessionEvent(1002, position))
            attachActivity.showPlayerView()
        }
    }
}
