/*
 * Serializable bean of one user's profile, with a plain getter and setter for each field and no
 * checks on any value. Session holds one instance as the signed-in user and writes it into the
 * session JSON with Gson on each save. Session reads getName as the account id and getNickname as
 * the display name. Setting a field changes only this object; a caller that wants the change
 * stored and announced passes the object to Session.setUserInfoDetail.
 */
package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class UserInfoDetail implements Serializable {

    /**
     * Numeric fields default to 0 and string fields to null whenever the source JSON leaves them
     * out.
     */
    private String base64HeaderUrl;
    private String brief;
    private long createTime;
    /**
     * Stored as an int, so a count the server omits reads as 0, the same as a real count of zero.
     */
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

    public void setBase64HeaderUrl(String base64HeaderUrl) {
        this.base64HeaderUrl = base64HeaderUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHeaderUrlLink() {
        return headerUrlLink;
    }

    public void setHeaderUrlLink(String headerUrlLink) {
        this.headerUrlLink = headerUrlLink;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMusicLabelId() {
        return musicLabelId;
    }

    public void setMusicLabelId(String musicLabelId) {
        this.musicLabelId = musicLabelId;
    }

    /**
     * Session.tryToGetAccount returns this value, so a null name reads as no account.
     */
    public String getName() {
        return name;
    }

    /**
     * On the object Session holds, a new name shows at once through tryToGetAccount. It reaches
     * storage only when Session next saves, as setUserInfoDetail or a token update on the active
     * session does.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Session.tryToGetName returns this nickname, not getName.
     */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUpstreamInviteAccount() {
        return upstreamInviteAccount;
    }

    public void setUpstreamInviteAccount(String upstreamInviteAccount) {
        this.upstreamInviteAccount = upstreamInviteAccount;
    }

    public String getUpstreamInviteCode() {
        return upstreamInviteCode;
    }

    public void setUpstreamInviteCode(String upstreamInviteCode) {
        this.upstreamInviteCode = upstreamInviteCode;
    }

    public String getUserLabelId() {
        return userLabelId;
    }

    public void setUserLabelId(String userLabelId) {
        this.userLabelId = userLabelId;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

}
