package com.brimetro.newmusicTrend.ui.send.bean;

import java.io.Serializable;

/**
 * One donation: its id (the paging cursor of the donation list), the record and its cover.
 */
public class DonateDetailBean implements Serializable {

    public String id;
    public String cdNftName;
    public String nftCover;

}
