/*
 * Public-field record for one home-page slot, with an isNull flag that marks placeholder entries
 * built by the boolean constructor.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

/**
 * 首页运营位对象
 */
public class HomeKongoListBean {

    public Object createDate;
    public long createTime;
    public Object createUser;
    public boolean deleted;
    public String icon;
    public int iconResource;
    public String id;
    public String jumpAddress;
    public Object jumpPosition;
    public int jumpType;
    public Object lastModifiedDate;
    public Object lastModifiedUser;
    public String msgNum;
    public String operator;
    public String songListId;
    public Object songListName;
    public int sort;
    public int status;
    public String title;
    public long updateTime;
    /**
     * Stays false for the no-argument constructor and is forced true by the boolean constructor,
     * whatever argument is passed.
     */
    public boolean isNull = false;

    public HomeKongoListBean() {
    }

    // placeholder item; the argument is ignored
    public HomeKongoListBean(boolean isNull) {
        this.isNull = true;
    }
}
