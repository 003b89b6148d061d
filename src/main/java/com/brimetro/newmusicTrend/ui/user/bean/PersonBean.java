package com.brimetro.newmusicTrend.ui.user.bean;

import java.io.Serializable;

/**
 * The registered ID card: name, number and the object keys of both sides.
 */
public class PersonBean implements Serializable {

    private String name;
    private String idCard;
    private String frontUrl;
    private String backUrl;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }
}
