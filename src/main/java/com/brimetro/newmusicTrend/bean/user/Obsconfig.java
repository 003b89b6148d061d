/*
 * Serializable holder of one string field, with a getter and no setter.
 */
package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class Obsconfig implements Serializable {

    private String obsConfigStr;

    public String getObsConfigStr() {
        return obsConfigStr;
    }

}
