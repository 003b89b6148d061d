/*
 * Public-field holder for one followed entry. Three of its counts are typed Object, so callers
 * must check their runtime type before treating them as numbers.
 */
package com.brimetro.newmusicTrend.bean.idol;

public class SettlementVoFollowListBean {
    public String account;
    public Object idolCdNftNumber;
    public String idolFansNumber;
    public String idolHeadUrl;
    public String idolIntroduction;
    public Object idolKnightsNumber;
    public Object idolMusicNumber;
    public String idolName;
    public String idolUrl;
    public int deleted;
    public int gender;
    public int id;
    public long updateTime;
}
