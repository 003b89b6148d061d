/*
 * Serializable record whose public fields are read directly. It includes a list of nested picture
 * entries, and each entry holds one address string.
 */
package com.brimetro.newmusicTrend.bean.idol;

import java.io.Serializable;
import java.util.List;

public class IdolDetailBean implements Serializable {

    public String concernsNumber;
    public int gender;
    public String id;
    public String idolHeadUrl;
    public String idolIntroduction;
    public String idolName;
    public List<PictureListBean> pictureList;

    public static class PictureListBean implements Serializable {
        public String pictureUrl;
    }

}
