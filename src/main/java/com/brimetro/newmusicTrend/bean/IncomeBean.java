package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

/**
 * One income entry: the album it came from, the amount in fen and when (millis).
 */
public class IncomeBean implements Serializable {

    public String cdNftName;
    public long amount;
    public long createTime;
}
