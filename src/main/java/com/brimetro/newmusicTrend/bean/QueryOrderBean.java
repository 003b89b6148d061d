/*
 * Serializable holder of one int status, readable only through its getter.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class QueryOrderBean implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

}
