package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class ObsConfigDto implements Serializable {

    private String nftImageUrl;

    public String getNftImageUrl() {
        return nftImageUrl;
    }

    public void setNftImageUrl(String nftImageUrl) {
        this.nftImageUrl = nftImageUrl;
    }

}
