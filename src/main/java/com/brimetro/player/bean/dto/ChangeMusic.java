/*
 * Takes a snapshot of a track's title and cover when it is built, and keeps the track itself and a
 * separately passed performer. getMusicId reads through to the stored track on each call.
 */
package com.brimetro.player.bean.dto;

import com.brimetro.player.bean.base.BaseAlbumItem;
import com.brimetro.player.bean.base.BaseArtistItem;
import com.brimetro.player.bean.base.BaseMusicItem;

/**
 * Sent when the player moves to another track: that track's title, performer and cover.
 */
public class ChangeMusic<B extends BaseAlbumItem, M extends BaseMusicItem, A extends BaseArtistItem> {

    private final String title;
    private final A artist;
    private final String img;
    private final M music;

    /**
     * music must not be null, as its title and cover are read here.
     */
    public ChangeMusic(M music, A artist) {
        this.music = music;
        this.title = music.getTitle();
        this.artist = artist;
        this.img = music.getCoverImg();
    }

    public String getTitle() {
        return title;
    }

    public A getArtist() {
        return artist;
    }

    public String getImg() {
        return img;
    }

    public M getMusic() {
        return music;
    }

    public String getMusicId() {
        return music.getMusicId();
    }
}
