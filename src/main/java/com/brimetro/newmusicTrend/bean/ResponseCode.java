package com.brimetro.newmusicTrend.bean;

import android.content.Context;

/**
 * Server codes the app acts on. The token codes are also read from the HTTP status.
 */
public class ResponseCode {

    public static final String SUCCESS = "000";
    /** Token expired or unknown: the session is cleared. */
    public static final String INVALID_TOKEN = "401";
    /** Signed in on another device: the session is cleared with the server's msg. */
    public static final String SINGLE_LOGIN_TOKEN = "4011";
    /** Account taken offline by the server. */
    public static final String FORCE_LOGIN_TOKEN = "4012";
    /** WeChat sign-in of an account that has no phone bound yet. */
    public static final String WECHAT_NOT_REGISTER = "4013";

    public static boolean isRequestSuccess(String code) {
        return SUCCESS.equals(code);
    }

    public static boolean isInValidToken(String code) {
        return INVALID_TOKEN.equals(code);
    }

    public static boolean isSingleLoginToken(String code) {
        return SINGLE_LOGIN_TOKEN.equals(code);
    }

    public static boolean wechatIsNotRegister(String code) {
        return WECHAT_NOT_REGISTER.equals(code);
    }

    /**
     * The string resource named response_code_CODE, or a generic "unknown" text.
     */
    public static int getStringResIdByCode(Context context, String code) {
        int id = context.getResources().getIdentifier("response_code_" + code, "string", context.getPackageName());
        return id != 0 ? id : android.R.string.unknownName;
    }
}
