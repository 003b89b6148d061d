package com.brimetro.newmusicTrend.bean.user;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.brimetro.newmusicTrend.app.AppDataManager;
import com.brimetro.newmusicTrend.event.SessionEvent;
import com.brimetro.newmusicTrend.utils.UrlSafeBase64;
import com.google.gson.Gson;

import org.simple.eventbus.EventBus;

/**
 * The signed-in session: the token (tokenInfo), the user (personalInfo) and the object-storage
 * config (obsConfigStr), as the login answer gives them. The active session is kept in
 * AppDataManager under "session" and restored at start.
 */
public class Session {

    private static final String KEY_SESSION = "session";
    private static Session activeSession;

    private AccessToken tokenInfo;
    private UserInfoDetail personalInfo;
    private String obsConfigStr;
    private transient ObsConfigDto obsConfig;

    public AccessToken getAccessToken() {
        return tokenInfo;
    }

    /**
     * Also stores the session when it is the active one (a refreshed token).
     */
    @JSONField(name = "tokenInfo")
    public void setAccessToken(AccessToken accessToken) {
        this.tokenInfo = accessToken;
        if (this == activeSession) {
            save();
        }
    }

    public UserInfoDetail getUserInfoDetail() {
        return personalInfo;
    }

    public void setPersonalInfo(UserInfoDetail personalInfo) {
        this.personalInfo = personalInfo;
    }

    public String getObsConfigStr() {
        return obsConfigStr;
    }

    public void setObsConfigStr(String obsConfigStr) {
        this.obsConfigStr = obsConfigStr;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    /**
     * Makes a session from a login answer the active one and stores it. The token's refresh time
     * is the moment of login.
     */
    public static void createWithAccessToken(Session session) {
        if (session != null && session.tokenInfo != null && session.tokenInfo.refreshDate == 0) {
            session.tokenInfo.refreshDate = System.currentTimeMillis();
        }
        activeSession = session;
        save();
    }

    public static void restoreSessionByStrategy() {
        String json = AppDataManager.getString(KEY_SESSION);
        if (!TextUtils.isEmpty(json)) {
            activeSession = new Gson().fromJson(json, Session.class);
        }
    }

    public static void removeSessionAndCleanCache() {
        activeSession = null;
        AppDataManager.remove(KEY_SESSION);
    }

    public static boolean isSessionOpend() {
        return !TextUtils.isEmpty(tryToGetAccessToken());
    }

    /**
     * True when the token's lifetime (expires_in seconds from its refresh time) has run out.
     */
    public static boolean isSessionExpired() {
        AccessToken token = activeSession == null ? null : activeSession.tokenInfo;
        return token != null && token.refreshDate + token.expiresIn * 1000L < System.currentTimeMillis();
    }

    public static String tryToGetAccessToken() {
        return activeSession == null || activeSession.tokenInfo == null ? null : activeSession.tokenInfo.accessToken;
    }

    public static UserInfoDetail tryToGetUserInfo() {
        return activeSession == null ? null : activeSession.personalInfo;
    }

    /**
     * The account id (user name) of the signed-in user, or null.
     */
    public static String tryToGetAccount() {
        UserInfoDetail user = tryToGetUserInfo();
        return user == null ? null : user.getName();
    }

    public static String tryToGetName() {
        UserInfoDetail user = tryToGetUserInfo();
        return user == null ? null : user.getNickname();
    }

    /**
     * Stores the new user details and tells listeners (SessionEvent 4: user info changed).
     */
    public static void setUserInfoDetail(UserInfoDetail userInfoDetail) {
        setUserInfoDetail(userInfoDetail, true);
    }

    public static void setUserInfoDetail(UserInfoDetail userInfoDetail, boolean notify) {
        if (activeSession == null || userInfoDetail == null) {
            return;
        }
        activeSession.personalInfo = userInfoDetail;
        save();
        if (notify) {
            EventBus.getDefault().post(new SessionEvent(4));
        }
    }

    /**
     * The object-storage config of the signed-in session (obsConfigStr is URL-safe Base64 JSON),
     * or null.
     */
    public static ObsConfigDto getObsconfig() {
        Session session = activeSession;
        if (session == null || TextUtils.isEmpty(session.obsConfigStr)) {
            return null;
        }
        if (session.obsConfig == null) {
            session.obsConfig = JSON.parseObject(new String(UrlSafeBase64.decode(session.obsConfigStr)), ObsConfigDto.class);
        }
        return session.obsConfig;
    }

    private static void save() {
        if (activeSession != null) {
            AppDataManager.put(KEY_SESSION, new Gson().toJson(activeSession));
        }
    }
}
