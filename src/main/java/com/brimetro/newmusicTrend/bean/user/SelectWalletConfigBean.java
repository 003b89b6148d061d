/*
 * Serializable read-only bean of wallet settings: two long values, an int status, a double amount
 * and a boolean switch. It has getters only, and nothing in the class changes a value once it is
 * set.
 */
package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class SelectWalletConfigBean implements Serializable {

    private long amount;
    private long payTime;
    private int status;
    private double subscribePayAmount;
    private boolean walletSwitch;

    public long getAmount() {
        return amount;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getStatus() {
        return status;
    }

    public double getSubscribePayAmount() {
        return subscribePayAmount;
    }

    public boolean isWalletSwitch() {
        return walletSwitch;
    }

}
