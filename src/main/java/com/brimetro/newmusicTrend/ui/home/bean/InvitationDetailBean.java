package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class InvitationDetailBean implements Serializable {

    public double coinAwardAmount;
    public String coinAwardUsed;

}
