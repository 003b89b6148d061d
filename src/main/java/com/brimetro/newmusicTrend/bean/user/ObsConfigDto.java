package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class ObsConfigDto implements Serializable {

    private String nftImageUrl;
    /** The storage's base address: an object is at endPoint + bucket + "/" + name (HUploadUtility). */
    private String endPoint;

    public String getNftImageUrl() {
        return nftImageUrl;
    }

    public void setNftImageUrl(String nftImageUrl) {
        this.nftImageUrl = nftImageUrl;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
