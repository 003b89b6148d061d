package com.brimetro.newmusicTrend.bean.music;

import java.io.Serializable;

public class DigitalCDBean implements Serializable {

    private String digitalListDetails;
    private String digitalName;
    private String digitalThumbnailUrl;

    public String getDigitalListDetails() {
        return digitalListDetails;
    }

    public void setDigitalListDetails(String digitalListDetails) {
        this.digitalListDetails = digitalListDetails;
    }

    public String getDigitalName() {
        return digitalName;
    }

    public String getDigitalThumbnailUrl() {
        return digitalThumbnailUrl;
    }

}
