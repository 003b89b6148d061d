/*
 * Holds two int flags: buyFlag, which is read-only through its getter, and the public shareFlag.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private int buyFlag;
    public int shareFlag;

    public int getBuyFlag() {
        return buyFlag;
    }

}
