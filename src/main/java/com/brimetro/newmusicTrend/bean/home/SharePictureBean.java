package com.brimetro.newmusicTrend.bean.home;

import java.io.Serializable;

public class SharePictureBean implements Serializable {

    /**
     * name : 名字
     * url : 跳转链接
     * imageUrl : 图片
     * type : 跳转类型
     */

    public String name;
    public String url;
    public String imageUrl;
    public int type;
    /**
     * x and y default to 0 when no value is assigned.
     */
    public float x;
    public float y;
    public int status;
}
