/*
 * Serializable holder of one private int id, exposed through a getter only.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class OpenAccountBean implements Serializable {

    private int id;

    public int getId() {
        return id;
    }

}
