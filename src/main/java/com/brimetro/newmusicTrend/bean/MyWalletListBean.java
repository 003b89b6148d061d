/*
 * Abstract serializable base; each subclass supplies an int status and two long values through
 * these getters.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public abstract class MyWalletListBean implements Serializable {

    public abstract int getTopStatus();

    public abstract long getTopMoney();

    public abstract long getTopTime();

}
