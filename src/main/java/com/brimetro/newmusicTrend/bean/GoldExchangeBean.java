/*
 * Read-only Serializable bean: amounts as long, rates as int, exchange names and number as String,
 * each behind a getter with no setter.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class GoldExchangeBean implements Serializable {

    private long amount;
    private String exchange;
    private String exchangeBe;
    /**
     * An unset rate reads as 0 and an unset string as null, so callers cannot tell a missing value
     * from a zero one.
     */
    private int exchangeBeRate;
    private int exchangeRate;
    private long minAmount;
    private String number;

    public long getAmount() {
        return amount;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExchangeBe() {
        return exchangeBe;
    }

    public int getExchangeBeRate() {
        return exchangeBeRate;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public long getMinAmount() {
        return minAmount;
    }

    public String getNumber() {
        return number;
    }

}
