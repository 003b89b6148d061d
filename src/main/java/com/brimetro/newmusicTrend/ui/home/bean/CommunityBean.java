/*
 * Holds one community's code, description and name, each with a getter and a setter.
 * CommunityDialog shows the name and description as text and loads communityCode as the QR image
 * through Glide, so the code must be a location Glide can load.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class CommunityBean implements Serializable {

    private String communityCode;
    private String communityDescription;
    private String communityName;

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getCommunityDescription() {
        return communityDescription;
    }

    public void setCommunityDescription(String communityDescription) {
        this.communityDescription = communityDescription;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

}
