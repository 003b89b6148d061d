package com.brimetro.newmusicTrend.ui.home.activity

import com.brimetro.newmusicTrend.event.SessionEvent
import com.brimetro.newmusicTrend.player.helper.HomePlayerHelper
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository
import org.simple.eventbus.EventBus

/**
 * 搜索: songs by name (search type 2); a tapped song plays with the found songs as the list.
 */
class SearchAnyActivity : SongSearchActivity() {

    override fun search(text: String) {
        MusicServiceRepository.searchCdNftOrMusicOrNotice(this, text, 2) { result ->
            showFound(result) { result.result?.musicList }
        }
    }

    override fun onSongClick(position: Int) {
        HomePlayerHelper.transformNftMusic(adapter.data)
        EventBus.getDefault().post(SessionEvent(1002, position))
        showPlayerView()
    }
}
