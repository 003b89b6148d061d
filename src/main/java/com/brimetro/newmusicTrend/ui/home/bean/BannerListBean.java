/*
 * Holds one entry of the home page's banner-type lists: an id, two image URLs, a jump type with
 * its target URL, and a title. Only imageUrl is public, and the other fields are read through
 * getters.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class BannerListBean implements Serializable {

    private String id;
    public String imageUrl;
    private String imageUrl2;
    private int jumpType;
    private String jumpUrl;
    private String title;

    public String getId() {
        return id;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }

}
