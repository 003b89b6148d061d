/*
 * Holds one prize entry: a lock flag, a linked resources string, a count and a top cover, each
 * with a getter and a setter. The boolean is named isLock, so its accessors are isLock and
 * setLock, following the JavaBeans naming for booleans.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class PrizeInBean implements Serializable {

    private boolean isLock;
    private String linkedResources;
    private int num;
    private String topCover;

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public String getLinkedResources() {
        return linkedResources;
    }

    public void setLinkedResources(String linkedResources) {
        this.linkedResources = linkedResources;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTopCover() {
        return topCover;
    }

    public void setTopCover(String topCover) {
        this.topCover = topCover;
    }

}
