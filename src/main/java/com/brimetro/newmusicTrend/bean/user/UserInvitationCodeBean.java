/*
 * Serializable pair of public fields, an int count and a name, with no methods.
 */
package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class UserInvitationCodeBean implements Serializable {

    public int downstreamInviteCount;
    public String name;

}
