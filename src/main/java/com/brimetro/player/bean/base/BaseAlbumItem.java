/*
 * Holds one play list whose fields are set once by the constructor. Only the track list can be
 * swapped afterwards. The constructor turns a null list into an empty one, but setMusics stores
 * whatever it is given, null included.
 */
package com.brimetro.player.bean.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A play list: its id, title, summary, performer, cover and tracks in play order.
 */
public class BaseAlbumItem<M extends BaseMusicItem<A>, A extends BaseArtistItem> implements Serializable {

    private String albumId;
    private String title;
    private String summary;
    private A artist;
    private String coverImg;
    private List<M> musics;

    public BaseAlbumItem(String albumId, String title, String summary, A artist, String coverImg, List<M> musics) {
        this.albumId = albumId;
        this.title = title;
        this.summary = summary;
        this.artist = artist;
        this.coverImg = coverImg;
        // Null becomes an empty list, so callers of getMusics can size the list right after
        // construction. A given list is kept as it is, not copied, so later edits to it show
        // through here.
        this.musics = musics == null ? new ArrayList<>() : musics;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public A getArtist() {
        return artist;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public List<M> getMusics() {
        return musics;
    }

    public void setMusics(List<M> musics) {
        this.musics = musics;
    }
}
