/*
 * Searches for songs that can be added to one song list, and adds each tapped song to that list,
 * one song per request.
 */
package com.brimetro.newmusicTrend.ui.home.activity

import com.hjq.toast.ToastUtils
import com.brimetro.newmusicTrend.ui.repository.HomeDataRepository
import com.brimetro.newmusicTrend.ui.repository.MusicServiceRepository

/**
 * Finds songs to add to the song list of the extra songListId; a tapped song is added to it.
 */
class SearchSongSheetAnyActivity : SongSearchActivity() {

    private var songListId = ""

    override fun initView() {
        // Read before super.initView sets up the search triggers, so the id is in place before any
        // search can start; a missing extra leaves it empty.
        songListId = getString("songListId") ?: ""
        super.initView()
    }

    override fun search(text: String) {
        MusicServiceRepository.searchMusicToRecommendSongList(this, text, songListId) { result ->
            showFound(result) { result.result }
        }
    }

    override fun onSongClick(position: Int) {
        // The song's id comes from the row that was tapped.
        addMusic(adapter.data[position].id)
    }

    private fun addMusic(musicId: String) {
        // The dialog stays up until the server answers, whether the answer is a success or a
        // failure.
        showDialog()
        val map = HashMap<String, Any>()
        map["id"] = songListId
        // The server takes a list of ids; here the list always holds exactly one.
        map["musicIds"] = arrayListOf(musicId)
        HomeDataRepository.appAddMusicListToRecommendSongList(this, map) {
            hideDialog()
            if (it.responseStatus.isSuccess) {
                ToastUtils.show("添加成功")
            } else {
                // On failure the server's code or message is shown, and the list is left
                // unchanged.
                ToastUtils.show(it.responseStatus.responseCodeOrMsg)
            }
        }
    }
}
