/*
 * Converts home-feed and album beans into the player's TestMusic entries and hands them to
 * PlayerManager, usually persisting the resulting queue as Gson JSON in the MUSIC_HISTORY
 * preferences file. Most entry points convert each bean with transformMusicLib, wrap the list in a
 * PlayerAlbum whose other fields are empty strings or null, then load it at a chosen position. The
 * album-based methods also set the PlayerAlbum id from the album's cdNftId. getHistory reverses
 * the path by reading the saved JSON and the INDEX int written by setIndex, reloading that queue
 * and pausing it.
 */
package com.brimetro.newmusicTrend.player.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.brimetro.newmusicTrend.bean.home.NFTAlbumListBean;
import com.brimetro.newmusicTrend.bean.nft.HomeMusicBean;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.player.PlayerAlbum;
import com.brimetro.newmusicTrend.player.PlayerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HomePlayerHelper {

    private static final String FILE_NAME = "MUSIC_HISTORY";
    private static final String KEY= "MUSIC_KEY";

    /**
     * Appends to the player's queue without saving it or changing the current position, and
     * returns how many items were added; an empty list adds nothing and returns 0.
     */
    public static int addMusic(List<HomeMusicBean> musicList) {
        List<PlayerAlbum.TestMusic> musicLibList = new ArrayList<>();
        for (HomeMusicBean musicBean : musicList) {
            musicLibList.add(transformMusicLib(musicBean));
        }
        PlayerManager.getInstance().addPlayItemList(musicLibList);
        return musicLibList.size();
    }

    /**
     * Plays the bean's track, reusing an equal entry already in the queue. For example, with queue
     * [A,B,C], bean B plays index 1 with the queue unchanged, while a new bean D makes [D,A,B,C]
     * and plays index 0.
     */
    public static void addMusic(HomeMusicBean bean) {
        List<PlayerAlbum.TestMusic> musicList = PlayerManager.getInstance().getAlbumMusics();
        PlayerAlbum.TestMusic testMusic = transformMusicLib(bean);
        int index = 0;
        if (musicList.contains(testMusic)) {
          index = musicList.indexOf(testMusic);
        } else {
            musicList.add(0, testMusic);
        }
        // The queue is saved before loading so getHistory can restore it on the next start.
        PlayerAlbum playerAlbum = new PlayerAlbum("", "", "", null, null, musicList);
        saveMusic(new Gson().toJson(playerAlbum));
        PlayerManager.getInstance().loadAlbum(playerAlbum, index);
    }

    /**
     * 下一首播放
     */
    public static void nextPlay(HomeMusicBean bean, int albumIndex) {
        List<PlayerAlbum.TestMusic> musicList = PlayerManager.getInstance().getAlbumMusics();
        PlayerAlbum.TestMusic testMusic = transformMusicLib(bean);
        // The toast is shown even when the early return below leaves the queue untouched.
        ToastUtils.show("已添加到播放队列");
        int index = PlayerManager.getInstance().getAlbumIndex();
        // If the track already sits right after the current one, there is nothing to move.
        if ((index < musicList.size() -1) && musicList.get(index + 1).equals(testMusic)) {
            return;
        }
        // albumIndex is the caller-supplied position of the existing copy and is what gets
        // removed. For example, with queue [A,B,C,D] playing index 2 (C), moving A with albumIndex
        // 0 gives [B,C,D] with index 1, then [B,C,A,D].
        if (PlayerManager.getInstance().getAlbumMusics().contains(testMusic)) {
            musicList.remove(albumIndex);
            // Removing a song queued before the current track moves that track up one place.
            if (albumIndex < index) {
                index--;
                PlayerManager.getInstance().setAlbumIndex(index);
            }
            musicList.add(index + 1, testMusic);
        } else {
            // A new track goes straight after the current one, so [A,B,C] playing index 0 plus D
            // gives [A,D,B,C].
            musicList.add(index + 1, testMusic);
        }
        PlayerAlbum playerAlbum = new PlayerAlbum("", "", "", null, null, musicList);
        // Persisting the current index together with the queue lets getHistory resume at the same
        // place.
        setIndex();
        saveMusic(new Gson().toJson(playerAlbum));
        PlayerManager.getInstance().nextPlay(playerAlbum);
        // EventBus subscribers are notified only after the reordered queue is saved and handed to
        // the player.
        EventBus.getDefault().post(new SessionEvent(1017,0));
    }

    /**
     * Replaces the queue with the converted list and loads it without a start index and without
     * saving it.
     */
    public static PlayerAlbum transformNftMusic(List<HomeMusicBean> musicList) {
        List<PlayerAlbum.TestMusic> musicLibList = new ArrayList<>();
        for (HomeMusicBean musicBean : musicList) {
            musicLibList.add(transformMusicLib(musicBean));
        }
        PlayerAlbum playerAlbum = new PlayerAlbum("", "", "", null, null, musicLibList);
        PlayerManager.getInstance().loadAlbum(playerAlbum);
        return playerAlbum;
    }

    /**
     * The id is stringified, and the singer, lyric and cdNftId travel in the TestArtist; the third
     * constructor argument is always empty here.
     */
    public static PlayerAlbum.TestMusic transformMusicLib(HomeMusicBean musicBean) {
        PlayerAlbum.TestArtist testArtist = new PlayerAlbum.TestArtist();
        testArtist.setName(musicBean.getSinger());
        testArtist.setLry(musicBean.lyric);
        testArtist.setCdNftId(musicBean.cdNftId);
        PlayerAlbum.TestMusic testMusic = new PlayerAlbum.TestMusic(String.valueOf(musicBean.id), musicBean.nftCover, "", musicBean.name, testArtist);
        return testMusic;
    }

    /**
     * Like the overload above, but it starts at index and also saves the queue.
     */
    public static PlayerAlbum transformNftMusic(List<HomeMusicBean> musicList, int index) {
        List<PlayerAlbum.TestMusic> musicLibList = new ArrayList<>();
        for (HomeMusicBean musicBean : musicList) {
            musicLibList.add(transformMusicLib(musicBean));
        }
        PlayerAlbum playerAlbum = new PlayerAlbum("", "", "", null, null, musicLibList);
        PlayerManager.getInstance().loadAlbum(playerAlbum, index);
        saveMusic(new Gson().toJson(playerAlbum));
        return playerAlbum;
    }


    /**
     * Every track of the album shares listBean's cover, cdNftId, castId and canChangeCover;
     * Integer.parseInt throws NumberFormatException if cdNftId is not a decimal integer.
     */
    public static PlayerAlbum.TestMusic transformMusicLib(NFTAlbumBean musicBean, NFTAlbumListBean.ListBean listBean) {
        PlayerAlbum.TestArtist testArtist = new PlayerAlbum.TestArtist();
        testArtist.setName(musicBean.getSinger());
        testArtist.setCdNftId(Integer.parseInt(listBean.cdNftId));
        testArtist.setCanChangeCover(listBean.canChangeCover);
        testArtist.setCastId(listBean.castId);
        PlayerAlbum.TestMusic testMusic = new PlayerAlbum.TestMusic(musicBean.nftMusicId, listBean.nftImage, "", musicBean.nftMusicName, testArtist);
        return testMusic;
    }

    /**
     * Replaces the whole queue with the album's tracks and starts at index.
     */
    public static void addMusicLibAndPlays(List<NFTAlbumBean> musicList, NFTAlbumListBean.ListBean listBean, int index) {
        List<PlayerAlbum.TestMusic> musicLibList = new ArrayList<>();
        for (NFTAlbumBean musicBean : musicList) {
            musicLibList.add(transformMusicLib(musicBean, listBean));
        }
        PlayerAlbum playerAlbum = new PlayerAlbum(listBean.cdNftId, "", "", null, null, musicLibList);
        saveMusic(new Gson().toJson(playerAlbum));
        PlayerManager.getInstance().loadAlbum(playerAlbum, index);
    }

    /**
     * 将歌曲移到当前播放列表最前面并从第一首开始播放
     */
    public static void addMusicLibAndPlays(List<NFTAlbumBean> musicList, NFTAlbumListBean.ListBean listBean) {
        // Collections.reverse reorders the caller's list in place, and inserting each item at the
        // front then restores the album order at the top. For example, queue [X,B] and album
        // [A,B,C] become [C,X,B], then [B,C,X], then [A,B,C,X], and playback starts at index 0.
        List<PlayerAlbum.TestMusic> musicLibList = PlayerManager.getInstance().getAlbumMusics();
        Collections.reverse(musicList);
        for (NFTAlbumBean musicBean : musicList) {
            PlayerAlbum.TestMusic musicLib = transformMusicLib(musicBean, listBean);
            if (musicLibList.contains(musicLib)) {
                musicLibList.remove(musicLib);
                musicLibList.add(0, musicLib);
                continue;
            }
            musicLibList.add(0, musicLib);
        }
        PlayerAlbum playerAlbum = new PlayerAlbum(listBean.cdNftId, "", "", null, null, musicLibList);
        saveMusic(new Gson().toJson(playerAlbum));
        PlayerManager.getInstance().loadAlbum(playerAlbum, 0);
    }

    /**
     * 保存
     */
    public static void saveMusic(String jsonPlaylist) {
        // A single slot holds the playlist, so every save overwrites the previous one.
        SPUtils.getInstance(FILE_NAME).put(KEY, jsonPlaylist);
    }

    /**
     * 移除
     */
    public static void remove() {
        // Only the playlist key is removed; the stored INDEX stays.
        SPUtils.getInstance(FILE_NAME).remove(KEY);
    }

    /**
     * Reads the player's current position and writes it under INDEX in the same file.
     */
    public static void setIndex () {
        int index = PlayerManager.getInstance().getAlbumIndex();
        SPUtils.getInstance(FILE_NAME).put("INDEX", index);
    }

    public static void getHistory(){
        String jsonPlaylist = SPUtils.getInstance(FILE_NAME).getString(KEY);
        int index = SPUtils.getInstance(FILE_NAME).getInt("INDEX");
        // Without a saved playlist there is nothing to restore.
        if (TextUtils.isEmpty(jsonPlaylist)) {
            return;
        }
        Gson gs = new Gson();
        try {
            PlayerAlbum album = gs.fromJson(jsonPlaylist, PlayerAlbum.class);
            // Math.max keeps a negative stored or default index at 0.
            PlayerManager.getInstance().loadAlbum(album, Math.max(0, index));
            // Pausing right after loading leaves the restored queue ready without starting
            // playback.
            PlayerManager.getInstance().pauseAudio();
        } catch (Exception ignore) {}
    }
}
