package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

/**
 * One invited user: who, and when the invitation was accepted.
 */
public class InvitationBean implements Serializable {

    public String nickname;
    public String headUrl;
    public long createTime;

}
