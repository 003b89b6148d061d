/*
 * Holds the invitation page's app image, invite account, rules text and title.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class InvitationDetailInfoBean implements Serializable {

    public String imgApp;
    public String inviteAccount;
    public String rules;
    public String title;

}
