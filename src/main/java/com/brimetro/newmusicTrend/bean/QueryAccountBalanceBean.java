/*
 * Serializable record that mixes three public fields, read directly, with a private long and a
 * private string that have getters and no setters.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class QueryAccountBalanceBean implements Serializable {

    public String cb;
    private long gold;
    public int usableAmount;
    public int totalAmount;
    private String usableCashAmount;

    public long getGold() {
        return gold;
    }

    public String getUsableCashAmount() {
        return usableCashAmount;
    }

}
