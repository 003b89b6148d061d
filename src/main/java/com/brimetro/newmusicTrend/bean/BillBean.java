package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

/**
 * One line of the wallet statement: amount in fen (negative when money went out), what it was
 * for, and when (millis).
 */
public class BillBean implements Serializable {

    public long amount;
    public String description;
    public long createDate;
}
