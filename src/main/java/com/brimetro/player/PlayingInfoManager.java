package com.brimetro.player;

import com.brimetro.player.bean.base.BaseAlbumItem;
import com.brimetro.player.bean.base.BaseMusicItem;

import java.util.List;

/**
 * What is queued and where play stands: the album, the index of the current track and the
 * repeat mode (whole list in a loop, or the one track over again).
 */
public class PlayingInfoManager<B extends BaseAlbumItem<M, ?>, M extends BaseMusicItem<?>> {

    public enum RepeatMode {
        LIST_CYCLE, SINGLE_CYCLE
    }

    private B album;
    private int albumIndex;
    private RepeatMode repeatMode = RepeatMode.LIST_CYCLE;

    public void setAlbum(B album, int index) {
        this.album = album;
        this.albumIndex = album == null || album.getMusics().isEmpty() ? 0
                : Math.max(0, Math.min(index, album.getMusics().size() - 1));
    }

    public B getAlbum() {
        return album;
    }

    public List<M> getMusics() {
        return album == null ? null : album.getMusics();
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public void setAlbumIndex(int albumIndex) {
        this.albumIndex = albumIndex;
    }

    public M getCurrentMusic() {
        List<M> musics = getMusics();
        return musics == null || albumIndex < 0 || albumIndex >= musics.size() ? null : musics.get(albumIndex);
    }

    /** The index after the current one, wrapping to the first. */
    public int nextIndex() {
        List<M> musics = getMusics();
        return musics == null || musics.isEmpty() ? 0 : (albumIndex + 1) % musics.size();
    }

    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    /** Switches between list loop and single-track loop. */
    public RepeatMode changeMode() {
        repeatMode = repeatMode == RepeatMode.LIST_CYCLE ? RepeatMode.SINGLE_CYCLE : RepeatMode.LIST_CYCLE;
        return repeatMode;
    }
}
