/*
 * Holds one order entry: the record's id and name, cover, count, creation and close times, payment
 * amount, publisher, sn, status and a notify URL. orderCloseTime is a boxed Long, so it can be
 * null, and unboxing it without a check throws a NullPointerException.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class StartingListBean implements Serializable {

    private String cdNftId;
    public String cdNftName;
    public int count;
    public long createTime;
    public String nftCover;
    private String notifyUrl;
    public Long orderCloseTime;
    public int paymentMoney;
    public String publisher;
    public String sn;
    public int status;

    public String getCdNftId() {
        return cdNftId;
    }

    public String getCdNftName() {
        return cdNftName;
    }

    public int getCount() {
        return count;
    }

    public String getNftCover() {
        return nftCover;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public Long getOrderCloseTime() {
        return orderCloseTime;
    }

    public int getPaymentMoney() {
        return paymentMoney;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getSn() {
        return sn;
    }

}
