/*
 * A serializable order summary. actualPrice is private and can only be read; nftName and
 * outTradeNo are public, and nftName also has a setter.
 */
package com.brimetro.newmusicTrend.ui.nftcd.bean;

import java.io.Serializable;

public class ZjPayBean implements Serializable {

    private String actualPrice;
    public String nftName;
    public String outTradeNo;

    public String getActualPrice() {
        return actualPrice;
    }

    public void setNftName(String nftName) {
        this.nftName = nftName;
    }

}
