package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class InvitationDetailBean implements Serializable {

    public int coinAwardAmount;
    public int coinAwardUsed;
    /** The prize of the draw just made (getReward). */
    public String rewardName;

}
