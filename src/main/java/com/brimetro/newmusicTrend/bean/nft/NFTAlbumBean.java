/*
 * Serializable track record with mostly public fields that are read directly, including a boolean
 * audition flag and a duration kept as a string. Only singer is private, behind a getter and a
 * setter.
 */
package com.brimetro.newmusicTrend.bean.nft;

import java.io.Serializable;

public class NFTAlbumBean implements Serializable {

    public boolean auditionFlag;
    public String duration;
    public String id;
    public String musicEncodeUrl;
    public String name;
    public String nftCover;
    public String nftMusicId;
    public String nftMusicName;
    public String sign;
    private String singer;

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

}
