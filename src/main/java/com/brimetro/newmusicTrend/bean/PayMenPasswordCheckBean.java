/*
 * Serializable holder of a single token string, readable only through its getter.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class PayMenPasswordCheckBean implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

}
