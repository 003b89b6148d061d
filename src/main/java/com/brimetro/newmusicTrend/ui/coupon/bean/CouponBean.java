/*
 * Holds one coupon as a Serializable value, so it can travel in an Intent or Bundle. The discount
 * figures (fixed amount, percentage, minimum and maximum) are kept as strings. The validity window
 * is a pair of long start and expiry times, and status and type are int codes. Every other field
 * can only be read through its getter. isCheck is the one field outside code can change: it is
 * public and also has setCheck.
 */
package com.brimetro.newmusicTrend.ui.coupon.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

    private String describe;
    private String discountAmount;
    private long expiredTime;
    private String id;
    public boolean isCheck;
    private String maxAmount;
    private String minAmount;
    private String name;
    private String percentageDiscount;
    private long startTime;
    private int status;
    private int type;

    public String getDescribe() {
        return describe;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getId() {
        return id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getName() {
        return name;
    }

    public String getPercentageDiscount() {
        return percentageDiscount;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

}
