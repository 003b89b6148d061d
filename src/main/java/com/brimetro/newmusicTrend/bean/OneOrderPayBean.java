/*
 * Serializable record with getters for two price strings, an order number string, an int status
 * and two number strings. It has no setters and no constructor, so its fields can be filled only
 * by reflection-based deserialization.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class OneOrderPayBean implements Serializable {

    private String actualPrice;
    private String actualPrice2;
    private String orderNo;
    private int status;
    private String successNumber;
    private String totalNumber;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getActualPrice2() {
        return actualPrice2;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getSuccessNumber() {
        return successNumber;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

}
