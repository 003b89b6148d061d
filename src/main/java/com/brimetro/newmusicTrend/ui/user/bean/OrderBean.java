package com.brimetro.newmusicTrend.ui.user.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String blindBox;
    private String record;

    public String getBlindBox() {
        return blindBox;
    }

    public String getRecord() {
        return record;
    }

}
