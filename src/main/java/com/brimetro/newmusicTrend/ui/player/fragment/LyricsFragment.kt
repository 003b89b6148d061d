/*
 * Shows lyrics and track info inside MusicPlayerActivity by listening to three PlayerManager
 * LiveData streams: position updates go to the lyric view, track changes set title and artist, and
 * play data loads the lyric text. The observers use observeForever, which is not tied to a
 * lifecycle, so they are attached in onStart and detached in onStop to avoid updating views after
 * the fragment stops.
 */
package com.brimetro.newmusicTrend.ui.player.fragment

import android.view.View

import androidx.lifecycle.Observer

import com.brimetro.newmusicTrend.R
import com.brimetro.newmusicTrend.app.BindViewFragment
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.databinding.FragmentLyricsBinding
import com.brimetro.newmusicTrend.player.PlayerManager
import com.brimetro.newmusicTrend.ui.player.activity.MusicPlayerActivity
import com.brimetro.player.bean.dto.ChangeMusic
import com.brimetro.player.bean.dto.PlayingMusic

class LyricsFragment : BindViewFragment<MusicPlayerActivity, FragmentLyricsBinding>() {

    /**
     * Runs on each playback update and passes the current position to the lyric view.
     */
    private var playingMusic: Observer<PlayingMusic<*, *>> =
        Observer { t -> mBD.lrcViewNftBuy.updateLyrics(t.playerPosition) }

    private val changeMusic: Observer<ChangeMusic<*, *, *>> = Observer { t ->
        mBD.tvTitle.text = t.title
        mBD.tvName.text = t.artist.name
    }

    /**
     * Play data arrives as Any; a value that is not an NFTCDPlayerBean fails the cast and is
     * skipped, leaving the lyrics already loaded.
     */
    private var nftBean = Observer<Any> { t ->
        try {
            val result: NFTCDPlayerBean = t as NFTCDPlayerBean
            mBD.lrcViewNftBuy.initLyricString(result.lyric)
        } catch (ignored: Exception) {

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lyrics
    }

    override fun getViewBind(view: View): FragmentLyricsBinding {
        return FragmentLyricsBinding.bind(view)
    }

    override fun initBindView() {
        mBD.lrcViewNftBuy.setScrollEnable(false)
    }

    override fun onStart() {
        super.onStart()
        PlayerManager.getInstance().run {
            playingMusicLiveData.observeForever(playingMusic)
            changeMusicLiveData.observeForever(changeMusic)
            playDataLiveData.observeForever(nftBean)
        }
    }

    /**
     * Must remove the same observer instances that were added in onStart, or they keep receiving
     * updates.
     */
    override fun onStop() {
        super.onStop()
        PlayerManager.getInstance().run {
            changeMusicLiveData.removeObserver(changeMusic)
            playDataLiveData.removeObserver(nftBean)
            playingMusicLiveData.removeObserver(playingMusic)
        }
    }
}
