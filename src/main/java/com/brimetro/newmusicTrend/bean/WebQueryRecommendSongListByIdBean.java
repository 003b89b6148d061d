package com.brimetro.newmusicTrend.bean;

public class WebQueryRecommendSongListByIdBean {
    /**
     * id : 供需编号
     * nickname : 昵称
     * createTime : 1536208551000
     * updateTime : 1536208557000
     * recommendSongName ;推荐音乐的名字
     */

    public String id;
    /**
     * nickname is typed Object, so it holds whatever JSON value arrives, including null.
     */
    public Object nickname;
    public long createTime;
    public long updateTime;
    public String nftCover;
    public String recommendSongName;
}
