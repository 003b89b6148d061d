/*
 * Holds one home feed item: name, top image, number, object id, price as a String, sale time, sort
 * key and several int codes. Only drawLotsResult has a setter, so it is the one field that outside
 * code can change once the object exists. The rest are read-only through getters.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class HomeFeedListBean implements Serializable {

    private int drawLotsResult;
    private int goodsType;
    private String name;
    private String num;
    private String objectId;
    private int pre;
    private String price;
    private int saleTime;
    private String sort;
    private int status;
    private String topImg;

    public int getDrawLotsResult() {
        return drawLotsResult;
    }

    public void setDrawLotsResult(int drawLotsResult) {
        this.drawLotsResult = drawLotsResult;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getPre() {
        return pre;
    }

    public String getPrice() {
        return price;
    }

    public int getSaleTime() {
        return saleTime;
    }

    public String getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTopImg() {
        return topImg;
    }

}
