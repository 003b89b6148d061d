/*
 * Generic answer envelope whose predicates classify the code string through ResponseCode, while
 * plain getters and setters expose each field.
 */
package com.brimetro.newmusicTrend.bean;

/**
 * The envelope of every API answer: code ("000" on success), msg, message, status and data.
 */
public class BaseResponseBean<T> {

    /**
     * Null when the answer has no code; ModelSubscriber turns a null code into an empty string
     * before reporting it.
     */
    private String code;
    private String msg;
    private String message;
    private boolean status;
    private T data;

    public boolean isSuccess() {
        return ResponseCode.isRequestSuccess(code);
    }

    public boolean isInValidToken() {
        return ResponseCode.isInValidToken(code);
    }

    public boolean isSingleLoginToken() {
        return ResponseCode.isSingleLoginToken(code);
    }

    /**
     * Unlike the three checks above, this compares the code with the FORCE_LOGIN_TOKEN constant
     * directly, and calling equals on the constant keeps a null code false instead of throwing.
     */
    public boolean isForceLoginToken() {
        return ResponseCode.FORCE_LOGIN_TOKEN.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Renders every field, data through its own toString, and a null field prints as null.
        return "BaseResponseBean{code='" + code + "', msg='" + msg + "', message='" + message
                + "', status=" + status + ", data=" + data + "}";
    }
}
