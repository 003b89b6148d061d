package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class DiscFusionRes implements Serializable {

    /**
     * The record the exchange gave: its name and cover.
     */
    public String cdNftName;
    public String nftCover;
}
