/*
 * Holds one album market listing read by HomeAlbumAdapter, with nested music and first-purchase
 * activity records. The outer class and both nested classes implement Serializable, because Java
 * serialization of the outer object also needs every referenced non-transient object to be
 * serializable. A marketPrice of 0 marks an entry that is not for sale.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

import java.io.Serializable;
import java.util.List;

public class HomePavilionAlbumBean implements Serializable {

    public String cdNftId;
    public int sort;
    public String show;
    public String topImg;
    public String publisher;
    public String ofName;
    public String name;
    public int num;
    public CdNftMusicBean cdNftMusic;
    public String marketId;
    /**
     * 0 is an ordinary number; HomeAlbumAdapter shows a badge and highlight colour for any other
     * value.
     */
    public int fancyNumberType;
    public int fancyNumberLevel;
    public String cdNftTime;
    public int marketShow;
    /**
     * When this is null, HomeAlbumAdapter shows an empty number; otherwise it prefixes the value
     * with "#".
     */
    public String marketNumber;
    public int payNumber;
    public String payNumberSort;
    /**
     * HomeAlbumAdapter labels the values 1 and 2 and hides the label for any other value.
     */
    public int cdNftSource;
    public int goodsType;
    public int isAirDrop;
    public int songCount;
    public int feedType;
    public int digitalCount;
    public String musicHallId;
    public String musicHallName;
    public String url;
    public String threeUrl;
    public int status;
    /**
     * 0 makes HomeAlbumAdapter hide the on-sale row.
     */
    public int marketOnSale;
    public String marketPriceSort;
    /**
     * Divided by 100.0 for display, as integer cents.
     */
    public int marketPrice;
    public int price;
    public String createDate;
    public String lastModifiedDate;
    public String createUser;
    public String lastModifiedUser;
    public boolean isApple;
    public String id;
    public int limitBuycount;
    public int saleTime;
    public String source;
    public List<?> showPosition;
    public List<FirstPurchaseActivitiesBean> firstPurchaseActivities;

    /**
     * Nested music details; it must stay Serializable for the enclosing object to serialize.
     */
    public static class CdNftMusicBean implements Serializable {

        public String sign;
        public String musicDemoUrl;
        public String nftMusicName;
        public String singerName;
        public String nftMusicId;
        public String singer;
        public String writeMusic;
        public String transcribe;
        public String writeLyric;
        public String startTime;
        public boolean auditionFlag;
        public String endTime;
        public String bgColor;

    }

    public static class FirstPurchaseActivitiesBean implements Serializable {

        public int endTime;
        public String id;
        public int startTime;

    }
}
