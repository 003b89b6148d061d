/*
 * Public-field record for one recommended song list: cover, name, song count, click count, sort
 * order and timestamps.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

public class RecommendSongListBean {

    public Object createDate;
    public long createTime;
    public Object createUser;
    public boolean deleted;
    public String id;
    public Object lastModifiedDate;
    public Object lastModifiedUser;
    public String nftCover;
    public String operator;
    public String recommendSongName;
    public int songNumber;
    public int status;
    public long updateTime;
    public int click;
    public int sort;
}
