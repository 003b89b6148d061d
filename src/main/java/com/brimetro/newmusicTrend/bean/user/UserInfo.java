/*
 * Serializable holder of one string field, readable through a getter but with no setter.
 */
package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String privateKey;

    public String getPrivateKey() {
        return privateKey;
    }

}
