/*
 * Describes a draw: the buying window's start and end, the publish date, the record's id and name,
 * rule, title and winPrizeStatus.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class LotteryBean implements Serializable {

    public long buyEndDate;
    public long buyStartDate;
    public String cdNftId;
    public String cdNftName;
    public long publishDate;
    public String rule;
    public String title;
    public int winPrizeStatus;

}
