package com.brimetro.newmusicTrend.bean.nft;

import java.io.Serializable;

public class MusicBean implements Serializable {

    private String details;
    private int loveFlag;

    public String getDetails() {
        return details;
    }

    public int getLoveFlag() {
        return loveFlag;
    }

}
