package com.brimetro.newmusicTrend.bean.music;

import java.io.Serializable;

public class LyricBean implements Serializable {

    private String lyric;
    private long time;

    public String getLyric() {
        return lyric;
    }

    public long getTime() {
        return time;
    }

}
