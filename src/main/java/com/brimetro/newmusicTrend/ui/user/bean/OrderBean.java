/*
 * Two integer counts, blindBox and record, read through getters; the class itself never sets them.
 */
package com.brimetro.newmusicTrend.ui.user.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private int blindBox;
    private int record;

    public int getBlindBox() {
        return blindBox;
    }

    public int getRecord() {
        return record;
    }

}
