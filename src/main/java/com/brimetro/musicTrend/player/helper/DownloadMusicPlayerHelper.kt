/*
 * Converts a list of NFTCDPlayerBean items into TestMusic tracks and loads them into PlayerManager
 * as a single PlayerAlbum, starting at the given position. transformMusicLib builds one track per
 * bean from its singer, lyric, cdNftId, image, play URL and name, and addDownloadMusic keeps the
 * input order.
 */
package com.brimetro.musicTrend.player.helper

import androidx.lifecycle.MutableLiveData

import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.player.PlayerAlbum
import com.brimetro.newmusicTrend.player.PlayerAlbum.TestArtist
import com.brimetro.newmusicTrend.player.PlayerAlbum.TestMusic
import com.brimetro.newmusicTrend.player.PlayerManager

class DownloadMusicPlayerHelper {

    companion object {
        /**
         * 添加歌曲对象
         */
        fun addDownloadMusic(list: MutableList<NFTCDPlayerBean>, position: Int) {
            val albumList = mutableListOf<TestMusic>()
            for (item in list) {
                albumList.add(transformMusicLib(item))
            }
            // The album's text fields are blank and two are null, so only the track list carries
            // data.
            val album = PlayerAlbum("", "", "", null, null, albumList)
            PlayerManager.getInstance().loadAlbum(album, position)
            MutableLiveData<NFTCDPlayerBean>().postValue(list[position])
        }

        private fun transformMusicLib(item: NFTCDPlayerBean): TestMusic {
            val artist = TestArtist()
            artist.name = item.singerName
            artist.lry = item.lyric
            // cdNftId is converted with toInt() before it is stored on the artist.
            artist.cdNftId = item.playCdInfoVO.cdNftId.toInt()
            return TestMusic(item.nftMusicId,item.playCdInfoVO.nftImage,item.playUrl,item.musicName,artist)
        }
    }
}
