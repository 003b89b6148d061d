/*
 * Pairs a track with a position and a duration, both in milliseconds, and formats both through one
 * helper.
 */
package com.brimetro.player.bean.dto;

import com.brimetro.player.bean.base.BaseArtistItem;
import com.brimetro.player.bean.base.BaseMusicItem;

/**
 * Progress of the track being played, sent while it plays: position and length in ms and as
 * "mm:ss" texts.
 */
public class PlayingMusic<M extends BaseMusicItem<A>, A extends BaseArtistItem> {

    private final M music;
    private final int playerPosition;
    private final int duration;

    public PlayingMusic(M music, int playerPosition, int duration) {
        this.music = music;
        this.playerPosition = playerPosition;
        this.duration = duration;
    }

    public M getMusic() {
        return music;
    }

    public String getTitle() {
        return music.getTitle();
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public int getDuration() {
        return duration;
    }

    public String getNowTime() {
        return format(playerPosition);
    }

    public String getAllTime() {
        return format(duration);
    }

    /**
     * A negative ms counts as zero and partial seconds are dropped. For example, 125900 ms gives
     * 125 s, so "02:05". Minutes are not capped at 59: 3725000 ms gives 3725 s, so "62:05".
     * Locale.ROOT keeps the digits ASCII.
     */
    private static String format(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
