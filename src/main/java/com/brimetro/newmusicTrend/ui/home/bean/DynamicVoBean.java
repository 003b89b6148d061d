/*
 * Carries one dynamic post as public fields: artist and author details, counts, heat, text,
 * location and topics. Images arrive as ImagesUrlListBean entries with url, height and width.
 * getUrl is the only accessor and returns the url field as stored.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.util.List;

public class DynamicVoBean {

    public String artistName;
    public String artistHeadUrl;
    public int commentNumber;
    public int sort;
    public String title;
    public long createTime;
    public String nickName;
    public String addressName;
    public String artistAccount;
    public String account;
    public int heat;
    public Object fatherName;
    public int fabulousNumber;
    public String accountHeadUrl;
    public String id;
    public String context;
    public String ipAddress;
    public int fabulousFlag;
    public List<ImagesUrlListBean> imagesUrlList;
    public List<String> topicList;

    public static class ImagesUrlListBean {

        public String url;
        public int height;
        public int width;

        public String getUrl() {
            return url;
        }
    }
}
