/*
 * One invitation entry: id, name and an upstreamInviteTime timestamp stored as a long.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class InvitationItemBean implements Serializable {

    public String id;
    public String name;
    public long upstreamInviteTime;

}
