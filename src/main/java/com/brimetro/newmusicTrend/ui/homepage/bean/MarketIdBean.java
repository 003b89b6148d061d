/*
 * Pairs a market ID with a name.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

public class MarketIdBean {

    public String marketId;
    public String name;

}
