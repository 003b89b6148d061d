/*
 * Holds the detail of one market listing: seller account, record ids and names, chain identifiers,
 * price, status, and the record's digital items and songs. Most fields are public. actualPrice,
 * createDateTime, goodsType and priceSort are private with getters only, so only the class itself
 * can set them.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import com.brimetro.newmusicTrend.bean.music.DigitalCDBean;
import com.brimetro.newmusicTrend.bean.nft.NFTAlbumBean;
import java.io.Serializable;
import java.util.List;

public class MarketDetailBean implements Serializable {

    public String account;
    public String accountName;
    private String actualPrice;
    public String backStory;
    public String blockchainIdentify;
    public boolean buyFlag;
    public String castId;
    public String castNum;
    public List<DigitalCDBean> cdNftDigitalList;
    public String cdNftId;
    public List<NFTAlbumBean> cdNftMusicList;
    public String cdNftName;
    public boolean check;
    public String circulationNum;
    public String contractAddress;
    private long createDateTime;
    public int fancyNumberType;
    public String goodsId;
    private int goodsType;
    public String id;
    public String musicHallName;
    public String nftImage;
    public String num;
    /**
     * price is a double while actualPrice and priceSort are Strings. They are separate fields, and
     * nothing here keeps them in step.
     */
    public double price;
    private String priceSort;
    public String publisher;
    public String sellNum;
    public String showName;
    public String singer;
    public int status;

    public String getActualPrice() {
        return actualPrice;
    }

    public long getCreateDateTime() {
        return createDateTime;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getPriceSort() {
        return priceSort;
    }

}
