/*
 * A serializable holder for a payment order's fields. Only orderNo and tn have getters. orderNo is
 * private, so it can only be read through getOrderNo.
 */
package com.brimetro.newmusicTrend.ui.nftcd.bean;

import java.io.Serializable;

public class PayBean implements Serializable {

    public String appid;
    public String body;
    public boolean freeSecret;
    private String orderNo;
    public String payNo;
    public String resultUrl;
    public String secretType;
    public String tn;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTn() {
        return tn;
    }

}
