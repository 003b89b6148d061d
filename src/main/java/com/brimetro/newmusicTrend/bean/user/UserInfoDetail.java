package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class UserInfoDetail implements Serializable {

    private String base64HeaderUrl;
    private String brief;
    private String createTime;
    private int downstreamInviteCount;
    private String email;
    private int gender;
    private String headerUrlLink;
    private String inviteCode;
    private String location;
    private String musicLabelId;
    private String name;
    private String nickname;
    private String phone;
    private String upstreamInviteAccount;
    private String upstreamInviteCode;
    private String userLabelId;
    private String wechatNickName;

    public String getBase64HeaderUrl() {
        return base64HeaderUrl;
    }

    public String getBrief() {
        return brief;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDownstreamInviteCount() {
        return downstreamInviteCount;
    }

    public void setDownstreamInviteCount(int downstreamInviteCount) {
        this.downstreamInviteCount = downstreamInviteCount;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public String getHeaderUrlLink() {
        return headerUrlLink;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLocation() {
        return location;
    }

    public String getMusicLabelId() {
        return musicLabelId;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getUpstreamInviteAccount() {
        return upstreamInviteAccount;
    }

    public void setUpstreamInviteAccount(String upstreamInviteAccount) {
        this.upstreamInviteAccount = upstreamInviteAccount;
    }

    public void setUpstreamInviteCode(String upstreamInviteCode) {
        this.upstreamInviteCode = upstreamInviteCode;
    }

    public String getUserLabelId() {
        return userLabelId;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

}
