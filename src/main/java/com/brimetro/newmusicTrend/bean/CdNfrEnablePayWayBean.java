/*
 * Serializable bean exposing one String payType through a getter only.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class CdNfrEnablePayWayBean implements Serializable {

    private String payType;

    public String getPayType() {
        return payType;
    }

}
