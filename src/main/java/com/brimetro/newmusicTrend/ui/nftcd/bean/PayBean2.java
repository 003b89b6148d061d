/*
 * A serializable order description holding an amount, a notify URL, a close time, an order type
 * and outTradeNo. Each field except orderCloseTime has both a getter and a setter. orderCloseTime
 * is a long and can only be read; nothing in this class sets it.
 */
package com.brimetro.newmusicTrend.ui.nftcd.bean;

import java.io.Serializable;

public class PayBean2 implements Serializable {

    private int amount;
    private String notifyUrl;
    private long orderCloseTime;
    private int orderType;
    private String outTradeNo;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public long getOrderCloseTime() {
        return orderCloseTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

}
