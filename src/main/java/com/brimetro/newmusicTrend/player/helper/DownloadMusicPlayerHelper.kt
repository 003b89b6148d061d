/*
 * Converts a list of downloaded NFT tracks into player tracks, wraps them in one untitled album
 * and hands it to the shared player manager, starting at a chosen index. Each item is mapped on
 * its own, with its singer, lyric and CD id copied into an artist record.
 */
package com.brimetro.newmusicTrend.player.helper

import androidx.lifecycle.MutableLiveData
import com.brimetro.newmusicTrend.bean.nft.NFTCDPlayerBean
import com.brimetro.newmusicTrend.player.PlayerAlbum
import com.brimetro.newmusicTrend.player.PlayerManager

class DownloadMusicPlayerHelper {
    //把整个列表作为一个专辑加载，并从指定位置开始播放
    companion object {
        /**
         * The position is used both by the player and in list[position], so it must be a valid
         * index, and an empty list fails there.
         */
        fun addDownloadMusic(list: List<NFTCDPlayerBean>, position: Int) {
            val playList = mutableListOf<PlayerAlbum.TestMusic>()
            list.forEach {
                playList.add(transformMusicLib(it))
            }
            val testAlbum = PlayerAlbum("", "", "", null, null, playList)
            PlayerManager.getInstance().loadAlbum(testAlbum, position)

            MutableLiveData<NFTCDPlayerBean>().postValue(list[position])
        }


        //转化音乐
        private fun transformMusicLib(item: NFTCDPlayerBean): PlayerAlbum.TestMusic {
            val testArtist = PlayerAlbum.TestArtist()
            testArtist.name = item.singerName
            testArtist.lry = item.lyric
            testArtist.cdNftId = item.playCdInfoVO.cdNftId.toInt()
            return PlayerAlbum.TestMusic(
                item.nftMusicId,
                item.playCdInfoVO.nftImage,
                item.playUrl,
                item.musicName,
                testArtist
            )
        }

    }
}
