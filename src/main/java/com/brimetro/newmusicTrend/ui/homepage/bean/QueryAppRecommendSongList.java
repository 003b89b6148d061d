/*
 * Recommended song list entry held as public fields, plus a selection flag with its own getter and
 * setter.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

public class QueryAppRecommendSongList {

    public String account;
    public long createTime;
    public boolean deleted;
    public String id;
    public Object lastModifiedDate;
    public Object lastModifiedUser;
    public String nftCover;
    public String operator;
    public String recommendSongName;
    public String songListId;
    public int songNumber;
    public Object status;
    public long updateTime;
    public int sort;
    public int click;
    public int showClick;
    public int type;
    public Object createDate;
    public Object createUser;

    /**
     * Public and reachable through isChoose and setChoose, so both paths change the same state.
     */
    public boolean isChoose;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
