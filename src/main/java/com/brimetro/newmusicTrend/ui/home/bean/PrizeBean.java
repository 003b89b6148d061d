package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

/**
 * The prize that comes with one numbered copy: its name, picture and kind (1 a physical prize,
 * otherwise a virtual one).
 */
public class PrizeBean implements Serializable {

    public String prizeName;
    public String prizeImage;
    public int prizeType;
}
