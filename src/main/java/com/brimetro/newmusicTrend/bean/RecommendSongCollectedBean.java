/*
 * Serializable record of a cover string and an int song count, exposed through getters only.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class RecommendSongCollectedBean implements Serializable {

    private String loveCover;
    private int songNumber;

    public String getLoveCover() {
        return loveCover;
    }

    public int getSongNumber() {
        return songNumber;
    }

}
