package com.brimetro.newmusicTrend.bean.result;

import android.text.TextUtils;

/**
 * Outcome of a request: the server code, its message and whether it succeeded. The no-argument
 * form is a success.
 */
public class ResponseStatus {

    private String responseCode = "";
    private String msg = "";
    private boolean success = true;

    public ResponseStatus() {
    }

    public ResponseStatus(String responseCode, String msg, boolean success) {
        this.responseCode = responseCode;
        this.msg = msg;
        this.success = success;
    }

    public String getResponseCode() {
        return responseCode;
    }

    /**
     * The message for the user, or the code when there is no message.
     */
    public String getResponseCodeOrMsg() {
        return TextUtils.isEmpty(msg) ? responseCode : msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
