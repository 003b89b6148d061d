package com.brimetro.newmusicTrend.bean.nft;

import java.io.Serializable;

/**
 * One buyer of an album: who bought it, when and how many copies.
 */
public class NFTPurchasersBean implements Serializable {

    public String account;
    public String nickname;
    public String headUrl;
    public long createTime;
    public int num;
}
