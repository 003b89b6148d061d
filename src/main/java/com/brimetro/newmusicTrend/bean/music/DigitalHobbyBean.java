/*
 * Mutable serializable item with a name, an address, a list of DigitalTypeDetails entries and a
 * boolean isClick flag, each with a getter and a setter.
 */
package com.brimetro.newmusicTrend.bean.music;

import java.io.Serializable;
import java.util.List;

public class DigitalHobbyBean implements Serializable {

    private List<DigitalTypeDetails> digitalListDetails;
    /**
     * Primitive boolean with no initializer, so it starts false until setClick is called or a
     * value is deserialized.
     */
    private boolean isClick;
    private String name;
    private String url;

    public List<DigitalTypeDetails> getDigitalListDetails() {
        return digitalListDetails;
    }

    /**
     * Stores the caller's list reference directly, so both sides see the same list.
     */
    public void setDigitalListDetails(List<DigitalTypeDetails> digitalListDetails) {
        this.digitalListDetails = digitalListDetails;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
