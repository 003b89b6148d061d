package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class IdentityInfo implements Serializable {

    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

}
