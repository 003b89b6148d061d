/*
 * Serializable bean exposing one String bankName through a getter only.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class BinCardBean implements Serializable {

    private String bankName;

    public String getBankName() {
        return bankName;
    }

}
