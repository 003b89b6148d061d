/*
 * Serializable record of an order number and a tn string, both read through getters.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class YsfChargeBean implements Serializable {

    private String orderNo;
    private String tn;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTn() {
        return tn;
    }

}
