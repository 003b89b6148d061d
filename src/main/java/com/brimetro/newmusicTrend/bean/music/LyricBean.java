/*
 * Serializable pair of a long time and a lyric string. Both are set once in the constructor, which
 * takes the time first, and are only read afterwards.
 */
package com.brimetro.newmusicTrend.bean.music;

import java.io.Serializable;

public class LyricBean implements Serializable {

    private String lyric;
    private long time;

    public LyricBean(long time, String lyric) {
        this.time = time;
        this.lyric = lyric;
    }

    public String getLyric() {
        return lyric;
    }

    public long getTime() {
        return time;
    }

}
