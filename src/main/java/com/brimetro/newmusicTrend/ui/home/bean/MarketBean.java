/*
 * Holds one market listing: the record's names and image, the publisher, the listing ids and
 * number, prices and sort keys, and sale and delisting flags. Every field is private with a getter
 * and no setter, so instances are read-only outside the class. The price comes in two forms,
 * marketPrice as a double and price as a String, next to separate sort strings, so code that
 * compares or sorts listings must pick one of them.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class MarketBean implements Serializable {

    /**
     * castNum is a String here, while DetailsListBean.ListBean keeps castNum as an int.
     */
    private String castNum;
    private String cdNftName;
    private int cdNftSource;
    /**
     * createDateTime is a String here, while MarketDetailBean keeps it as a long.
     */
    private String createDateTime;
    private int fancyNumberType;
    private int goodsType;
    private String id;
    private String marketId;
    private String marketNumber;
    private long marketOnSale;
    private double marketPrice;
    private String marketPriceSort;
    private String name;
    private String nftImage;
    private String payNumberSort;
    private String price;
    private String publisher;
    private String topImg;
    private boolean whetherDelist;

    public String getCastNum() {
        return castNum;
    }

    public String getCdNftName() {
        return cdNftName;
    }

    public int getCdNftSource() {
        return cdNftSource;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public int getFancyNumberType() {
        return fancyNumberType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return id;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getMarketNumber() {
        return marketNumber;
    }

    public long getMarketOnSale() {
        return marketOnSale;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getMarketPriceSort() {
        return marketPriceSort;
    }

    public String getName() {
        return name;
    }

    public String getNftImage() {
        return nftImage;
    }

    public String getPayNumberSort() {
        return payNumberSort;
    }

    public String getPrice() {
        return price;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTopImg() {
        return topImg;
    }

    public boolean getWhetherDelist() {
        return whetherDelist;
    }

}
