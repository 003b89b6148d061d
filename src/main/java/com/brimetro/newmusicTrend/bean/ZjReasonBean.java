/*
 * Serializable pair of a message string and an int status, with getters only.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class ZjReasonBean implements Serializable {

    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

}
