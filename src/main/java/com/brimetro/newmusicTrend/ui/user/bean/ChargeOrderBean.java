/*
 * Holds a status code and a message, read only through getters; nothing in this class sets them.
 */
package com.brimetro.newmusicTrend.ui.user.bean;

import java.io.Serializable;

public class ChargeOrderBean implements Serializable {

    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

}
