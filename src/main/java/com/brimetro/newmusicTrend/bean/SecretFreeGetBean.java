/*
 * Serializable record with three public int status fields and a public long limit.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class SecretFreeGetBean implements Serializable {

    public int paymentPasswordStatus;
    public long secretFreeLimit;
    public int status;
    public int systemStatus;

}
