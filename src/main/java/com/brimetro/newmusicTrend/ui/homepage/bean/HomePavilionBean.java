/*
 * Serializable record-hall entry held as public fields, plus a two-colour pair with a default
 * value and accessors for the colours and title.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

import android.graphics.Color;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 - 唱片馆
 */
public class HomePavilionBean implements Serializable {

    public String cdNftId;
    public String cdNftName;
    public String synopsis;
    public String name;
    public String privilege;
    public String nftImage;
    public String musicHallId;
    public String musicHallName;

    public List<PavilionMasterBean> headerUrlList;
    public int totalPayAmount;
    public String cdNftNumber;
    public String musicNumber;
    public int payNumber;

    public String title;
    public String hallNumber;
    public int goodsType;

    public String id;
    public String communityQrCode;
    /**
     * Each instance parses its own default pair of two colours when it is constructed.
     */
    public int[] color = new int[]{Color.parseColor("#BFFEEB"),
            Color.parseColor("#8AEFF2")};

    public int[] getColor() {
        return color;
    }

    /**
     * Stores the caller's array reference without copying it, so later changes to that array show
     * through getColor.
     */
    public void setColor(int[] color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
