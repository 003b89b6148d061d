/*
 * Describes one track with fixed fields, except its URL, which setUrl can replace after
 * construction. Identity rests on the id alone: equals and hashCode read only musicId. So two
 * items that differ in title, cover or URL still match as set or map keys and in lookups by
 * equals.
 */
package com.brimetro.player.bean.base;

import java.io.Serializable;
import java.util.Objects;

/**
 * One playable track: its id, cover, audio address, title and performer. Two tracks with the
 * same id are the same track.
 */
public class BaseMusicItem<A extends BaseArtistItem> implements Serializable {

    private String musicId;
    private String coverImg;
    private String url;
    private String title;
    private A artist;

    public BaseMusicItem(String musicId, String coverImg, String url, String title, A artist) {
        this.musicId = musicId;
        this.coverImg = coverImg;
        this.url = url;
        this.title = title;
        this.artist = artist;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public A getArtist() {
        return artist;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals a base
        // instance, even when both carry the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Objects.equals treats two null ids as equal.
        return Objects.equals(musicId, ((BaseMusicItem<?>) o).musicId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(musicId);
    }
}
