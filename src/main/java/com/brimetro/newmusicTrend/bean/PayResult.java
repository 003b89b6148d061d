package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

/**
 * Outcome of a payment, saved as JSON for the web page by BrowserDialog.playResultSave.
 */
public class PayResult implements Serializable {

    public int AlipayOrWeixin;
    public String msg;
    public String orderNo;
    public int successOrfail;

    public PayResult(int AlipayOrWeixin, int successOrfail, String orderNo, String msg) {
        this.AlipayOrWeixin = AlipayOrWeixin;
        this.successOrfail = successOrfail;
        this.orderNo = orderNo;
        this.msg = msg;
    }

}
