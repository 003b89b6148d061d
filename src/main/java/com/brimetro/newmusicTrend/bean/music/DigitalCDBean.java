/*
 * Mutable serializable group of a name, a thumbnail address and a list of DigitalTypeDetails
 * entries. Each of the three fields has a getter and a setter.
 */
package com.brimetro.newmusicTrend.bean.music;

import java.io.Serializable;
import java.util.List;

public class DigitalCDBean implements Serializable {

    private List<DigitalTypeDetails> digitalListDetails;
    private String digitalName;
    private String digitalThumbnailUrl;

    public List<DigitalTypeDetails> getDigitalListDetails() {
        return digitalListDetails;
    }

    /**
     * Keeps the given list reference, not a copy, so the caller and this bean share one list.
     */
    public void setDigitalListDetails(List<DigitalTypeDetails> digitalListDetails) {
        this.digitalListDetails = digitalListDetails;
    }

    public String getDigitalName() {
        return digitalName;
    }

    public void setDigitalName(String digitalName) {
        this.digitalName = digitalName;
    }

    public String getDigitalThumbnailUrl() {
        return digitalThumbnailUrl;
    }

    public void setDigitalThumbnailUrl(String digitalThumbnailUrl) {
        this.digitalThumbnailUrl = digitalThumbnailUrl;
    }

}
